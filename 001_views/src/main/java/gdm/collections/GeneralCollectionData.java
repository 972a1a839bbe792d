package gdm.collections;

/**
 * A piece of data handed from a collection loader to a view, with its type.
 */
public class GeneralCollectionData implements CollectionData
{
  private String type;
  private Object data;

  public GeneralCollectionData(String type, Object data)
  {
    this.type = type;
    this.data = data;
  }

  public String getType() { return type; }

  public Object getData() { return data; }
}
