package syrodor.storage.text.xml;

/**
 * A node with a name.
 */
public interface Nameable {

  String getName();

  void setName(String newName);
}
