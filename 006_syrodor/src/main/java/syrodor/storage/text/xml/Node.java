package syrodor.storage.text.xml;

import java.util.Enumeration;

/**
 * A node of a parsed XML document. Types: 1 element, 2 text, 4 comment,
 * 8 CDATA section, 16 processing instruction.
 */
public interface Node {

  Node getParent();

  void setParent(Node newParent);

  boolean supportsChildren();

  Enumeration getChildren();

  void addChild(Node child);

  void removeChild(Node child);

  int getType();
}
