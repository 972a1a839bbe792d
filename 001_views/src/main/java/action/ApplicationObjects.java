package action;

import java.util.Hashtable;

/** This class is used to maintain access to some instances
    whose near uniqueness to the system makes it advantageous
    of their to be a single access point to a few select objects.  
*/
public final class ApplicationObjects{
  private static Hashtable objects = new Hashtable();

  /** Get the object located at this location. */
  public static Object get(String location){
    return objects.get(location);
  }
  /** Put this object at this location. */
  public static void put(String location, Object obj){
    objects.put(location,obj);
  }
}
