package action;

public interface Cre8Action{
  /** Supply the application with a pointer to the object associated with this action. */
  public void   setSourceObject(Object ob);
  public String getToolTip();
}
