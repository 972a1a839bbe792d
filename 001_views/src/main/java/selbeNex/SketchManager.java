/*
 * Turns mouse input on a SketchBench into creating, selecting, moving, resizing, sizing and
 * deleting frames. mousePressed finds the frame under the cursor and tests the press against its
 * kill, size, location, drag and resize boxes in that order, setting flags that mouseDragged
 * reads; a press on empty main-window space of an unlocked bench starts a new frame. mouseReleased
 * clears the drag flags, discards frames under 15 pixels wide or high and notifies the graph
 * listener. One shared SizeFrame takes typed size and location values.
 */
package selbeNex;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import widgets.SizeActionEvent;
import widgets.SizeActionListener;
import widgets.SizeFrame;

import zenvonix.GraphListener;
import zenvonix.XMGraph;
import zenvonix.XMTopBench;

public class SketchManager implements MouseListener, MouseMotionListener,
		XMTopBench {
	/**
	 * Subtracted from a frame's position in the location dialog and added back on commit: a frame
	 * at x 110 shows X: 100, and entering 50 places it at 60.
	 */
	static int xoffset = 10, yoffset = 20;
	public final static int VIEW = 0;
	public final static int EDIT = 1;
	public final static int BUILD = 2;

	private SketchBench sketchBench = null;
	private int mode = VIEW;
	private XMGraph graph = null;
	int origx = 0;
	int origy = 0;
	int currentX = 0;
	int currentY = 0;
	/**
	 * Set when a press lands inside a frame but on none of its boxes; mouseDragged then ignores
	 * the drag.
	 */
	private boolean SIMPLY_SELECT = true;
	private boolean DRAG_BOX_SELECTED = false;
	private boolean RESIZE_BOX_SELECTED = false;
	private boolean SETSIZE_BOX_SELECTED = false;
	private boolean SETLOC_BOX_SELECTED = false;
	private int offsetx = 0;
	private int offsety = 0;
	/**
	 * Static, so all managers share it; its listeners are removed on the press that follows a size
	 * or location entry, before new ones are added.
	 */
	private static SizeFrame sizeFrame = new SizeFrame(); // used to set size and location
	private GraphListener graphListener = null;

	public SketchManager(SketchBench bench) {
		sketchBench = bench;
	}

	public XMGraph getSelected() {
		return graph;
	}

	public void setGraphListener(GraphListener gr) {
		graphListener = gr;
	}

	public void mouseClicked(MouseEvent me) {
	}

	public void mouseEntered(MouseEvent me) {
		sketchBench.highlight(me.getX(), me.getY());
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
		XMGraph gr = sketchBench.getGraph(me.getX(), me.getY());
		SIMPLY_SELECT = false;
		if (graph != null) {
			graph.setSelected(false);
			graph = gr;
		}
		graph = gr;
		if (graph != null) {
			graph.setSelected(true);
			sketchBench.selectGraph(graph);
			sketchBench.repaint();
		}
		// important - need to remove sizeFrame if any !!!
		if (SETSIZE_BOX_SELECTED) {
			SETSIZE_BOX_SELECTED = false;
			sizeFrame.removeAllListeners();
			sketchBench.remove(sizeFrame);
			sketchBench.updateUI();
		} else if (SETLOC_BOX_SELECTED) {
			SETLOC_BOX_SELECTED = false;
			sizeFrame.removeAllListeners();
			sketchBench.remove(sizeFrame);
			sketchBench.updateUI();
		}
		
		// right on graphs if graphs exist
		if (graph != null) {
			// then mouse is inside of a particular graph
			// work must be done : check for kill box, drag box or resize box
			Rectangle dragbox = graph.getDragBox();
			Rectangle resizebox = graph.getResizeBox();
			Rectangle killbox = graph.getKillBox();
			Rectangle setsizebox = graph.getSizeBox();
			Rectangle setlocationbox = graph.getLocationBox();
			int origX = me.getX();
			int origY = me.getY();
			int xI = graph.getXI();
			int yI = graph.getYI();
			// Box rectangles are relative to the frame, so each is shifted by the frame origin xI,
			// yI; left edges are excluded and top edges included, and where boxes overlap the
			// first test in this chain wins.
			if ((origX > xI + killbox.getX())
					&& (origX < (xI + killbox.getX() + killbox.getWidth()))
					&& (origY >= yI + killbox.getY())
					&& (origY < (yI + killbox.getY() + killbox.getHeight()))) {
				// kill the graph here
				sketchBench.removeGraph(graph);
				graph = null;
				sketchBench.repaint();
				DRAG_BOX_SELECTED = false;
				RESIZE_BOX_SELECTED = false;
				return;
			} else if ((origX > xI + setsizebox.x)
					&& (origX < (xI + setsizebox.x + setsizebox.width))
					&& (origY >= yI + setsizebox.y)
					&& (origY < (yI + setsizebox.y + setsizebox.height))) {
				// set the size of the current graph
				SETSIZE_BOX_SELECTED = true;
				// Shows the frame's current size beside the size box; a commit applies the typed
				// dimension and both callbacks end in release. Unlike the drag and resize branches
				// this one does not return, so the checks after the box tests still run.
				sizeFrame.setSizeFrameParent(sketchBench);
				sizeFrame.setGraphDimensionDisplay(graph.getSize());
				sizeFrame.addSizeActionListener(new SizeActionListener() {
					public void sizeActionCanceled(SizeActionEvent me) {
						release();
					}

					public void sizeCommited(SizeActionEvent me) {
						Dimension dim = me.getSize();
						graph.setSize(dim);
						release();
					}
				});
				sketchBench.add(sizeFrame);
				sizeFrame.setBounds(xI + setsizebox.x + 10, yI + setsizebox.y,
						140, 55);
			} else if ((origX > xI + setlocationbox.x)
					&& (origX < (xI + setlocationbox.x + setlocationbox.width))
					&& (origY >= yI + setlocationbox.y)
					&& (origY < (yI + setlocationbox.y + setlocationbox.height))) {
				// set the location of the current graph
				SETLOC_BOX_SELECTED = true;
				sizeFrame.setSizeFrameParent(sketchBench);
				sizeFrame.setDisplay("X:", graph.getXI() - xoffset, "Y:", graph
						.getYI()
						- yoffset);
				sizeFrame.addSizeActionListener(new SizeActionListener() {
					public void sizeActionCanceled(SizeActionEvent me) {
						release();
					}

					public void sizeCommited(SizeActionEvent me) {
						Dimension dim = me.getSize();
						graph.setLocation(dim.width + xoffset, dim.height
								+ yoffset);
						release();
					}
				});
				sketchBench.add(sizeFrame);
				sizeFrame.setBounds(xI + setlocationbox.x + 10, yI
						+ setlocationbox.y, 140, 55);
			} else if ((origX > xI + dragbox.getX())
					&& (origX < (xI + dragbox.getX() + dragbox.getWidth()))
					&& (origY >= yI + dragbox.getY())
					&& (origY < (yI + dragbox.getY() + dragbox.getHeight()))) {
				// drag the graph with it
				// calculate offset for drag bar
				offsetx = xI - origX;
				offsety = yI - origY;
				// The offset is origin minus press point, so the grab point stays under the
				// cursor: a frame at x 100 pressed at 130 gives -30, and a drag to 200 puts it at
				// 170.
				DRAG_BOX_SELECTED = true;
				return;
			} else if ((origX > xI + resizebox.getX())
					&& (origX < (xI + resizebox.getX() + resizebox.getWidth()))
					&& (origY >= yI + resizebox.getY())
					&& (origY < (yI + resizebox.getY() + resizebox.getHeight()))) {
				// resize the graph with it
				offsetx = xI - origX;
				offsety = yI - origY;
				RESIZE_BOX_SELECTED = true;
				return;
			} else {
				this.graph.setSelected(true);
				SIMPLY_SELECT = true;
				return;
			}
		}
		// Presses outside the main window do nothing further.
		if (!sketchBench.inMainGraphBounds(me.getX(), me.getY())) {
			return;
		}
		if (sketchBench.getGraph(me.getX(), me.getY()) != null) {
			sketchBench.updateTools(sketchBench.getGraph(me.getX(), me.getY()));
			graph = sketchBench.getGraph(me.getX(), me.getY());
			return;
		}
		// if locked - do not permit this action
		if (sketchBench.getLocked()) {
			return;
		}
		// The new frame starts at the press point with zero size and in resize mode, so dragging
		// sets its size to cursor minus origin; a plain click leaves it 0 by 0, and mouseReleased
		// then deletes it.
		graph = new zenvonix.XMGraph(me.getX(), me.getY());
		sketchBench.addGraph(graph);
		// select this graph as default
		sketchBench.selectGraph(graph);
		origx = me.getX();
		origy = me.getY();
		RESIZE_BOX_SELECTED = true;
		this.graph.setBounds(me.getX(), me.getY(), Math.abs(origx - me.getX()),
				Math.abs(origy - me.getY()));
		sketchBench.repaint();
	}

	public void mouseReleased(MouseEvent me) {
		DRAG_BOX_SELECTED = false;
		RESIZE_BOX_SELECTED = false;
		currentX = 0;
		currentY = 0;
		if (graph != null) {
			// Together the two tests remove any frame narrower or shorter than 15 pixels, e.g. 40
			// by 10; the listener is then called with null.
			if ((graph.getWidth() <= 14) && (graph.getHeight() <= 14)) {
				sketchBench.removeGraph(graph);
				graph = null;
				sketchBench.repaint();
			}
			else if ((graph.getWidth() < 15) || (graph.getHeight() < 15)) {
				sketchBench.removeGraph(graph);
				graph = null;
				sketchBench.repaint();
			}
			if (graphListener != null) { // invoke selected listener
				graphListener.updateGraph(graph);
			}
		}
	}

	public void mouseDragged(MouseEvent me) {
		currentX = me.getX();
		currentY = me.getY();
		if (SETSIZE_BOX_SELECTED) {
			return;
		}
		if (SETLOC_BOX_SELECTED) {
			return;
		}
		if (SIMPLY_SELECT) {
			return;
		}
		if (graph == null) {
			return;
		}
		if (graph.getLocked()) {
			return;
		}
		// drag the graph
		if (DRAG_BOX_SELECTED) {
			int xstart = currentX + offsetx;
			int ystart = currentY + offsety;
			// keep the graph inside the main window
			if (xstart < sketchBench.getMainWindow().getXI()) {
				xstart = sketchBench.getMainWindow().getXI();
			}
			if ((ystart + graph.getHeight()) >= (sketchBench
					.getMainWindow().getHeight() + sketchBench.getOffSetY())) {
				ystart = sketchBench.getMainWindow().getHeight()
						+ sketchBench.getOffSetY() - graph.getHeight();
			}
			if (ystart < sketchBench.getOffSetY()) {
				ystart = sketchBench.getOffSetY();
			}
			if ((xstart + graph.getWidth()) > (sketchBench.getOffSetX() + sketchBench
					.getMainWindow().getWidth())) {
				xstart = sketchBench.getOffSetX()
						+ sketchBench.getMainWindow().getWidth()
						- graph.getWidth();
			}

			graph.setLocation(xstart, ystart);
			sketchBench.updateGraphListener(graph);
			sketchBench.repaint();
			return;
		}
		// resize the graph
		if (RESIZE_BOX_SELECTED) {
			int xstart = currentX + offsetx;
			int ystart = currentY + offsety;
			XMGraph frame = sketchBench.getMainWindow();
			// The cursor is capped by the main frame's right and bottom values, derived from
			// getxmax and getymin, before the size becomes cursor minus frame origin.
			if (currentX > frame.X(frame.getxmax())) {
				currentX = frame.X(frame.getxmax());
			}
			if (currentY > frame.Y(frame.getymin())) {
				currentY = frame.Y(frame.getymin());
			}
			graph.setSize(new Dimension(currentX - graph.getXI(), currentY
					- graph.getYI()));
			sketchBench.repaint();
			return;
		}
		if (graph == null) {
			return;
		}
		// Bounds start at the stored press point origx, origy, which only the new-frame path sets;
		// absolute distances keep the size positive when dragging left or up, while the origin
		// stays put.
		int wT = Math.abs(origx - me.getX());
		int wH = Math.abs(origy - me.getY());
		graph.setBounds(origx, origy, wT, wH);
		sketchBench.repaint();
		if (graphListener != null) { // invoke selected listener
			graphListener.updateSelected();
		}
	}

	private void updateListenersSize(int width, int height) {
		// invoke listeners ..
		if (graphListener != null) { // invoke selected listener
			graphListener.updateSelected();
		}
	}

	public void mouseMoved(MouseEvent me) {
		currentX = me.getX();
		currentY = me.getY();
		sketchBench.highlight(me.getX(), me.getY());
		// check if inside a editable text object
		if (sketchBench.isInsideText(me.getX(), me.getY())) {
			sketchBench.setEditable(me.getX(), me.getY());
		}
	}

	public void paint(Graphics g) {
		if (graph != null) {
			graph.paint(g);
		}
	}

	public int getCurrentX() {
		return currentX;
	}

	public int getCurrentY() {
		return currentY;
	}

	/**
	 * Removes the dialog and deselects the frame, leaving the size and location flags and the
	 * dialog's listeners for the next mousePressed to clear.
	 */
	public void release() {
		sketchBench.remove(sizeFrame);
		if (graph != null) {
			graph.setSelected(false);
		}
		sketchBench.repaint();
	}

}
