/*
 * Supplies the fields and accessors that Directory and File share. It answers every child
 * operation as a file that holds no others: supportsChildren is false and the count is 0. Each of
 * the four child methods throws ChildrenNotSupportedException naming this file. Directory
 * overrides exactly these to hold files, while File adds nothing. Fields are protected, so
 * subclasses such as Directory use name in their own messages.
 */
package syrodor.realm.filesystem;

import java.util.Date;
import java.util.Enumeration;

import syrodor.realm.Realm;

/**
 * The common state of a file: name, type, realm, description, data and the
 * modification date and flags. A stub has no children.
 */
public abstract class FileStub implements AbstractFile {

  protected String name;
  protected String type;
  protected Realm realm;
  /**
   * Starts as an empty string rather than null, while data starts null until setData is called.
   */
  protected String description = "";
  protected Object data = null;
  /**
   * Only the constructor sets this field, so later calls to setType, setDescription or setData
   * leave the date unchanged.
   */
  protected Date lastModified;
  protected boolean readOnly;
  protected boolean hidden;

  public FileStub(String name, String type, Realm realm, Date lastModified, boolean readOnly, boolean hidden) {
    this.name = name;
    this.type = type;
    this.realm = realm;
    this.lastModified = lastModified;
    this.readOnly = readOnly;
    this.hidden = hidden;
  }

  public String getName() { return name; }

  public String getType() { return type; }

  public void setType(String type) { this.type = type; }

  public String getDescription() { return description; }

  public void setDescription(String description) { this.description = description; }

  public Object getData() { return data; }

  public void setData(Object data) { this.data = data; }

  public Realm getRealm() { return realm; }

  public Date getLastModified() { return lastModified; }

  public boolean isReadOnly() { return readOnly; }

  public boolean isHidden() { return hidden; }

  public boolean supportsChildren() { return false; }

  public int getChildrenCount() { return 0; }

  public Enumeration getChildren() throws ChildrenNotSupportedException {
    throw new ChildrenNotSupportedException(name + " holds no files");
  }

  /**
   * Throws for any name, so a caller can tell a non-directory apart from a directory that lacks
   * the entry.
   */
  public AbstractFile getChild(String childName) throws ChildrenNotSupportedException, FileNotFoundException {
    throw new ChildrenNotSupportedException(name + " holds no files");
  }

  public void addChild(AbstractFile child) throws ChildrenNotSupportedException, DuplicateFileNameException {
    throw new ChildrenNotSupportedException(name + " holds no files");
  }

  public void removeChild(String childName) throws ChildrenNotSupportedException, FileNotFoundException {
    throw new ChildrenNotSupportedException(name + " holds no files");
  }

  public String toString() {
    return name;
  }
}
