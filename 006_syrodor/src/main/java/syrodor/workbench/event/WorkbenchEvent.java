package syrodor.workbench.event;

import java.util.EventObject;

import syrodor.workbench.Workbench;

/**
 * The source or recipient flask of a workbench changed.
 */
public class WorkbenchEvent extends EventObject {

  public WorkbenchEvent(Workbench source) {
    super(source);
  }

  public Workbench getWorkbench() {
    return (Workbench) getSource();
  }
}
