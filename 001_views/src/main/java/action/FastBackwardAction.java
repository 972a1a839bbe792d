/*
 * Jumps the application state manager back to its first state. The action learns the manager from
 * the first add or remove event it receives and is enabled while that manager's state stack is
 * non-empty; clearing all states disables it.
 */
package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import views.ViewEditor;

import workbench.ApplicationStateManager;
import workbench.ApplicationStateManagerEvent;
import workbench.ApplicationStateManagerListener;
import workbench.WorkBenchState;

public class FastBackwardAction extends AbstractAction implements ApplicationStateManagerListener{
  private ViewEditor              editor = null;
  private ApplicationStateManager apm = null;
    
  public FastBackwardAction(){ 
    super("Beginning"); 
    setEnabled(false);
  }
  /** Called when a state is added to the ApplicationStateManager. */
  public void stateAdded(ApplicationStateManagerEvent event){
    // Only the first event's source is stored; later events still set the enabled flag from the
    // stored manager, not from their own source.
    if(apm == null)
      apm = event.getSource();

    if(apm != null && apm.getStateStack().size() > 0)
      setEnabled(true);      
  }
  /** Called when a state is removed from the ApplicationStateManager. */
  public void stateRemoved(ApplicationStateManagerEvent event){
    if(apm == null)
      apm = event.getSource();
    if(apm != null){
      // Unlike stateAdded, which only ever enables, removal also disables the action once the
      // stack becomes empty.
      if(apm.getStateStack().size() > 0)
        setEnabled(true);
      else
        setEnabled(false);      
    }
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
    // Any failure, including a click before any event has set apm, disables the action.
    try{
      apm.activateBeginning();
    }catch(Exception e){setEnabled(false);}
  }
}
