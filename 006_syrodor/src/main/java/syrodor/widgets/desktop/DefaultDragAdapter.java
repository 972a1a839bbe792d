package syrodor.widgets.desktop;

import syrodor.widgets.IDesktop;
import syrodor.widgets.event.DragEvent;
import syrodor.widgets.event.DragListener;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

/**
 *  Dragging adapter for IDesktop.
 */
public class DefaultDragAdapter extends MouseMotionAdapter implements DragAdapter {

	protected IDesktop 		desktop 		= null;
	protected boolean 		active 			= false;	// When active == true we are in a drag operation.
	protected boolean		touched			= false;	// When touched == true the drag has been initiated with the listeners.
	private 	int 		lastX 			= 0;
	private 	int 		lastY 			= 0;

	/**
	 *  @see syrodor.widgets.desktop.DragAdapter#beginDrag
	 */
	public void beginDrag(int x, int y) {
		// Initiates a drag from the specified mouse location.
		touched	= false;
		lastX	= x;
		lastY	= y;
		desktop.addMouseMotionListener(this);
		active = true;
	}

	/**
	 *  @see syrodor.widgets.desktop.DragAdapter#endDrag
	 */
	public void endDrag() {

		int xLower, xUpper, yLower, yUpper;			// Used to collect the bounds of the selected components.
		int x1, x2, y1, y2; 						// Generic coordinates.
		IDesktopComponent comp = null;				// Generic component.
		
		active = false;
		desktop.removeMouseMotionListener(this);
		Vector sel = (Vector)desktop.getSelected();

		if (touched) {						// If we've sent ANY drag events, we want to issue a termination...

			DragEvent evt = new DragEvent(desktop, lastX, lastY);
			Vector listeners = desktop.getDragListeners();
			for (int intI=0; intI<listeners.size(); intI++) {
				DragListener listener = (DragListener)listeners.elementAt(intI);
				listener.dragTerminated(evt);
			}

			xLower = desktop.getWidth(); 
			yLower = desktop.getHeight(); 
			xUpper = 0;
			yUpper = 0; 
			for (int intI=0; intI<sel.size(); intI++) {								// Determine current region covered by selection.			
				comp 	= (IDesktopComponent)sel.elementAt(intI);
				x1 		= comp.getX();
				y1 		= comp.getY();
				x2 		= x1+comp.getWidth();
				y2 		= y1+comp.getHeight();					
				xLower 	= (x1<xLower)?x1:xLower;
				yLower 	= (y1<yLower)?y1:yLower;
				xUpper 	= (x2>xUpper)?x2:xUpper;
				yUpper 	= (y2>yUpper)?y2:yUpper;
			}

			// Push the selected components back into the viewport.
			int xDiff 	= 0;
			int yDiff 	= 0;
			int margin 	= desktop.getMargin();
			int width 	= desktop.getWidth();
			int height 	= desktop.getHeight();
			if (xUpper > width-margin) 	xDiff = width-margin-xUpper;
			if (yUpper > height-margin) 	yDiff = height-margin-yUpper;
			if (xLower < margin) 			xDiff = margin-xLower;
			if (yLower < margin) 			yDiff = margin-yLower;
			
			if (xDiff != 0 || yDiff != 0) {
				for (int intI=0; intI<sel.size(); intI++) {
					comp = (IDesktopComponent)sel.elementAt(intI);
					comp.setX(comp.getX()+xDiff);
					comp.setY(comp.getY()+yDiff);
				}
				int x_lower = (xLower+xDiff < xLower)?xLower+xDiff:xLower;
				int y_lower = (yLower+yDiff < yLower)?yLower+yDiff:yLower;
				int x_upper = (xUpper+xDiff > xUpper)?xUpper+xDiff:xUpper;
				int y_upper = (yUpper+yDiff > yUpper)?yUpper+yDiff:yUpper;
				desktop.repaint(x_lower, y_lower, x_upper-x_lower, y_upper-y_lower);
			} else {
				return;		// Drag operation resulted in no translation.
			}

		}

	}

	/**
	 *  User is dragging components.
	 */
	public void mouseDragged(MouseEvent evt) {

		int 	xLower, xUpper, yLower, yUpper;			// Used to collect the bounds of the selected components.
		int x1, x2, y1, y2;
		IDesktopComponent comp = null;

		int x = evt.getX();
		int y = evt.getY();

		DragEvent dragEvt = new DragEvent(desktop, x, y);
		Vector listeners = desktop.getDragListeners();
		for (int intI=0; intI<listeners.size(); intI++) {
			DragListener dragListener = (DragListener)listeners.elementAt(intI);
			if (!touched) {
				dragListener.dragInitiated(new DragEvent(desktop, lastX, lastY));
				touched = true;
			}
			dragListener.dragging(dragEvt);
		}
		touched = true;

		int xDelta = x-lastX;							// Drag operations performed in terms of x and y delta moves.
		int yDelta = y-lastY;

		xLower = desktop.getWidth(); 
		yLower = desktop.getHeight(); 
		xUpper = 0;
		yUpper = 0; 

		Vector sel = (Vector)desktop.getSelected();
		for (int intI=sel.size()-1; intI>-1; intI--) {								// Move all the selected components.

			comp 	= (IDesktopComponent)sel.elementAt(intI);

			x1 		= comp.getX();
			y1 		= comp.getY();
			x2 		= x1+comp.getWidth();
			y2 		= y1+comp.getHeight();					

			xLower = (x1<xLower)?x1:xLower;
			yLower = (y1<yLower)?y1:yLower;
			xUpper = (x2>xUpper)?x2:xUpper;
			yUpper = (y2>yUpper)?y2:yUpper;

			comp.setX(x1+xDelta);
			comp.setY(y1+yDelta);

			x1 += xDelta;
			y1 += yDelta;
			x2 += xDelta;
			y2 += yDelta;
			
			xLower = (x1<xLower)?x1:xLower;
			yLower = (y1<yLower)?y1:yLower;
			xUpper = (x2>xUpper)?x2:xUpper;
			yUpper = (y2>yUpper)?y2:yUpper;

		}

		desktop.repaint(xLower, yLower, xUpper-xLower, yUpper-yLower);

		lastX = x;			// Store variables for comparison on the next event.
		lastY = y;

	}

	/**
	 *  @see syrodor.widgets.desktop.DragAdapter#isActive
	 */
	public boolean isActive() {
		return active;
	}
	
	
	/**
	 *  Constructor.
	 */
	public DefaultDragAdapter(IDesktop desktop) {
		this.desktop = desktop;
	}


}
