/*
 * Backpack state that carries the item view added to the backpack.
 */
package backpack;

public class BackPackItemAdded extends BackPackState
{
  private BackPackItemView addedObject =  null ;
  public BackPackItemAdded(BackPackItemView item)
  {
    addedObject = item ;
  }

  public BackPackItemView getBackPackItem()
  {
    return addedObject ;
  }
}
