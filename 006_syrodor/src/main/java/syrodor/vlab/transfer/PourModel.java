/*
 * Transfer model with a millilitre field and a Pour button. Clicking the button or pressing Enter
 * in the field parses the number, converts it to litres and pours it, and beeps when nothing was
 * poured.
 */
package syrodor.vlab.transfer;

import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Pours a volume typed in millilitres.
 */
public class PourModel extends TransferModel {

  private final JTextField amount = new JTextField("10", 5);
  private final JButton pour = new JButton("Pour");
  private final JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));

  public PourModel() {
    controls.add(amount);
    controls.add(new JLabel("mL"));
    controls.add(pour);
    ActionListener go = new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        pourTyped();
      }
    };
    pour.addActionListener(go);
    // A JTextField fires its action on Enter, so the field pours just as the button does.
    amount.addActionListener(go);
  }

  public JComponent getControls() {
    return controls;
  }

  private void pourTyped() {
    try {
      double millilitres = Double.parseDouble(amount.getText().trim());
      // Divides by 1000 to convert millilitres to litres, so the default 10 becomes 0.01. Returns
      // quietly only when the amount is positive and pour moved some volume. Zero, negative or
      // unparseable input, or a pour that moved nothing, reaches the beep.
      if (millilitres > 0 && pour(millilitres / 1000.0) > 0) return;
    } catch (NumberFormatException e) {
      // not a number: falls through to the beep
    }
    Toolkit.getDefaultToolkit().beep();
  }
}
