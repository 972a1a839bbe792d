package views.veditor;

/**
 * Listens to the edit actions of a view editor.
 */
public interface ViewEditorListener {
  public void editModeAction(ViewEditorAction vea);
}
