package workbench;

/**
 *  
 * this is a work in progress towards implementing a stack of the
 * state of the JWorkBench;
 */
public interface ApplicationStateManagerListener 
{
  
  public void stateAdded(ApplicationStateManagerEvent event);
  public void stateRemoved(ApplicationStateManagerEvent event);
  public void setActiveWorkBenchState(WorkBenchState s);
  public void allStatesCleared(ApplicationStateManagerEvent event);
}
