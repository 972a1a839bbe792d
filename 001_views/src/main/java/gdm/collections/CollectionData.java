/*
 * Pairs a type string with the payload object that is handed to listeners.
 */
package gdm.collections;

public interface CollectionData
{
  public String getType();
  public Object getData();
}
