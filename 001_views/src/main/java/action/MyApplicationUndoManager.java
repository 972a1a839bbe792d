/*
 * A Swing UndoManager subclass whose getEdits returns the protected edits vector itself rather
 * than a copy.
 */
package action;

import java.util.Vector;

import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

public class MyApplicationUndoManager extends UndoManager{
  public MyApplicationUndoManager(){
    super();
  }
  public void undo() throws CannotUndoException{
    super.undo();
  }
  public Vector getEdits(){
    return edits;
  }
}
