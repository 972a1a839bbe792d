package vellarix;

/**
 * Defines the implementers visibility manager, describing an object with Visibility state.
 *
 */

public  interface  VisibleManager
{
  public  void  setVisible(boolean _value);
  public  boolean getVisible();

}
