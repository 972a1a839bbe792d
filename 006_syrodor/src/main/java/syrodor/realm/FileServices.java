/*
 * Declares the operations a realm offers on its virtual file tree, addressed either by path
 * strings or by AbstractFile and Directory objects. Copy, move and delete each come in overloads
 * taking paths or files. retrieve takes either an absolute path or a path relative to a start
 * file. Failures are reported as FileServicesException subclasses.
 */
package syrodor.realm;

import syrodor.realm.filesystem.AbstractFile;
import syrodor.realm.filesystem.ChildrenNotSupportedException;
import syrodor.realm.filesystem.Directory;
import syrodor.realm.filesystem.FileNotFoundException;
import syrodor.realm.filesystem.InvalidPathException;
import syrodor.realm.filesystem.UnsupportedTypeException;

/**
 * The file system of a realm: finding, copying, moving and deleting files by path.
 */
public interface FileServices {

  AbstractFile retrieve(String absPath)
      throws FileNotFoundException, ChildrenNotSupportedException, InvalidPathException;

  /**
   * The path is resolved from start rather than from the root.
   */
  AbstractFile retrieve(String relPath, AbstractFile start)
      throws FileNotFoundException, ChildrenNotSupportedException, InvalidPathException;

  void copy(String sourcePath, String destinationPath) throws FileNotFoundException, UnsupportedTypeException;

  void copy(AbstractFile source, String destinationPath) throws FileNotFoundException, UnsupportedTypeException;

  /**
   * Unlike the overloads that take a destination path, these Directory overloads declare no
   * UnsupportedTypeException.
   */
  void copy(AbstractFile source, Directory destination) throws FileNotFoundException;

  void move(String sourcePath, String destinationPath) throws FileNotFoundException, UnsupportedTypeException;

  void move(AbstractFile source, String destinationPath) throws FileNotFoundException, UnsupportedTypeException;

  void move(AbstractFile source, Directory destination) throws FileNotFoundException;

  void delete(String path) throws FileNotFoundException;

  void delete(AbstractFile file) throws FileNotFoundException;
}
