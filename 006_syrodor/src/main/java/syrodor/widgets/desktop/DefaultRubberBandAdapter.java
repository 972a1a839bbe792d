package syrodor.widgets.desktop;

import syrodor.widgets.IDesktop;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

/**
 * Rubber band selection adapter for IDesktop.
 */
public class DefaultRubberBandAdapter extends MouseMotionAdapter implements RubberBandAdapter {

	protected IDesktop			desktop		= null;
	protected boolean			active		= false;	// When active == true we are in a selection operation.	
	protected Color				bandColor	= Color.gray;
	protected boolean			touched		= false;
	protected int				xPos		= 0;
	protected int				yPos		= 0;
	protected int				xEnd		= 0;
	protected int				yEnd		= 0;

	/**
	 *  @see syrodor.widgets.desktop.RubberBandAdapter#beginSelection
	 */
	public void beginSelection(int x, int y) {
		xEnd = x;
		xPos = x;
		yEnd = y;
		yPos = y;
		touched = false;
		desktop.addMouseMotionListener(this);
		active = true;
	}

	/**
	 *  @see syrodor.widgets.desktop.RubberBandAdapter#endSelection
	 */
	public void endSelection() {

		active = false;
		desktop.removeMouseMotionListener(this);

		if (touched) {						// If a band was dragged out, erase it and commit the selection.

			int x_lower = (xPos<xEnd)?xPos:xEnd;
			int y_lower = (yPos<yEnd)?yPos:yEnd;
			int x_upper = (xEnd>xPos)?xEnd:xPos;
			int y_upper = (yEnd>yPos)?yEnd:yPos;
			desktop.repaint(x_lower, y_lower, x_upper-x_lower, y_upper-y_lower);

			desktop.setSelected((Vector)desktop.getSelected(), false, false);		// false,false so it doesn't REALLY send out the selectionChanged events.

		}

	}

	/**
	 *  Draws the selection band while a selection is active.
	 */
	public void drawBand(Graphics g) {

		if (!active) return;

		int xDiff = xEnd-xPos;
		int yDiff = yEnd-yPos;
		int xPosL = (xDiff < 0)?xEnd:xPos;							// Adjust from position to reflect rectangle area.
		int yPosL = (yDiff < 0)?yEnd:yPos;
		xDiff = (xDiff < 0)?-xDiff:xDiff;
		yDiff = (yDiff < 0)?-yDiff:yDiff;

		// drawRect() uses xDiff, yDiff of 0 to show one pixel.  We don't want to see one pixel so we subtract one
		// from the the diffs to make sure no box is drawn when the mouse is clicked in a open space and released.
		g.setXORMode(desktop.getBackground());		// XOR in case someone clicks in an area already selected.
		g.setColor(bandColor);
		g.drawRect(xPosL, yPosL, xDiff-1, yDiff-1);
		g.setPaintMode();
	}

	/**
	 *  User is dragging the mouse.
	 */
	public void mouseDragged(MouseEvent evt) {

		// Rather than repaint the whole selection area for every drag event we just
		// repaint the smallest, contiguous region required to get from our last
		// position to our current possition.  The anchor of the band is kept in
		// xPos and yPos.
		
		if (!touched) {							// Unfortunately JAVA doens't know you intended selection until this event.
			desktop.clearSelection();
			touched = true;
		}

		int x_lower_from = (xPos<xEnd)?xPos:xEnd;	// "From" position of selection area.
		int y_lower_from = (yPos<yEnd)?yPos:yEnd;	//   "
		int x_upper_from = (xEnd>xPos)?xEnd:xPos;	//   "
		int y_upper_from = (yEnd>yPos)?yEnd:yPos;	//   "

		xEnd = evt.getX();
		yEnd = evt.getY();

		int x_lower_to = (xPos<xEnd)?xPos:xEnd;	// "To" position of selection area.
		int y_lower_to = (yPos<yEnd)?yPos:yEnd;	//   "
		int x_upper_to = (xEnd>xPos)?xEnd:xPos;	//   "
		int y_upper_to = (yEnd>yPos)?yEnd:yPos;	//   "

		desktop.selectRegion(x_lower_to, y_lower_to, x_upper_to, y_upper_to, false, true);		// Select all components in band region from [MousePressed, current).

		// The next job is to determine the highest and lowest x and y values for the
		// union of "to" & "from" ranges.  This will be the region of the "band" we need
		// to repaint.
		int x_lower = (x_lower_to < x_lower_from)?x_lower_to:x_lower_from;
		int y_lower = (y_lower_to < y_lower_from)?y_lower_to:y_lower_from;
		int x_upper = (x_upper_to > x_upper_from)?x_upper_to:x_upper_from;
		int y_upper = (y_upper_to > y_upper_from)?y_upper_to:y_upper_from;

		desktop.repaint(x_lower, y_lower, x_upper-x_lower, y_upper-y_lower);

	}

	/**
	 *  @see syrodor.widgets.desktop.RubberBandAdapter#isActive
	 */
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Constructor
	 */
	public DefaultRubberBandAdapter(IDesktop desktop) {
		this.desktop = desktop;
	}
	


}
