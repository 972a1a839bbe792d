/*
 * Toggles the shared view editor between edit and preview: state 0 turns preview off, and any
 * other state saves everything and then turns preview on.
 */
package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

import views.ViewEditor;

public class EditLoadAction extends AbstractAction{
  private ViewEditor editor = null;
    
  public EditLoadAction(){ 
    super("Edit"); 
  }
  public String toString(){
    return "Load/Unload preview mode";
  }
  public void actionPerformed(ActionEvent event){
    // The editor is looked up in ApplicationObjects on first use and cached; while none is
    // registered, clicks do nothing.
    if(editor == null){
      ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
      if(editor != null)
	this.editor = editor;
    }
    if(editor != null){
      JButton source = (JButton)event.getSource();
      if(editor.getState() == 0){
	editor.previewAll(false);
      }
      else{
	editor.saveAll();
	editor.previewAll(true);
      }
    }
  }
}
