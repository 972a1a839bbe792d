/*
 * Carries the manager that raised a notification and, optionally, the state it concerns;
 * getSignificantState returns null when the one-argument constructor built the event.
 */
package workbench;

public class ApplicationStateManagerEvent 
{
  private ApplicationStateManager source = null;
  private WorkBenchState recent = null;
  
  public ApplicationStateManagerEvent(ApplicationStateManager source)
  { this.source = source;
  }
  
  public ApplicationStateManagerEvent(ApplicationStateManager source, WorkBenchState recent)
  { this.source = source;
    this.recent = recent;  
  }
  
  public WorkBenchState getSignificantState()
  { return this.recent;
  }
  
  public ApplicationStateManager getSource()
  { return this.source;
  }
  
}
