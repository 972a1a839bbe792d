/*
 * Records one view change: the one-argument constructor marks an object as added, the others mark
 * an exchange of old for new, with an optional description.
 */
package views;

public class NewViewState {

  public static final int PROPERTY_CHANGED = 0;
  public static final int OBJECT_ADDED = 1;
  public static final int OBJECT_REMOVED = 2;
  public static final int OBJECT_EXCHANGED = 3;
  public static final int NO_ACTION = -1;

  /**
   * Starts at NO_ACTION, but every constructor overwrites it, so PROPERTY_CHANGED and
   * OBJECT_REMOVED are never set here.
   */
  private int action = -1;
  private Object newObject = null;
  private Object oldObject = null;
  private String description = null;

  public NewViewState( Object newObject ) { 
    this.newObject = newObject;
    action = OBJECT_ADDED;
  }

  public NewViewState( Object newObject, Object oldObject) { 
    this.newObject = newObject;
    this.oldObject = oldObject;
    this.action = OBJECT_EXCHANGED;
  }

  public NewViewState( Object newObject, Object oldObject, String description) { 
    this( newObject, oldObject );
    this.description = description;
  }

  public int getAction() { return action; }
  public Object getNewObject() { return newObject; }
  public Object getOldObject() { return oldObject; }
  public String getDescription() { return description; }
 

}
