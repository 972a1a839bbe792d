/*
 * Switches the view editor's tool mode and relabels the button that fired the action, so the label
 * alternates with each click.
 */
package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

import views.ViewEditor;

public class ToggleWorkbenchtoolsAnimationAction extends AbstractAction{
  private ViewEditor editor = null;

  public ToggleWorkbenchtoolsAnimationAction(){
    super("Manually Move WorkBench Tools");
  }
  public void actionPerformed(ActionEvent event){
    if(editor == null){
      ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
      if(editor != null)
	this.editor = editor;     
    }
    if(editor != null){
      Object source = event.getSource();

      // Sources that are not buttons change nothing.
      if(source instanceof AbstractButton){
	AbstractButton button = (AbstractButton)source;
	String text = button.getText();
	// The label "Automate Workbench Tools" selects mode 1; any other text, including null, selects
	// mode 0.
	if(text != null && text.startsWith("Automate Workbench Tools")){
	  button.setText("Manually Move WorkBench Tools");
	  editor.setToolMode(1); 
	}
	else{
	  button.setText("Automate Workbench Tools");	  
	  editor.setToolMode(0);
	}
      }
    }
  }
}
