/*
 * Turns mouse input on the sketch bench into selection, moving, resizing and removal of graphs. A
 * press picks the graph under the pointer, updates the selection, then tests the pointer against
 * that graph's kill, drag and resize boxes. The flags and offsets set there decide what later
 * drags do, so a drag acts only after a press. release, called from outside, records an undo
 * state, clears the selection and resets the flags.
 */
package selbeNex;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Date;

import util.ApplicationConstants;

import widgets.SizeFrame;

import zenvonix.XMGraph;

/**
 * this class handles selecting, moving, resizing and removing
 * the graphs on the sketch bench
 *
 */
public class EditManager extends MouseAdapter implements MouseMotionListener {
	private SketchBench bench = null;
	private XMGraph graph = null;
	private int prevx = -1;
	private int prevy = -1;
	private XMGraph selectedGraph = null;
	private boolean DRAG_BOX_SELECTED = false;
	private boolean RESIZE_BOX_SELECTED = false;
	private boolean SETSIZE_BOX_SELECTED = false;
	private int offsetx = 0;
	private int offsety = 0;
	/**
	 * Static, so every edit manager shares one size frame.
	 */
	private static SizeFrame sizeFrame = new SizeFrame();

	/**
	 * create a new edit manager
	 */
	public EditManager(SketchBench bench) {
		this.bench = bench;
	}

	/**
	 * saves the current state
	 */
	public void pushState(String extra) {
		bench.pushState(extra);
	}

	public void mousePressed(MouseEvent e) {
		DRAG_BOX_SELECTED = false;
		RESIZE_BOX_SELECTED = false;

		// The graph under the pointer, or null over empty space; pressing the graph that is
		// already selected changes no selection.
		XMGraph dgraph_ = bench.getGraph(e.getX(), e.getY());	

		/*Unselect current */
		if ((graph != null) && (dgraph_ == null)) {
			graph.setSelected(false);
			graph = null;
			bench.repaint();
		} else if ((graph == null) && (dgraph_ != null)) {
			/* Select "this" */
			graph = dgraph_;

			if ( graph !=null ){
				bench.selectGraph(graph);
			}

			bench.repaint();
		} else if (dgraph_ != graph) {
			/* Select new object */
			graph.setSelected(false);
			graph = dgraph_;
			bench.selectGraph(graph);
			bench.repaint();
		}

		if (graph != null) {
			Rectangle dragBox_ = graph.getDragBox();
			Rectangle resizeBox_ = graph.getResizeBox();
			Rectangle killBox_ = graph.getKillBox();
			Rectangle sizeBox_ = graph.getSizeBox();

			int x = e.getX();
			int y = e.getY();
			int xi = graph.getXI();
			int yi = graph.getYI();

			Log.out(new StringBuffer()
					.append(" the size bodx is :  ")
					.append(sizeBox_.toString()).toString());

			// The box rectangles are relative to the graph's origin, hence the added xi and yi.
			// The kill box is tested first, so it wins wherever it overlaps the other boxes.
			if ((x > xi + killBox_.getX()) &&
					(x < (xi + killBox_.getX() +
					      killBox_.getWidth())) &&
					(y >= yi + killBox_.getY()) &&
					(y < (yi + killBox_.getY() +
					      killBox_.getHeight()))) {
				// handle the frame's closeAction here...
				Date date = new Date();
				String current_date =
					ApplicationConstants.formatter.format(date);
				// The state is pushed before the graph is removed, so the saved state still holds
				// it.
				pushState(new StringBuffer()
						.append("RemFrame:")
						.append(current_date)
						.toString());

				bench.removeGraph(graph);
				graph = null;
				bench.repaint();
				DRAG_BOX_SELECTED = false;
				RESIZE_BOX_SELECTED = false;
			} else if ((x > xi + dragBox_.getX()) &&
					(x < (xi + dragBox_.getX() +
					      dragBox_.getWidth())) &&
					(y >= yi + dragBox_.getY()) &&
					(y < (yi + dragBox_.getY() +
					      dragBox_.getHeight()))) {
				/* Drag the object around */
				offsetx = xi - x;
				offsety = yi - y;
				DRAG_BOX_SELECTED = true;
			} else if ((x > xi + resizeBox_.getX()) &&
					(x < (xi + resizeBox_.getX() +
					      resizeBox_.getWidth())) &&
					(y >= yi + resizeBox_.getY()) &&
					(y < (yi + resizeBox_.getY() +
					      resizeBox_.getHeight()))) {
				offsetx = xi - x;
				offsety = yi - y;
				RESIZE_BOX_SELECTED = true;
			}
		}

		bench.repaint();
	}

	public void mouseMoved(MouseEvent e) {
		prevx = e.getX();
		prevy = e.getY();
	}

	public void mouseDragged(MouseEvent e) {
		if (graph == null)
			return;

		Rectangle dragbox_ = graph.getDragBox();

		int x = e.getX();
		int y = e.getY();
		int xi = graph.getXI();
		int yi = graph.getYI();

		if (DRAG_BOX_SELECTED) {
			// handle the edit action here
			int xx = x + offsetx;
			int yy = y + offsety;

			// stop it at the border
			if (xx < bench.getMainWindow().getXI()) {
				xx = bench.getMainWindow().getXI();
			}

			if (yy < 0) {
				yy = 0;
			}

			if (yy > bench.getMainWindow().getHeight()) {
				yy = bench.getMainWindow().getHeight();
			}

			// Keeps the graph's bottom edge from rising above the main window's top plus the
			// bench's vertical offset.
			if (yy + graph.getHeight() <
					bench.getOffSetY() + bench.getMainWindow().getYI()) {
				yy = bench.getMainWindow().getYI() + bench.getOffSetY() -
					graph.getHeight();
			}

			// Holds the right edge inside offSetX plus the main window width: with offset 0, width
			// 800 and a graph 200 wide, xx 650 becomes 600.
			if ((xx + graph.getWidth()) >
					(bench.getOffSetX() + bench.getMainWindow().getWidth())) {
				xx = bench.getOffSetX() + bench.getMainWindow().getWidth() -
					graph.getWidth();
			}

			graph.setLocation(xx, yy);
			bench.updateGraphListener(graph);
			bench.repaint();
			prevx = e.getX();
			prevy = e.getY();
		} else if (RESIZE_BOX_SELECTED) {
			int xx = x + offsetx;
			int yy = y + offsety;

			// Resizing ignores the offsets. The new size is the pointer minus the graph's origin,
			// so with origin (100, 50) and the pointer at (300, 200) the graph becomes 200 by 150.
			graph.setSize(new Dimension((x - graph.getXI()),
					(y - graph.getYI())));
			bench.updateGraphListener(graph);
			bench.repaint();
		}
	}

	public void release() {
		if (graph != null) {
			Date date = new Date();
			String current_date = ApplicationConstants.formatter.format(date);
			// Each release with a selection records an EditFrame state stamped with the current
			// date before the graph is deselected.
			pushState(new StringBuffer()
					.append("EditFrame:")
					.append(current_date)
					.toString());

			graph.setSelected(false);
			bench.remove(sizeFrame);
			graph = null;
			bench.repaint();
		}

		DRAG_BOX_SELECTED = false;
		RESIZE_BOX_SELECTED = false;
		SETSIZE_BOX_SELECTED = false;
	}
}
