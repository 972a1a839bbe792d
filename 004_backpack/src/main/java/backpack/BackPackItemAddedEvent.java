/*
 * Backpack state event that holds the added item view, returned unchanged by its getter.
 */
package backpack;

public class BackPackItemAddedEvent extends BackPackState
{
  private BackPackItemView addedObject =  null ;
  public BackPackItemAddedEvent(BackPackItemView item)
  {
    addedObject = item ;
  }

  public BackPackItemView getBackPackItem()
  {
    return addedObject ;
  }
}
