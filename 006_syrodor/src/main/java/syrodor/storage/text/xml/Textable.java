package syrodor.storage.text.xml;

/**
 * A node with text.
 */
public interface Textable {

  String getText();

  void setText(String text);

  boolean isTextMutable();
}
