package syrodor.widgets.desktop;

/**
 *  Used by desktops to encapsulate constraint information (components, positions,
 *  attachment points, and offsets).
 */
public class IDConstraint implements Cloneable {

	private IDesktopComponent 	dependant 			= null;
	private	IDesktopComponent	independant 		= null;
	private RelativeLocation	dependantPosition	= null;
	private RelativeLocation	independantPosition	= null;
	private int					xOffset 			= 0;
	private int					yOffset 			= 0;

	/**
	 * Destroy this IDConstraint.
	 */
	public void destroy() {
		dependant 			= null;
		independant 		= null;
		dependantPosition	= null;
		independantPosition	= null;
	}

	/**
	 * Returns the dependant component (which is being placed).
	 */
	public IDesktopComponent getDependant() {
		return dependant;
	}

	/**
	 * Returns the independant component (which is anchoring the placement of the dependant).
	 */
	public IDesktopComponent getIndependant() {
		return independant;
	}

	/**
	 * Returns the current dependant position.
	 */
	public RelativeLocation getDependantPosition() {
		return dependantPosition;
	}

	/**
	 * Returns the current independant position.
	 */
	public RelativeLocation getIndependantPosition() {
		return independantPosition;
	}

	/**
	 * Return the horizontal offset.
	 */
	public int getXOffset() {
		return xOffset;
	}

	/**
	 * Returns the vertical offset.
	 */
	public int getYOffset() {
		return yOffset;
	}

	/**
	 * Constructor.
	 */
	public IDConstraint(IDesktopComponent independant, RelativeLocation independantPosition, IDesktopComponent dependant, RelativeLocation dependantPosition, int xOffset, int yOffset) {
		this.dependant 			= dependant;
		this.independant 		= independant;
		this.dependantPosition	= dependantPosition;
		this.independantPosition= independantPosition;
		this.xOffset 			= xOffset;
		this.yOffset			= yOffset;
	}

}
