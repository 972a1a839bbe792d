package syrodor.realm.filesystem;

/**
 * A directory already holds a file of that name.
 */
public class DuplicateFileNameException extends FileServicesException {

  public DuplicateFileNameException(String message) {
    super(message);
  }
}
