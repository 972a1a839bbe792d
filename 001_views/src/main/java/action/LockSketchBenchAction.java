/*
 * Flips the view editor's lock and shows a lock or unlock icon on the button that triggers it. The
 * icons are loaded once for the class. A listener registered on the editor updates the remembered
 * button's icon whenever the editor reports an edit-mode action. The button comes from
 * setSourceObject or from a click, and the editor is attached to the listener when first needed.
 */
package action;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;

import util.ApplicationContext;

import views.ViewEditor;
import views.veditor.ViewEditorAction;
import views.veditor.ViewEditorListener;

public class LockSketchBenchAction extends AbstractAction implements Cre8Action{
  private ViewEditor editor = null;
  private static ImageIcon lock_icon = null;
  private static ImageIcon unlock_icon = null;

  private ViewEditorListener mvieweditor = null;

  static{
    // A missing image leaves the matching icon null; the listener and setViewEditor will then set
    // that null icon, while actionPerformed changes icons only when both exist.
    Image image = ApplicationContext.getImage("lockwindows16.gif","appicons");
    if(image != null)
      lock_icon = new ImageIcon(image);
    image = ApplicationContext.getImage("unlockWindows16.gif","appicons");
    if(image != null)
      unlock_icon = new ImageIcon(image);
  }
  private JButton actionSource = null;
  public LockSketchBenchAction(){
    super("Lock");

    mvieweditor = new ViewEditorListener(){
      public void  editModeAction(ViewEditorAction vea){
	ViewEditor ve = vea.getSource();
	if(actionSource != null){
	  if(ve.getLock())
	    actionSource.setIcon(lock_icon);
	  else
	    actionSource.setIcon(unlock_icon);	    	  
	}
      }
    };

  }
  public String toString(){
    return "Lock/unlock the workbench frame location and dimension";
  }
  // Implementation of interface Cre8Action
  public  String getToolTip(){
    return toString();
  }
  /** Supply the application with a pointer to the object associated with this action. */
  public void   setSourceObject(Object ob){
    if(ob instanceof JButton)
      setSource((JButton)ob);
  }
  public void setSource(JButton source){
    actionSource = source;
    if(editor == null){
      ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
      if(editor != null)
	setViewEditor(editor);      
    }
  }  
  public void setViewEditor(ViewEditor ve){
    // The listener is first removed from the previous editor, so it stays attached only to the
    // current one.
    if(editor != null)
      editor.removeViewEditorListener(mvieweditor);

    editor = ve;
    editor.addViewEditorListener(mvieweditor);
    if(editor.getLock() && actionSource != null)
      actionSource.setIcon(lock_icon);
    else if(actionSource != null)
      actionSource.setIcon(unlock_icon);      
  }
  public void actionPerformed(ActionEvent event){
    ViewEditor editor0 = (ViewEditor)ApplicationObjects.get("ViewEditor");
    if(editor0 == null){
      util.Log.err(" No action because the ViewEditor Application object was not found");
      return;
    }
    
    // If ApplicationObjects now holds a different editor, the listener moves to it before the lock
    // is flipped.
    if(this.editor == null || this.editor != editor0)
      setViewEditor(editor0);
    // The new lock is the inverse of the editor's current value, so a locked bench becomes
    // unlocked and the reverse.
    editor0.setLock("bench",!editor0.getLock());
     Object source  = event.getSource();
    if(source instanceof JButton){
      JButton button = (JButton)source;
      // The button that was clicked becomes the one the listener updates on later editor events.
      if(actionSource == null || actionSource != button)
	actionSource = button;

      if(lock_icon != null && unlock_icon != null){
	if(editor.getLock())
	  button.setIcon(lock_icon);
	else
	  button.setIcon(unlock_icon);	    	  
      }
    }
  }
}
