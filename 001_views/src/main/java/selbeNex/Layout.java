package selbeNex;

/**
 * Simple floor plan layout types.
 */
public class Layout {
	public static final int NONE = 0;

	/**
	 * This is what the user would create using a
	 * pencil with layout as background.
	 */
	public static final int BORDER = 1;
	public static final int JUSTIFIED = 2;
	public static final int CENTER = 3;
	public static final int MAXIMIZED = 4;

	/**
	 * Constructor
	 */
	public Layout() {
	}
}
