/*
 * Rewinds the host's player to media time zero when the button is pressed, and does nothing while
 * no player exists.
 */
package cinema;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.Time;

class ResetButtonListener implements ActionListener {
  private final CreatePlayer.MediaPlayerControls _host;

  ResetButtonListener(CreatePlayer.MediaPlayerControls host) {
    _host = host;
  }

  public void actionPerformed(ActionEvent e) {
    if(_host.owner.player != null) {
      _host.owner.player.setMediaTime(new Time(0L));
    }
  }
}
