package syrodor.realm.filesystem;

import java.util.Enumeration;

import syrodor.realm.Realm;

/**
 * A file of a realm's virtual file system. Its type is "directory", "file",
 * "solution/&lt;vessel&gt;" or the like; its data is whatever the type holds
 * (a Solution, a URL string).
 */
public interface AbstractFile {

  String getName();

  String getType();

  void setType(String type);

  String getDescription();

  void setDescription(String description);

  Object getData();

  void setData(Object data);

  Realm getRealm();

  boolean supportsChildren();

  int getChildrenCount();

  Enumeration getChildren() throws ChildrenNotSupportedException;

  AbstractFile getChild(String name) throws ChildrenNotSupportedException, FileNotFoundException;

  void addChild(AbstractFile child) throws ChildrenNotSupportedException, DuplicateFileNameException;

  void removeChild(String name) throws ChildrenNotSupportedException, FileNotFoundException;
}
