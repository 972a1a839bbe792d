package backpack;

/**
 * The interface is used to detect items added to
 * the BackPackView
 */
public interface BackPackListener
{
  /**
   *
   * @param item BackPackState
   */
  public void backpackStateChanged(BackPackState item) ;
}
