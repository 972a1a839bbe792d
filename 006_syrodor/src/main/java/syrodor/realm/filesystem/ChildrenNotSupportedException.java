package syrodor.realm.filesystem;

/**
 * A file that cannot hold other files was asked for its children.
 */
public class ChildrenNotSupportedException extends FileServicesException {

  public ChildrenNotSupportedException(String message) {
    super(message);
  }
}
