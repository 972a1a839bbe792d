package syrodor.widgets.desktop;

import syrodor.widgets.IDesktop;
import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 *  Default IDesktop Mouse Click handling adapater.
 */
public class DefaultClickAdapter extends MouseAdapter implements ClickAdapter, SelectionListener {

	protected boolean 				dragging 			= false;
	protected boolean 				rubberBanding		= false;
	protected boolean 				controlModifier 	= false;
	protected boolean 				shiftModifier		= false;
	protected boolean				rightClick			= false;
	protected IDesktopComponent 	component 			= null;
	protected IDesktopComponent		lastComponent		= null;
	protected boolean				selectionChanged	= false;
	protected IDesktop 				desktop 			= null;

	/**
	 *  @see syrodor.widgets.desktop.ClickAdapter#mouseClicked
	 */
	public void mouseClicked(MouseEvent evt) {
		int xPos = evt.getX();
		int yPos = evt.getY();
		IDesktopComponent comp = desktop.getIDesktopComponentAt(xPos, yPos);
		if (comp != null) comp.mouseClicked(xPos-comp.getX(), yPos-comp.getY(), evt.getClickCount());
	}

	/**
	 *  @see syrodor.widgets.desktop.ClickAdapter#mousePressed
	 */
	public void mousePressed(MouseEvent evt) {

		endActions();

		rightClick		= !SwingUtilities.isLeftMouseButton(evt);
		shiftModifier 	= evt.isShiftDown();
		controlModifier = evt.isControlDown();

		int x = evt.getX();
		int y = evt.getY();
		IDesktopComponent comp = desktop.getIDesktopComponentAt(x, y);
		component = comp;		// Save for MouseRelease.
		if (comp != null) {		// Let component know it was clicked.

			if (!rightClick) {

				// Let the component know where in its own coordinate system the click occured.
				comp.mousePressed(x-comp.getX(), y-comp.getY());

				// Apply the [data] selection.
				if (shiftModifier) {																	// Range selection.
					
					if (lastComponent != null) {
						
						int x1 = comp.getX();
						int y1 = comp.getY();
						int x2 = x1+comp.getWidth();
						int y2 = y1+comp.getHeight();
						int x3 = lastComponent.getX();
						int y3 = lastComponent.getY();
						int x4 = x3+lastComponent.getWidth();
						int y4 = y3+lastComponent.getHeight();					
										
						int x_lower, y_lower, x_upper, y_upper;
						x_lower = (x1<x3)?x1:x3;
						y_lower = (y1<y3)?y1:y3;
						x_upper = (x2>x4)?x2:x4;
						y_upper = (y2>y4)?y2:y4;
						desktop.selectRegion(x_lower, y_lower, x_upper, y_upper);
						
					}
				
				} else if (controlModifier) {															// Addative selection.

					if (comp.isSelected()) {
						desktop.removeSelected(comp);
					} else {
						desktop.addSelected(comp);
					}
				
				} else {																				// Normal selection.
					
					if (!comp.isSelected()) {
						desktop.setSelected(comp);
					} else {
						// Even though the component is still selected we'll reapply the current selection set.
						Vector currentSel = (Vector)desktop.getSelected();			// Get current selection set.
						desktop.setSelected(currentSel);
					}
				}

				// Prepare the component for dragging.
				if (comp.isDraggableFrom(x-comp.getX(), y-comp.getY())) {
					dragging = true;
					desktop.getDrgAdptr().beginDrag(x,y);
				}
			
			} else {										// On the fence here about when, or if, to change the selection for comps in a rightClick.
				if (!controlModifier && !shiftModifier) {
					if (!comp.isSelected()) {
						desktop.setSelected(comp);
					}
				}
			}
		} else {
			// On mouse down in an open area we setup rubberbanding.
			rubberBanding = true;
			desktop.getRbbrBndAdptr().beginSelection(x, y);
			selectionChanged = false;
		}

	}

	/**
	 *  @see syrodor.widgets.desktop.ClickAdapter#mouseReleased
	 */
	public void mouseReleased(MouseEvent evt) {

		IDesktopComponent comp = component;		// Get component from MousePressed().
		if (component != null) {
			int x = evt.getX();
			int y = evt.getY();
			comp.mouseReleased(x-comp.getX(), y-comp.getY());
		}

		if (rubberBanding) {										// If we were rubberBanding and nothing was selected.
			if (!selectionChanged) {								// No selection change arrived during the band, so clear.
				desktop.clearSelection();
			}
		}

		endActions();
	}
	
	public void selectionChanged(SelectionEvent evt) {
		Vector sel = (Vector)evt.getSelected();
		if (sel.size() == 1) {
			lastComponent = (IDesktopComponent)sel.elementAt(0);
		}
		selectionChanged = true;
	}
	
	public void selectionPending(SelectionEvent evt) {
		;
	}	
	
	/**
	 *  End any actions involving mouse motion events.
	 */
	private void endActions() {
		if (rubberBanding) {
			desktop.getRbbrBndAdptr().endSelection();
			rubberBanding = false;
		} else if (dragging) {
			desktop.getDrgAdptr().endDrag();
			dragging = false;
		}
	}

	/**
	 *  Constructor
	 */
	public DefaultClickAdapter(IDesktop desktop) {
		this.desktop = desktop;
		desktop.addMouseListener(this);
		desktop.addSelectionListener(this);
	}

	
}
