/*
 * Moves the application state manager to its next state. The action hears from both the undo
 * manager and the state manager, and whichever reported last decides whether it is enabled: redo
 * availability for the first, a non-empty state stack for the second.
 */
package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import views.ViewEditor;

import workbench.ApplicationStateManager;
import workbench.ApplicationStateManagerEvent;
import workbench.ApplicationStateManagerListener;
import workbench.WorkBenchState;

public class ForwardAction extends AbstractAction implements ApplicationUndoManagerListener, ApplicationStateManagerListener{
    private ViewEditor editor = null;
    private ApplicationStateManager apm = null;
    
    public ForwardAction(){
	super("Forward");
	setEnabled(false);
    }
    /**
     * Adding an edit leaves the enabled flag unchanged.
     */
    public void listenerAdded(ApplicationUndoManagerEvent event){
    }
    /** Update the state of the undo redo action of the application. */
    public void updateUndoRedoState(ApplicationUndoManagerEvent event){
	if(event.hasRedos()){
	    setEnabled(true);}
	else{
	    setEnabled(false);}
    }
    /** Called when a state is added to the ApplicationStateManager. */
    public void stateAdded(ApplicationStateManagerEvent event){
	// Each state event replaces the stored manager with its source, so clicks act on the manager
	// that reported most recently.
	apm = event.getSource();
	setEnabled(apm.getStateStack().size() > 0);
    }
    public void stateRemoved(ApplicationStateManagerEvent event){
	stateAdded(event);
    }
    public void allStatesCleared(ApplicationStateManagerEvent event){
	setEnabled(false);
    }
    public void setActiveWorkBenchState(WorkBenchState state){}
    public void actionPerformed(ActionEvent event){
	if(editor == null){
	    ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
	    if(editor != null)
		this.editor = editor;    
	}
	// Exceptions from the move are swallowed, leaving the enabled flag as it was.
	try{
	    apm.activateNext();
	}catch(Exception e){}
    }
}
