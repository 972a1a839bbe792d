package views;

/**
 * Listener that is given a new View
 */
public interface ViewChangeListener {
  /**
   * set a View to a view container
   * @param view the View being set
   */
  void setNewView(View view);
}
