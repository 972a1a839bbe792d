package syrodor.realm.filesystem.views;

import syrodor.widgets.event.SelectionListener;

/**
 * A view of the file systems of realms, mounted under names; its selection
 * is a Vector of AbstractFiles.
 */
public interface FilesystemView {

  Object getSelected();

  void mountPath(String realmName, String path, String name);

  void unmountPath(String name);

  void unmountAll();

  void addSelectionListener(SelectionListener listener);

  void removeSelectionListener(SelectionListener listener);

  FilesystemExceptionHandler getExceptionHandler();

  void setExceptionHandler(FilesystemExceptionHandler handler);
}
