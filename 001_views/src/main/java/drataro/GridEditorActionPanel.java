/*
 * Edits one Grid through two views of the same object: a property table fed by a
 * GridPropertyDelegator wrapper, and a GridDisplay that draws the grid's rectangle with lines a
 * tenth of each range apart. Pressing or dragging on the display passes the pointer position to
 * the grid as its dimension and repaints. The File menu and a button save the grid. Loading copies
 * another grid's ranges and bounds into the existing object, then refreshes both views.
 */
package drataro;

import zalveria.Grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import widgets.ActionPanel;
import widgets.PropertyPanelList;
import widgets.SmallScrollBar;

public class GridEditorActionPanel extends ActionPanel {
	private Grid grid = new Grid();
	private GridDisplay gridDisplay = new GridDisplay(this);
	private PropertyPanelList propertyPanel = new PropertyPanelList("Grid Editor");

	/**
	 * setGrid must run before buildlayout, because the Save button built there captures getGrid()
	 * at that moment; in the other order it would save the field's initial grid instead of g.
	 */
	public GridEditorActionPanel(Grid g) {
		setGrid(g);
		buildlayout();
		setPreferredSize(new Dimension(240, 200));
	}

	private void setGrid(Grid g) {
		gridDisplay.setDisplayGrid(g);
		grid = g;

		// The property panel takes a list of beans, and this one-element list makes the table read
		// and edit the given grid through the delegator.
		GridPropertyDelegator gpd_ = new GridPropertyDelegator(grid);
		Vector o_ = new Vector();
		o_.addElement(gpd_);

		// now update the property panel
		propertyPanel.updateTable(o_);
	}

	public Grid getGrid() {
		return grid;
	}

	public Vector getMenus() {
		Vector smenus = new Vector();
		JMenu menu_ = new JMenu("File");

		JMenuItem closeItem = new JMenuItem("Close");
		closeItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Hides rather than disposes the enclosing window, so it can be shown again;
				// nothing happens when no parent window is found.
				Window win__ = getParentWindow();

				if (win__ != null) {
					win__.setVisible(false);
				}
			}
		});

		JMenuItem saveitem_ = new JMenuItem("Save Grid");
		// The listener keeps the Grid reference taken now. Loading writes into that same object
		// instead of replacing it, so later saves still write the current values.
		saveitem_.addActionListener(new SaveGridStateActionListener(getGrid()));
		
		JMenuItem loaditem_ = new JMenuItem("Load Grid");
		final LoadGridStateActionListener loader = new LoadGridStateActionListener();
		// the loaded values go into the owner's grid
		loaditem_.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				loader.actionPerformed(ae);
				Grid loaded = loader.getGrid();
				// Null means nothing has been loaded yet, and the panel is left unchanged.
				if (loaded == null) return;
				grid.setxmin(loaded.getxmin());
				grid.setxmax(loaded.getxmax());
				grid.setymin(loaded.getymin());
				grid.setymax(loaded.getymax());
				grid.setBounds(loaded.getXi(), loaded.getYi(), loaded.getWidth(), loaded.getHeight());
				grid.rescale();
				// Rebuilds the property table so it shows the copied values.
				setGrid(grid);
				repaintGrid();
			}
		});

		menu_.add(saveitem_);
		menu_.add(loaditem_);
		menu_.addSeparator();
		menu_.add(closeItem);
		smenus.addElement(menu_);

		return smenus;
	}

	private void buildlayout() {
		// Horizontal layout: the property table comes first, then a vertical column holding the
		// scrolling display above the Save button.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		JScrollPane scroll = SmallScrollBar.createScrollPane(gridDisplay);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		JButton saveState_ = new JButton("Save Grid");
		saveState_.addActionListener(new SaveGridStateActionListener(getGrid()));
		panel.add(scroll);
		panel.add(saveState_);
		add(propertyPanel);
		add(panel);
	}

	/**
	 * repaint the grid display
	 */
	public void repaintGrid() {
		gridDisplay.repaint();
	}

	/**
	 * This is a mouse listener for this class
	 *
	 */
	static class GridSizeMouseListener extends MouseMotionAdapter
		implements MouseListener {
		private final GridEditorActionPanel owner;

		GridSizeMouseListener(GridEditorActionPanel owner) {
			this.owner = owner;
		}

		public void mouseClicked(MouseEvent ev) {
		}

		/**
		 * Passes the pointer's pixel coordinates to setDimension; with no grid the display is only
		 * repainted.
		 */
		public void mousePressed(MouseEvent ev) {
			int x = ev.getX();
			int y = ev.getY();

			if (owner.grid != null) {
				owner.grid.setDimension(x, y);
			}

			owner.repaintGrid();
		}

		public void mouseReleased(MouseEvent ev) {
		}

		public void mouseEntered(MouseEvent ev) {
		}

		public void mouseExited(MouseEvent ev) {
		}

		public void mouseDragged(MouseEvent ev) {
			int x = ev.getX();
			int y = ev.getY();

			if (owner.grid != null) {
				owner.grid.setDimension(x, y);
			}

			owner.repaintGrid();
		}
	}

	/**
	 * dgrid is the grid being drawn. It stays null until setDisplayGrid is called, and while it is
	 * null, painting and preferred size fall back to plain panel behavior.
	 */
	static class GridDisplay extends JPanel {
		Grid dgrid;
		private final GridEditorActionPanel owner;

		GridDisplay(GridEditorActionPanel owner) {
			this.owner = owner;
			this.dgrid = null;

			// One listener object serves both press and drag events.
			GridSizeMouseListener listener = new GridSizeMouseListener(owner);
			addMouseListener(listener);
			addMouseMotionListener(listener);
		}

		public void setDisplayGrid(Grid grid) {
			this.dgrid = grid;
		}

		public void setBounds(int x1, int y1, int x2, int y2) {
			super.setBounds(x1, y1, x2, y2);
		}

		public void paintComponent(Graphics g) {
			int w = getSize().width;
			int h = getSize().height;
			g.setColor(Color.white);
			g.fillRect(0, 0, w, h);

			if (dgrid != null) {
				g.setColor(Color.black);
				g.drawRect(dgrid.getXi(), dgrid.getYi(), dgrid.getWidth(), dgrid.getHeight());

				// Grid lines are a tenth of each range apart. For xmin 0 and xmax 100, dx is 10,
				// and vertical lines fall at 0, 10, ... 90 in grid units, mapped to pixels by X.
				// When xmax does not exceed xmin, no lines are drawn.
				double dx = (dgrid.getxmax() - dgrid.getxmin()) / (double) 10;
				double dy = (dgrid.getymax() - dgrid.getymin()) / (double) 10;
				// The endpoints are the pixel positions of the range ends, so each line spans the
				// whole opposite range.
				int x2i = dgrid.X(dgrid.getxmax());
				int y2i = dgrid.Y(dgrid.getymax());
				int x1i = dgrid.X(dgrid.getxmin());
				int y1i = dgrid.Y(dgrid.getymin());

				/* Draw the vertical lines */
				for(double x = dgrid.getxmin(); x < dgrid.getxmax(); x += dx) {
					g.drawLine(dgrid.X(x), y1i, dgrid.X(x), y2i);
				}

				/* Draw the horizontal lines */
				for(double y = dgrid.getymin(); y < dgrid.getymax(); y += dy) {
					g.drawLine(x1i, dgrid.Y(y), x2i, dgrid.Y(y));
				}
			}
		}

		/**
		 * Reporting the grid's pixel size lets the scroll pane scroll over the whole grid.
		 */
		public Dimension getPreferredSize() {
			if (dgrid != null) {
				return new Dimension(dgrid.getWidth(), dgrid.getHeight());
			}

			return super.getPreferredSize();
		}
	}
}
