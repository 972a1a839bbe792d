/*
 * Wraps a Swing undo manager and tells registered listeners what happened to it. addEdit passes
 * the edit on and then sends an added event. undo runs the undo and then sends a state event whose
 * hasUndos and hasRedos reflect the manager after the change.
 */
package action;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.undo.UndoableEdit;

public class ApplicationUndoManager{
  private MyApplicationUndoManager manager = new MyApplicationUndoManager();
  private Vector                   listeners = new Vector();
  private int                      currentActionIndex = 0;

  public ApplicationUndoManager(){
  }

  public void addEdit(UndoableEdit edit){
    manager.addEdit(edit);
    notifyListenersOfAdded();
  }
  public void addApplicationUndoManagerListener(ApplicationUndoManagerListener al){
    listeners.addElement(al);
  }
  private void notifyListenersOfAdded(){
    ApplicationUndoManagerAddedEvent event = new ApplicationUndoManagerAddedEvent(manager);
    Enumeration en = listeners.elements();
    while(en.hasMoreElements())
      ((ApplicationUndoManagerListener)en.nextElement()).listenerAdded(event);
  }
  private void notifyOfState(){
    ApplicationUndoManagerEvent event = new ApplicationUndoManagerEvent(manager);
    Enumeration en = listeners.elements();
    while(en.hasMoreElements())
      ((ApplicationUndoManagerListener)en.nextElement()).updateUndoRedoState(event);    
  }
  public void undo(){
    try{
      // If Swing cannot undo, it throws; the trace is printed and notifyOfState is skipped, so
      // listeners keep their previous enabled state.
      manager.undo(); 
 notifyOfState(); 
    }catch(Exception e){e.printStackTrace();}
  }
}
