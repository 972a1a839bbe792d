package syrodor.workbench;

import syrodor.widgets.desktop.IDesktopComposite;

/**
 * Groups all of the parts of the workbench collectively by allowing
 * a weight to be assigned.
 *
 */
public abstract class WorkbenchComponent extends IDesktopComposite {
  /**
   * Returns the weight given to this part of the
   * <code>Workbench</code> interface. 
   * 
   * @return double a suggested weight - 0.0 is the
   * default
   */
  public double getWeight() { return 0; }
}
