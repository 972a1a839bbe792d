/*
 * Keeps a bounded history of workbench states in a stack, plus an active position that can move
 * back, forward, to the start or to the end. Each move tells the listeners which state is now
 * active, and pushState sends them a stateAdded event. pushState trims the stack to ten entries
 * and makes the new state the active one. pushStateQuietly only appends.
 */
package workbench;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import util.Sys;

/**
 * There is a single stack frame 
 */
public final class ApplicationStateManager 
{
  /**
   * Listeners are notified in the order they registered.
   */
  private Vector listeners = new Vector();
  private Stack stack = new Stack();
  /**
   * Stack index of the active state; the navigation methods keep it between 0 and size-1.
   */
  private int activeIndex = 0;
  /**
   * Set only by the activate methods; pushState moves activeIndex but leaves this unchanged.
   */
  private WorkBenchState current = null;
  private int max_size = 10;
  
  public void pushState(WorkBenchState state)
  { 
    // Drops the oldest entries from the bottom until there is room: with ten states the first
    // goes, and the new state lands at index 9. Quiet pushes can leave more than ten, so several
    // may go at once.
    while(stack.size() >= max_size)
    {
      stack.removeElementAt(0);
    }  
    // index the pushed state will occupy
    activeIndex = stack.size();  
    stack.push(state);
    notifyListenersOfPush(state);
  }
  
  /**
   * Moves one step toward older states, and throws at index 0, which includes an empty stack.
   */
  public void activatePrevious() throws Exception
  {      
    if(activeIndex > 0)
    {
      activeIndex--;
      current = (WorkBenchState)stack.elementAt(activeIndex);
      notifyListenersOfActivatedWorkBenchState(current);
    }
    else
    {
      throw new Exception("No more left");
    }
  }
  
  /**
   * Jumps to the oldest state; when it is already active, this throws instead of notifying again.
   */
  public void activateBeginning() throws Exception
  {      
    if(activeIndex > 0)
    {
      activeIndex = 0;
      current = (WorkBenchState)stack.elementAt(activeIndex);
      notifyListenersOfActivatedWorkBenchState(current);
     }
    else
    {
       throw new Exception("No more left");
    }
  }
  
  /**
   * On an empty stack size-1 is -1, so the test fails and this throws.
   */
  public void activateNext() throws Exception
  { 
    if(activeIndex < (stack.size()-1))
    {
      activeIndex++;
      current = (WorkBenchState)stack.elementAt(activeIndex);
      notifyListenersOfActivatedWorkBenchState(current);
    }
    else
    { 
      //TODO: this should be some other exception
      throw new Exception("No more Left");
    }
  }
  
  public void activateEnd() throws Exception
  { 
    if(activeIndex < (stack.size()-1))
    {
      activeIndex = stack.size()-1;
      current = (WorkBenchState)stack.elementAt(activeIndex);
      notifyListenersOfActivatedWorkBenchState(current);
    }
    else
    { 
      //TODO: this should be some other exception
      throw new Exception("No more Left");
    }
  }
  
  private void notifyListenersOfActivatedWorkBenchState(
          WorkBenchState active)
  {
    ApplicationStateManagerListener listener = null;
    Enumeration enumeration = this.listeners.elements();
    
    while(enumeration.hasMoreElements())
    {
      listener = (ApplicationStateManagerListener)enumeration.nextElement();
      listener.setActiveWorkBenchState(active);
    }
  }
  
  
  /**
   * Skips trimming, the active index and listeners, so the stack can grow past max_size until the
   * next pushState trims it.
   */
  public void pushStateQuietly(WorkBenchState state)
  { 
    stack.push(state);
  }
  
  /**
   * Only the upper bound is checked: a too-large index logs, warns the user and returns null,
   * while a negative index reaches elementAt, which throws.
   */
  public WorkBenchState getState(int index)
  {
    if(index >= stack.size())
    {
      Log.err("Attempting to get the state index at : " + index +
	    " when there are only : " + stack.size() + " number available.");
      Sys.displayWarning("Error in this tool... contact: help@support.example");
      return null;
    }
    return (WorkBenchState)stack.elementAt(index);
  }
  
  public void addApplicationStateManagerListener(
          ApplicationStateManagerListener listener)
  {
    this.listeners.addElement(listener);
  }
  public void removeApplicationStateManagerListener(
          ApplicationStateManagerListener listener)
  {
    this.listeners.remove(listener);
  }  
  /**
   * Built with the one-argument constructor, so getSignificantState on this event returns null;
   * the new state is the top of the source's stack.
   */
  private void notifyListenersOfPush(WorkBenchState state)
  {
    ApplicationStateManagerEvent event = new ApplicationStateManagerEvent(this);
    ApplicationStateManagerListener listener = null;
    Enumeration enumeration = this.listeners.elements();
    
    while(enumeration.hasMoreElements())
    {
      listener = (ApplicationStateManagerListener)enumeration.nextElement();
      listener.stateAdded(event);
    }
  }   
  
  /**
   * Returns the live stack, so changes made by callers change this manager's history.
   */
  public Stack getStateStack()
  { return this.stack;
  }
  
  /**
   * Scans from the oldest state and returns the first whose name equals the argument exactly, or
   * null.
   */
  public WorkBenchState getState(String name)
  { int size = stack.size();
    WorkBenchState state = null;
    for(int i=0; i < size; i++)
    { state = (WorkBenchState)stack.elementAt(i);
      if(state.getName().equals(name))
      return state;
    }
    return null;
  }
}
