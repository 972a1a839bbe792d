/*
 * Undoable compound edit that carries two workbench states, the one before a change and the one
 * after it; it adds no undo or redo logic of its own.
 */
package workbench;

import javax.swing.undo.CompoundEdit;

public class StateEditAction extends CompoundEdit {
  
  private WorkBenchState origState = null;
  private WorkBenchState newState = null;

  public StateEditAction() {
    super();
  }

  public void setNewWorkBenchState(WorkBenchState ws) {
    this.newState = ws;
  }

  public void setOriginalWorkBenchState(WorkBenchState ws) {
    this.origState = ws;
  }
 
  public WorkBenchState getOriginalWorkBenchState() {
    return this.origState;
  }

  public WorkBenchState getNewWorkBenchState() {
    return this.newState;
  }

}
