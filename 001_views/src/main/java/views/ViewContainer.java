package views;

/**
 * A ViewContainer can contain a single View
 */

public interface ViewContainer {
  /**
   * set the Content of a ViewContainer
   * @param view  the content to be set
   */
  void setView(View view);
	/**
	 * This function adds a ViewListener to the list of listeners
	 * @param vl ViewListener
	 */
	public void addViewListener(ViewListener vl);
	/**
	 * Method notifyListeners.
	 * This function notifies all the listeners about the loading of a View
	 */
	public void notifyListeners();
	/**
	 * Accessor Method
	 * @return view
	 */
	public View getView();
}
