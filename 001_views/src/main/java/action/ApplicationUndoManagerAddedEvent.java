/*
 * Marks the event sent after a new edit reaches the manager.
 */
package action;

import javax.swing.undo.UndoManager;

public class ApplicationUndoManagerAddedEvent extends ApplicationUndoManagerEvent{
  public ApplicationUndoManagerAddedEvent(UndoManager manager){
    super(manager);
  }
}
