package syrodor.workbench.event;

import java.util.EventListener;

/**
 * Hears the pouring pair of a workbench change.
 */
public interface WorkbenchListener extends EventListener {

  void flasksChanged(WorkbenchEvent event);
}
