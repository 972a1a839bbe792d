package syrodor.widgets;

import syrodor.widgets.event.SelectionListener;

/**
 * A component whose selection the shared IClipboard cuts, copies, pastes and deletes.
 */
public interface IClipboardOwner {

  void lostOwnership(IClipboard clipboard);

  void addSelectionListener(SelectionListener listener);

  void removeSelectionListener(SelectionListener listener);

  Object getSelected();

  boolean isCutSupported();

  boolean isCopySupported();

  boolean isPasteSupported();

  boolean isDeleteSupported();

  void cut();

  void copy();

  void paste();

  void delete();
}
