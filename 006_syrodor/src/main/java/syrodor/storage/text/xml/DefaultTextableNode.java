package syrodor.storage.text.xml;

/**
 * A leaf node holding text that can be changed.
 */
public abstract class DefaultTextableNode extends DefaultNode implements Textable {

  private String text;

  public DefaultTextableNode(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }

  public void setText(String text) {
    this.text = text;
  }

  public boolean isTextMutable() {
    return true;
  }
}
