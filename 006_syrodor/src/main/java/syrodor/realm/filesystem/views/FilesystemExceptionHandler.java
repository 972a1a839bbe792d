package syrodor.realm.filesystem.views;

import syrodor.realm.filesystem.FileServicesException;

/**
 * Shows the user a failure of the file services behind a view.
 */
public interface FilesystemExceptionHandler {

  void displayException(FileServicesException exception);
}
