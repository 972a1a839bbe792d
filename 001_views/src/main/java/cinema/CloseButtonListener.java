package cinema;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreatePlayerClosure implements ActionListener {
  private final CreatePlayer.MediaPlayerControls _host;

  CreatePlayerClosure(CreatePlayer.MediaPlayerControls host) {
    _host = host;
  }

  public void actionPerformed(ActionEvent e) {
    _host.close();
  }
}
