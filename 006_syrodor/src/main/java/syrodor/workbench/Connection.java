/*
 * Records one join between two workbench components as a fixed pair with a fixed offset. Every
 * field is final, so a changed offset or partner needs a new Connection.
 */
package syrodor.workbench;

/**
 * Two workbench components held together: the dependant keeps the given offset
 * from the independant.
 */
public class Connection {

  private final WorkbenchComponent independant;
  private final WorkbenchComponent dependant;
  private final int xDifference;
  private final int yDifference;

  public Connection(WorkbenchComponent independant, WorkbenchComponent dependant, int xDifference, int yDifference) {
    this.independant = independant;
    this.dependant = dependant;
    this.xDifference = xDifference;
    this.yDifference = yDifference;
  }

  public WorkbenchComponent getIndependant() { return independant; }

  public WorkbenchComponent getDependant() { return dependant; }

  public int getXDifference() { return xDifference; }

  public int getYDifference() { return yDifference; }
}
