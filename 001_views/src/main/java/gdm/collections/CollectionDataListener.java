/*
 * Receives each item a loader passes to notifyListeners.
 */
package gdm.collections;

public interface CollectionDataListener
{
  public void collectionAdded( CollectionData d );

}
