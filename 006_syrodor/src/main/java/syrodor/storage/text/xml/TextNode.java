/*
 * Leaf node holding character data; getType reports 2 and toString returns the stored text.
 */
package syrodor.storage.text.xml;

public class TextNode extends DefaultTextableNode
{
  //constructor
  public TextNode(String text)
  {
    super( text );
  }

  public int getType()
  {
    return 2;
  }

  public String toString()
  {
    return getText();
  }

}
