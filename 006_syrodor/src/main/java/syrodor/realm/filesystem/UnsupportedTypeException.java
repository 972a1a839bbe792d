package syrodor.realm.filesystem;

/**
 * A file of a type the operation cannot handle.
 */
public class UnsupportedTypeException extends FileServicesException {

  public UnsupportedTypeException(String message) {
    super(message);
  }
}
