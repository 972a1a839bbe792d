package syrodor.realm.filesystem;

/**
 * A failure of a realm's file services.
 */
public class FileServicesException extends Exception {

  public FileServicesException(String message) {
    super(message);
  }
}
