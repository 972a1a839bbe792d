/*
 * Acts as a one-shot Swing timer listener: on its first tick it clears the panel's stopped flag,
 * starts the player, then stops the timer that fired, which the cast of the event source assumes.
 */
package cinema;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.media.Player;
import javax.swing.Timer;

class DelayedStartListener implements ActionListener {
  private final CreatePlayer.MyPanel panel;
  private final Player _player;

  DelayedStartListener(CreatePlayer.MyPanel panel, Player player) {
    this.panel = panel;
    _player = player;
  }

  public void actionPerformed(ActionEvent e) {
    // start the player when this method is called
    panel.stopped = false;
    _player.start();
    // stop the timer
    Timer timer = (Timer)e.getSource();
    timer.stop();
  }
}
