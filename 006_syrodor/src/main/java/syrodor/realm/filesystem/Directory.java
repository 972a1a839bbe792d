/*
 * Keeps its children in insertion order in a Vector and finds them by a linear search on name, so
 * each lookup makes one pass over the children. Names are unique within a directory: addChild
 * scans for a name that is already present and rejects the newcomer, leaving the list unchanged.
 */
package syrodor.realm.filesystem;

import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import syrodor.realm.Realm;

/**
 * A file that holds other files, each under a name of its own.
 */
public class Directory extends FileStub {

  private final Vector children = new Vector();

  public Directory(String name, Realm realm) {
    // Each new directory gets the current time as its modification date and is neither read-only
    // nor hidden.
    super(name, "directory", realm, new Date(), false, false);
  }

  public boolean supportsChildren() { return true; }

  public int getChildrenCount() { return children.size(); }

  public Enumeration getChildren() { return children.elements(); }

  public AbstractFile getChild(String childName) throws FileNotFoundException {
    for (int i = 0; i < children.size(); i++) {
      AbstractFile child = (AbstractFile) children.elementAt(i);
      if (child.getName().equals(childName)) {
        return child;
      }
    }
    // The message uses the protected name field inherited from FileStub.
    throw new FileNotFoundException(childName + " is not in " + name);
  }

  public void addChild(AbstractFile child) throws DuplicateFileNameException {
    for (int i = 0; i < children.size(); i++) {
      if (((AbstractFile) children.elementAt(i)).getName().equals(child.getName())) {
        throw new DuplicateFileNameException(name + " already holds " + child.getName());
      }
    }
    children.addElement(child);
  }

  public void removeChild(String childName) throws FileNotFoundException {
    // getChild throws FileNotFoundException before removeElement runs, so a missing name is
    // reported to the caller.
    children.removeElement(getChild(childName));
  }
}
