/*
 * Static table of StateObjects keyed by instance name; registering a same-named object replaces
 * the earlier one.
 */
package gdm.state;

import java.util.Hashtable;

public class StateRepository {
  
  private static Hashtable repo = new Hashtable();
  
  public static void addStateObject(StateObject so) {
    repo.put(so.getInstanceName(), so);
  }
  
  public static void removeStateObject(StateObject so) {
    repo.remove(so.getInstanceName());
  }
  
}
