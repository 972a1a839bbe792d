package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import views.ViewEditor;

public class FastForwardAction extends AbstractAction{
  private ViewEditor editor = null;
    
  public FastForwardAction(){
    super("Forward");
  }
  public void actionPerformed(ActionEvent event){
    if(editor == null){
      ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
      if(editor != null)
	this.editor = editor;      
    }
  }
}
