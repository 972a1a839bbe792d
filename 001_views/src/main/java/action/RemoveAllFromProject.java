/*
 * Clears the shared view editor's workbench when triggered; setSourceObject ignores its argument,
 * and the tooltip is fixed text.
 */
package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import views.ViewEditor;

public class RemoveAllFromProject extends AbstractAction implements Cre8Action{
  private ViewEditor editor = null;
  public RemoveAllFromProject(){
    super("RemoveAll");
  }
  public String getToolTip(){
    return "Remove all the objects.";
  }
  /** Supply the application with a pointer to the object associated with this action. */
  public void   setSourceObject(Object ob){}

  public void actionPerformed(ActionEvent event){
    // The editor is looked up once and cached; while none is registered, the action does nothing.
    if(editor == null){
      ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
      if(editor != null)
	this.editor = editor;      
    }
    if(editor != null)
      editor.clearWorkbench();
  }
}
