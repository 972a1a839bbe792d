package action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import views.ViewEditor;

import workbench.ApplicationStateManager;
import workbench.ApplicationStateManagerEvent;
import workbench.ApplicationStateManagerListener;
import workbench.WorkBenchState;

public class BackwardAction extends AbstractAction implements ApplicationStateManagerListener{
  private ViewEditor              editor = null;
  private ApplicationStateManager apm = null;
    
  public BackwardAction(){
    super("Backward");
    setEnabled(false);
  }
  /** This method is called when there is a change of the ApplicationStateManager 
     found in the workbench.
  */
  public void stateAdded(ApplicationStateManagerEvent event){
    if(apm == null)
      apm = event.getSource();

    if(apm != null && apm.getStateStack().size() > 0)
      setEnabled(true);      
  }
  /** This method is called when there is a change of the ApplicationStateManager 
     found in the workbench.
  */
  public void stateRemoved(ApplicationStateManagerEvent event){
    if(apm == null)
      apm = event.getSource();
    if(apm != null){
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
    try{
      apm.activatePrevious();
    }catch(Exception e){setEnabled(false);}
  }
}
