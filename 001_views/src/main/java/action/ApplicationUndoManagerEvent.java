/*
 * Hands the undo manager to listeners so they can ask whether an undo or redo is currently
 * possible.
 */
package action;

import javax.swing.undo.UndoManager;

public class ApplicationUndoManagerEvent{
  UndoManager manager = null;
  public ApplicationUndoManagerEvent(UndoManager manager){
    this.manager = manager;
  }
  public boolean hasRedos(){
    return manager.canRedo();
  }
  public boolean hasUndos(){
    return manager.canUndo();
  }
  public UndoManager getManager(){
    return manager;
  }
}
