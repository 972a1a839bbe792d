package views;

/**
 * A background view is a view that is added to the system as a 
 * 'hidden' view.
 */
public interface BackgroundView extends View {

	/**
	 * Tell this view to release its contents.
	 */
	public void releaseToTheBackground();
}
