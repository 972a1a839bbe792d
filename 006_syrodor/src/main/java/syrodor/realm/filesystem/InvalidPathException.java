package syrodor.realm.filesystem;

/**
 * A path that is not well formed, such as a relative one where an absolute one is needed.
 */
public class InvalidPathException extends FileServicesException {

  public InvalidPathException(String message) {
    super(message);
  }
}
