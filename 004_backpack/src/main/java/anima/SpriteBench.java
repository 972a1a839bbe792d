/*
 * Holds an ordered list of views and paints an optional light grey grid, then every view in list
 * order, then whatever the current mouse manager draws, so later views and the manager appear on
 * top. Hit lookups walk the list from the end to match that stacking. A timer repaints
 * periodically once start is called. Grid settings can be copied out to and restored from a
 * SpriteBenchSerializable, and restoring with objects appends them to the current list.
 */
package anima;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.Timer;

import zalveria.Grid;

/**
 * A panel that draws AnimaViews on a grid and hands the mouse to a
 * SketchBenchMouseManager. With a fixed grid the grid keeps its own size and
 * the bench takes it; otherwise the grid follows the bench.
 */
public class SpriteBench extends JPanel {

	/**
	 * Paint order is list order; the last element is topmost and is also what getRootView returns.
	 */
	private Vector objects = new Vector();
	private Grid grid = new Grid(0, 0, 100, 100, 600, 120);
	private boolean gridVisible = false;
	private boolean fixedGrid = false;
	private SketchBenchMouseManager mouseManager;
	/**
	 * Swing timers fire on the event thread; every 100 ms gives ten repaints a second.
	 */
	private Timer repainter = new Timer(100, e -> repaint());

	public SpriteBench() {
		setBackground(Color.white);
		grid.setInset(0, 0);
		grid.rescale();
		setPreferredSize(grid.size());
	}

	/** repaints the bench ten times a second, so highlights and moves show */
	public void start() {
		repainter.start();
	}

	public void setMouseManager(SketchBenchMouseManager manager) {
		// The old manager's listeners are detached before the new one is attached, so only one
		// manager receives the bench's mouse events; a null manager just clears them.
		if (mouseManager instanceof MouseListener) removeMouseListener((MouseListener) mouseManager);
		if (mouseManager instanceof MouseMotionListener) removeMouseMotionListener((MouseMotionListener) mouseManager);
		mouseManager = manager;
		if (manager instanceof MouseListener) addMouseListener((MouseListener) manager);
		if (manager instanceof MouseMotionListener) addMouseMotionListener((MouseMotionListener) manager);
	}

	public SketchBenchMouseManager getMouseManager() {
		return mouseManager;
	}

	public void setFixedGrid(boolean fixed) {
		fixedGrid = fixed;
	}

	public Grid getGrid() {
		return grid;
	}

	public void setGrid(Grid grid) {
		this.grid = grid;
		// Every view is pointed at the new grid so its later painting and hit tests use it.
		for (int i = 0; i < objects.size(); i++)
			((AnimaView) objects.elementAt(i)).updateGrid(grid, false);
		// Only a fixed grid dictates the preferred size; a free grid is instead resized to the
		// bench in setBounds.
		if (fixedGrid) setPreferredSize(grid.size());
		revalidate();
		repaint();
	}

	public boolean getGridVisible() {
		return gridVisible;
	}

	public void setGridVisible(boolean visible) {
		gridVisible = visible;
		repaint();
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		// A free grid is reset to the new pixel bounds; a fixed grid keeps its own extent and only
		// rescales.
		if (!fixedGrid) grid.setBounds(0, 0, width, height);
		else grid.rescale();
	}

	public void addRootObject(AnimaView view) {
		objects.addElement(view);
		view.updateGrid(grid, false);
		repaint();
	}

	public AnimaView getRootView() {
		// Null when the bench holds no objects.
		return objects.isEmpty() ? null : (AnimaView) objects.lastElement();
	}

	public void removeAllObjects() {
		objects.removeAllElements();
		repaint();
	}

	/** the bench keeps no animation paths; there is nothing to remove */
	public void removeAllPaths() {
	}

	public Vector getObjects() {
		return objects;
	}

	/** the topmost object under the screen point, or null */
	public AnimaView getObject(int x, int y) {
		// Searches from the end, so where views overlap the one painted last wins.
		for (int i = objects.size() - 1; i >= 0; i--) {
			AnimaView view = (AnimaView) objects.elementAt(i);
			if (view.isHot(x, y)) return view;
		}
		return null;
	}

	public AnimaView getUnlockedObject(int x, int y) {
		for (int i = objects.size() - 1; i >= 0; i--) {
			AnimaView view = (AnimaView) objects.elementAt(i);
			// Locked views are passed over, so a click can reach an unlocked view beneath them.
			if (!view.getLocked() && view.isHot(x, y)) return view;
		}
		return null;
	}

	public void selectAllObjects(boolean select) {
		for (int i = 0; i < objects.size(); i++)
			((AnimaView) objects.elementAt(i)).setHighlight(select);
	}

	public SpriteBenchSerializable getSerializableObjectNoPathsNoViews() {
		SpriteBenchSerializable s = new SpriteBenchSerializable();
		s.grid = grid;
		s.gridVisible = gridVisible;
		s.fixedGrid = fixedGrid;
		return s;
	}

	public void setSerializableObjectNoPathsNoViews(SpriteBenchSerializable s) {
		// The flags are set before setGrid, which reads fixedGrid to decide whether to adopt the
		// grid's size; a null grid keeps the current one.
		fixedGrid = s.fixedGrid;
		gridVisible = s.gridVisible;
		if (s.grid != null) setGrid(s.grid);
	}

	public void setSerializableObject(SpriteBenchSerializable s) {
		setSerializableObjectNoPathsNoViews(s);
		// Objects are added to those already present; call removeAllObjects first to replace them.
		for (int i = 0; i < s.objects.size(); i++)
			addRootObject((AnimaView) s.objects.elementAt(i));
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (gridVisible) {
			g.setColor(Color.lightGray);
			// Grid lines fall every 10 world units from min to max along each axis.
			for (double x = grid.getxmin(); x <= grid.getxmax(); x += 10)
				g.drawLine(grid.X(x), grid.Y(grid.getymin()), grid.X(x), grid.Y(grid.getymax()));
			for (double y = grid.getymin(); y <= grid.getymax(); y += 10)
				g.drawLine(grid.X(grid.getxmin()), grid.Y(y), grid.X(grid.getxmax()), grid.Y(y));
		}
		for (int i = 0; i < objects.size(); i++)
			((AnimaView) objects.elementAt(i)).paint(g);
		// The manager draws last, over the grid and all views.
		if (mouseManager != null) mouseManager.display(g);
	}
}
