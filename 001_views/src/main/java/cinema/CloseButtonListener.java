/*
 * Forwards a button press to the close method of the media player controls it was built with.
 */
package cinema;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {
  private final CreatePlayer.MediaPlayerControls _host;

  CloseButtonListener(CreatePlayer.MediaPlayerControls host) {
    _host = host;
  }

  public void actionPerformed(ActionEvent e) {
    _host.close();
  }
}
