/*
 * Draws the lanthanide and actinide strip as a panel of its own and handles clicks on it. The
 * shared Atom constants are placed into a lanthanides group and an actinides group, which paint
 * their cells on a world grid of columns 1 to 19 and rows 0 to 2. A mouse press maps the point to
 * a world cell, clears the current selection here and in the main table, and selects the clicked
 * atom. It then shows that atom in the table's display and, when a Configuration is attached,
 * applies Aufbau filling for its atomic number. The onGroup and previous indices carry the
 * selection state from a click into the next paint.
 */
package atoms;

import atoms.thelantactinides.Ac;
import atoms.thelantactinides.Am;
import atoms.thelantactinides.Bk;
import atoms.thelantactinides.Ce;
import atoms.thelantactinides.Cf;
import atoms.thelantactinides.Cm;
import atoms.thelantactinides.Dy;
import atoms.thelantactinides.Er;
import atoms.thelantactinides.Es;
import atoms.thelantactinides.Eu;
import atoms.thelantactinides.Fm;
import atoms.thelantactinides.Gd;
import atoms.thelantactinides.Ho;
import atoms.thelantactinides.La;
import atoms.thelantactinides.Md;
import atoms.thelantactinides.Nd;
import atoms.thelantactinides.No;
import atoms.thelantactinides.Np;
import atoms.thelantactinides.Pa;
import atoms.thelantactinides.Pm;
import atoms.thelantactinides.Pr;
import atoms.thelantactinides.Pu;
import atoms.thelantactinides.Sm;
import atoms.thelantactinides.Tb;
import atoms.thelantactinides.Th;
import atoms.thelantactinides.Tm;
import atoms.thelantactinides.U;
import atoms.thelantactinides.Yb;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class lantactinides extends Convert {

	/**
	 * Index constants for the group array: clicks on world row 1 pick LANTHANIDES and clicks on
	 * row 0 pick ACTINIDES.
	 */
	public final static int MAX_GROUPS = 2;
	public final static int MAX_PERIODS = 2;
	public final static int MAX_ATOMS = 55;
	public final static int LANTHANIDES = 0;
	public final static int ACTINIDES = 1;

	// Initialize series:
	public final static Atom La = new La();
	public final static Atom Ce = new Ce();
	public final static Atom Pr = new Pr();
	public final static Atom Nd = new Nd();
	public final static Atom Pm = new Pm();
	public final static Atom Sm = new Sm();
	public final static Atom Eu = new Eu();
	public final static Atom Gd = new Gd();
	public final static Atom Tb = new Tb();
	public final static Atom Dy = new Dy();
	public final static Atom Ho = new Ho();
	public final static Atom Er = new Er();
	public final static Atom Tm = new Tm();
	public final static Atom Yb = new Yb();

	public final static Atom Ac = new Ac();
	public final static Atom Th = new Th();
	public final static Atom Pa = new Pa();
	public final static Atom U = new U();
	public final static Atom Np = new Np();
	public final static Atom Pu = new Pu();
	public final static Atom Am = new Am();
	public final static Atom Cm = new Cm();
	public final static Atom Bk = new Bk();
	public final static Atom Cf = new Cf();
	public final static Atom Es = new Es();
	public final static Atom Fm = new Fm();
	public final static Atom Md = new Md();
	public final static Atom No = new No();

	public int gridWidth, gridHeight;
	int groupWidth, groupHeight;
	public laGroup[] group;
	/**
	 * onGroup is the group holding the current selection; previous names a group whose cell must
	 * be restored on the next paint, and -1 means there is none.
	 */
	int previous, onGroup;
	Configuration ec;
	Periodic_Table pt;

	public lantactinides() {
		initialize();
		repaint();
	}

	public lantactinides(Periodic_Table pt) {
		this.pt = pt;
		initialize();
		repaint();
	}

	public Dimension getPreferredSize() {
		return new Dimension(120, 110);
	}


	public lantactinides(Configuration ec) {
		super();
		this.ec = ec;
		initialize();
		repaint();
	}

	/**
	 * The group array must exist before the groups are built. The world bounds are set only
	 * afterwards, so scaleTable then recomputes the mapping and the cell sizes from them.
	 */
	private void initialize() {
group = new laGroup[MAX_GROUPS];

		setInset(19);
		scale();
		setBackground(Color.white);
		addMouseListener(new MyLAMouseManager( this));
		group[LANTHANIDES] = new lanthanides(this);
		group[ACTINIDES] = new actinides(this);

		xmin = 1.0;
		xmax = 19.0;
		ymin = 0.0;
		ymax = 2.0;
		scaleTable();
	}

	private void scale() {
		Dimension d = size();
		width = d.width;
		height = d.height;
		double xLength = xmax - xmin;
		double yLength = ymax - ymin;
		rescale(xLength, yLength);
	}

	private void scaleTable() {
		scale();
		// Differences of mapped coordinates can come out negative, depending on the axis
		// direction, so each cell size is sign-flipped to keep it positive.
		gridWidth = X(1.0) - X(13.0) - 10;
		if (gridWidth < 0) {
			gridWidth = gridWidth * -1;
		}
		gridHeight = Y(2.0) - Y(0.0) - 10;
		if (gridHeight < 0) {
			gridHeight = gridHeight * -1;
		}
	}

	static class MyLAMouseManager extends MouseAdapter {

		private final lantactinides owner;

		MyLAMouseManager( lantactinides o) {
			owner = o;
		}

		public void mousePressed( MouseEvent _event) {
			int x = _event.getX();
			int y = _event.getY();
			int wx = owner.Xscreen_world(x);
			int wy = owner.Yscreen_world(y);
			// Presses that map to a negative world row are ignored before any selection state
			// changes.
			if (wy < 0) {
				return;
			}
			// The old selection here and in pt is cleared before the row is checked, so a press on
			// a row other than 0 or 1 clears the selection without selecting anything. pt must
			// already be set, by the Periodic_Table constructor or by setPointer.
			owner.group[owner.onGroup].deselect();
			owner.previous = owner.onGroup;
			owner.pt.deselect();
			if (wy == 1) {
				owner.onGroup = LANTHANIDES;
				// wx is the 1-based column; laGroup.select converts it to an index and ignores
				// columns outside the group.
				owner.group[owner.onGroup].select(wx);
				owner.repaint();
			} else if (wy == 0) {
				owner.onGroup = ACTINIDES;
				owner.group[owner.onGroup].select(wx);
				owner.repaint();
			} else {
				return;
			}

			owner.pt.display(owner.group[owner.onGroup].onAtom, owner.group[owner.onGroup].toString());
			if (owner.ec != null) {
				owner.ec.applyAufbau(owner.group[owner.onGroup].onAtom.number);
			}
		}
	}

	public void paintComponent( Graphics g) {
		size();
		scaleTable();
		g.setColor(Color.white);
		g.fillRect(0, 0, getSize().width, getSize().height);
		for (int gp = 0; gp < MAX_GROUPS; gp++) {
			group[gp].paint(g);
		}
		// When previous is -1 the method returns here, so the highlight pass below runs only on
		// paints that follow a click or a deselect.
		if (previous < 0 || previous > 2) {
			return;
		}
		// The previous group's cell is restored first and the current group is highlighted after
		// it, so when both are the same group the highlight ends up on top.
		if (group[previous] != null) {
			group[previous].update(g);
			previous = -1;
		}
		group[onGroup].update(g);
	}

	public void setPointer(Periodic_Table tab) {
		pt = tab;
	}

	/**
	 * Acts only while a selection exists; setting previous makes the next paint redraw the
	 * released cell in the front colour.
	 */
	public void deselect() {
		if (!group[onGroup].selected()) {
			return;
		}
		group[onGroup].deselect();
		previous = onGroup;
		repaint( );
	}


}
