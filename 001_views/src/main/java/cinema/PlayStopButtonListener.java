/*
 * Toggles playback from one button whose label doubles as its state: "Stop" stops the host's
 * player and relabels it "Play", while "Play" starts it and relabels it "Stop"; while the player
 * is null a press does nothing.
 */
package cinema;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.Time;
import javax.swing.JButton;

class PlayStopButtonListener implements ActionListener {
  private final CreatePlayer.MediaPlayerControls _host;
  private final JButton playButton;

  PlayStopButtonListener(CreatePlayer.MediaPlayerControls host, JButton playButton) {
    _host = host;
    this.playButton = playButton;
  }

  public void actionPerformed(ActionEvent e) {
    if(playButton.getText().equals("Stop")) {
      if(_host.owner.player != null) {
        _host.owner.player.stop();
        playButton.setText("Play");
      }
    } else if(playButton.getText().equals("Play")) {
      if(_host.owner.player != null) {
        long length = _host.owner.player.getDuration().getNanoseconds();
        long ms =_host.owner.player.getMediaNanoseconds();
        // A media time at or past the duration means playback has reached the end, so it is
        // rewound to zero before starting; e.g. a length of 5e9 ns with media time 5e9 ns restarts
        // from 0.
        if( ms >= length) {
          //This will be true if the player has already played this
          //media previously without changing the URL of the player.
          _host.owner.player.setMediaTime(new Time(0L));
        }
        _host.owner.player.start();
        playButton.setText("Stop");
      }
    }
  }
}
