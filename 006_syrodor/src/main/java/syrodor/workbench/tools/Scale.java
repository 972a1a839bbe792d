/*
 * Shows the weight of one workbench component on a Balance child anchored at the north edge.
 * setSubject moves this scale's solution listener from the old subject's solution to the new one
 * when each is a GraphicalFlask, so every change to that solution repaints the display. Drops are
 * offered only for flasks whose vessel reports itself scale-compatible.
 */
package syrodor.workbench.tools;

import syrodor.chemistry.event.SolutionEvent;
import syrodor.chemistry.event.SolutionListener;
import syrodor.widgets.desktop.IDesktopComponent;
import syrodor.widgets.desktop.RelativeLocation;
import syrodor.workbench.WorkbenchComponent;
import syrodor.workbench.flasks.GraphicalFlask;

import java.awt.Color;
import java.awt.Graphics;

/**
 * A balance that shows the weight of what stands on it, in grams.
 */
public class Scale extends GraphicalTool implements SolutionListener {

  private WorkbenchComponent subject = null;
  private final Balance balance = new Balance();

  public Scale() {
    add(balance);
    anchorComponent(balance, RelativeLocation.NORTH);
    doLayout();
  }

  public boolean isDropSupported(IDesktopComponent component) {
    return component instanceof GraphicalFlask
        && ((GraphicalFlask) component).getPeer().getVessel().isScaleCompatible();
  }

  public WorkbenchComponent getSubject() {
    return subject;
  }

  public void setSubject(WorkbenchComponent subject) {
    // Unhooking the previous flask first stops a flask that has left the scale from still
    // repainting it.
    if (this.subject instanceof GraphicalFlask) {
      ((GraphicalFlask) this.subject).getPeer().removeSolutionListener(this);
    }
    this.subject = subject;
    if (subject instanceof GraphicalFlask) {
      ((GraphicalFlask) subject).getPeer().addSolutionListener(this);
    }
    repaint();
  }

  public IDesktopComponent getBalance() {
    return balance;
  }

  public void solutionChanged(SolutionEvent event) {
    repaint();
  }

  /** the weighing pan and its display */
  public class Balance extends IDesktopComponent {

    public Balance() {
      setDimensions(80, 30);
    }

    public void paintComponent(Graphics g) {
      // Selection wins over rollover; gray is the resting colour of the pan and housing.
      g.setColor(isSelected() ? getSelectedColor() : isRollover() ? getRolloverColor() : Color.gray);
      g.fillRect(0, 0, 80, 5);
      g.fillRect(5, 8, 70, 22);
      g.setColor(Color.black);
      g.fillRect(9, 11, 62, 16);
      g.setColor(Color.green);
      // With no subject the display reads 0.00 g; otherwise the weight has two decimals, formatted
      // in the default locale.
      String weight = subject == null ? "0.00 g" : String.format("%.2f g", subject.getWeight());
      g.drawString(weight, 13, 24);
    }
  }
}
