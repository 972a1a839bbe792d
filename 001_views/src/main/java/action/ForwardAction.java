package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import views.ViewEditor;

public class ForwardAction extends AbstractAction implements ApplicationUndoManagerListener{
    private ViewEditor editor = null;
    
    public ForwardAction(){
	super("Forward");
	setEnabled(false);
    }
    public void listenerAdded(ApplicationUndoManagerEvent event){
    }
    /** Update the state of the undo redo action of the application. */
    public void updateUndoRedoState(ApplicationUndoManagerEvent event){
	if(event.hasRedos()){
	    setEnabled(true);}
    }
    public void actionPerformed(ActionEvent event){
	if(editor == null){
	    ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
	    if(editor != null)
		this.editor = editor;    
	}
    }
}
