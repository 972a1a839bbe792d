package views;

import java.util.Hashtable;

/**
 * This is the repository of all the views
 */
public class ViewRepository {
  private static Hashtable views = new Hashtable();

  public static void setView(String id,View view) {
    views.put(id,view);
  }

  public static View getView(String id) {
    View v = (View) views.get(id);
    return v;
  }

}
