package syrodor.realm.filesystem;

/**
 * No file of that name or path.
 */
public class FileNotFoundException extends FileServicesException {

  public FileNotFoundException(String message) {
    super(message);
  }
}
