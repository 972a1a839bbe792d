/*
 * Transfer model that pours steadily while its button is held. A mouse press starts a 100 ms Swing
 * timer and the release stops it. Each tick pours STEP litres through the inherited pour.
 */
package syrodor.vlab.transfer;

import java.awt.FlowLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

/**
 * Pours 20 mL a second for as long as its button is held down.
 */
public class HoldPourModel extends TransferModel {

  /** litres poured each tenth of a second */
  private static final double STEP = 0.002;

  private final JButton pour = new JButton("Hold to pour");
  private final JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
  /**
   * Ten ticks a second at 0.002 L each gives 0.02 L a second, the 20 mL/s shown on the label.
   */
  private final Timer pouring = new Timer(100, e -> pourStep());

  public HoldPourModel() {
    controls.add(pour);
    controls.add(new JLabel("20 mL/s"));
    pour.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        pouring.start();
      }

      public void mouseReleased(MouseEvent e) {
        pouring.stop();
      }
    });
  }

  public JComponent getControls() {
    return controls;
  }

  private void pourStep() {
    // Stops by itself once a tick moves nothing, for example when no flask pair is set.
    if (pour(STEP) <= 0) pouring.stop();
  }
}
