/*
 * Holds ten columns of four transition-metal atoms taken from Periodic_Table's static fields and
 * draws them as a grid in the table's coordinates. select and deselect move the highlight, saving
 * the old cell in prevX, prevY and previousAtom. update uses that shared state to repaint just the
 * old and new cells, while paint redraws the whole block.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class transtionMetals extends atoms.Group {
	static final int MAX_COLUMNS = 10;
	public static final int MAX = 4;
	int onY, onX, prevX, prevY;

	int[] groupNumber = new int[MAX_COLUMNS];
	Atom[][] atom = new Atom[MAX_COLUMNS][MAX];

	public transtionMetals(Periodic_Table p) {

		super(p);
		maxAtoms = MAX;
		// groupNumber gets 3 for column 0, rising to 12 for column 9.
		int i = 3;
		name = "Transition metals";
		for (int j = 0; j < MAX_COLUMNS; j++) {
			groupNumber[j] = i;
			i++;
		}
		initialize();
	}

	private void initialize() {
		back = new Color(200, 200, 200);
		front = new Color(200, 100, 100);
		offSet = 3;
		atom[0][0] = Periodic_Table.Sc;
		atom[0][1] = Periodic_Table.Y;
		atom[0][2] = Periodic_Table.Lu;
		atom[0][3] = Periodic_Table.Lr;
		atom[1][0] = Periodic_Table.Ti;
		atom[1][1] = Periodic_Table.Zr;
		atom[1][2] = Periodic_Table.Hf;
		atom[1][3] = Periodic_Table.Rf;
		atom[2][0] = Periodic_Table.V;
		atom[2][1] = Periodic_Table.Nb;
		atom[2][2] = Periodic_Table.Ta;
		atom[2][3] = Periodic_Table.Ha;

		atom[3][0] = Periodic_Table.Cr;
		atom[3][1] = Periodic_Table.Mo;
		atom[3][2] = Periodic_Table.W;
		atom[3][3] = Periodic_Table.Sg;
		atom[4][0] = Periodic_Table.Mn;
		atom[4][1] = Periodic_Table.Tc;
		atom[4][2] = Periodic_Table.Re;
		atom[4][3] = Periodic_Table.Ns;
		atom[5][0] = Periodic_Table.Fe;
		atom[5][1] = Periodic_Table.Ru;
		atom[5][2] = Periodic_Table.Os;
		atom[5][3] = Periodic_Table.Hs;
		atom[6][0] = Periodic_Table.Co;
		atom[6][1] = Periodic_Table.Rh;
		atom[6][2] = Periodic_Table.Ir;
		atom[6][3] = Periodic_Table.Mt;
		atom[7][0] = Periodic_Table.Ni;
		atom[7][1] = Periodic_Table.Pd;
		atom[7][2] = Periodic_Table.Pt;
		atom[7][3] = Periodic_Table.Uun;
		atom[8][0] = Periodic_Table.Cu;
		atom[8][1] = Periodic_Table.Ag;
		atom[8][2] = Periodic_Table.Au;
		atom[8][3] = Periodic_Table.Uuu;
		atom[9][0] = Periodic_Table.Zn;
		atom[9][1] = Periodic_Table.Cd;
		atom[9][2] = Periodic_Table.Hg;
		atom[9][3] = Periodic_Table.Uub;

		// attach runs on every cell, so each of the forty slots must hold an atom by this point.
		for (int i = 0; i < MAX_COLUMNS; i++)
			for (int j = 0; j < MAX; j++)
				atom[i][j].attach(p);
	}

	public void select(int x, int y) {
		// check for legal select
		x -= 2; // adjust so that the first column of this group is 1
		// Rows are flipped, then both indexes are made zero-based: x 3 and y 3 give onX 0 and onY
		// 0, while y 0 gives onY 3.
		y = maxAtoms - y;

		if ((y > maxAtoms) || (x < 0))
			return;

		// The old selection is saved so update can repaint it in the plain colour before
		// highlighting the new one.
		if (onAtom != null) {
			onAtom.deselect();
			prevX = onX;
			prevY = onY;
			previousAtom = onAtom;
		}
		onX = x - 1;
		onY = y - 1;
		onAtom = atom[onX][onY];
		onAtom.select();
		select = true;
	}

	public void deselect() {
		if (onAtom == null)
			return;
		onAtom.deselect();
		// onAtom stays set; the unselected branch of update repaints this cell from the saved
		// position.
		previousAtom = onAtom;
		prevY = onY;
		prevX = onX;
		select = false;
	}

	public String toString() {
		String s = "";

		switch (onX) {
		case 0:
			s = "IIIB";
			break;
		case 1:
			s = "IVB";
			break;
		case 2:
			s = "VB";
			break;
		case 3:
			s = "VIB";
			break;
		case 4:
			s = "VIIB";
			break;
		// Columns 5, 6 and 7 share the VIIIB label; before any selection onX is 0, giving IIIB.
		case 5:
			s = "VIIIB";
			break;
		case 6:
			s = "VIIIB";
			break;
		case 7:
			s = "VIIIB";
			break;
		case 8:
			s = "IB";
			break;
		case 9:
			s = "IIB";
			break;
		}

		return name + " " + s;
	}

	public void update(Graphics g) {

		// Positions match paint: column onX sits at p.X(onX + 3) and row onY at p.Y(maxAtoms -
		// onY).
		x = p.X(onX + 3);
		y = p.Y(maxAtoms - onY);
		int y1 = p.Y(maxAtoms - prevY);
		int x1 = p.X(prevX + 3);
		if (select) {
			if (previousAtom != null) {
				g.setColor(front);
				g.clearRect(x1 - offSet, y1 - offSet, p.gridWidth, p.gridHeight);
				g.fill3DRect(x1 - offSet, y1 - offSet, p.gridWidth, p.gridHeight, true);
				previousAtom.paint(g, x1, y1, offSet);
				// Cleared so the old cell is repainted only once across later updates.
				previousAtom = null;
			}
			g.setColor(selectColor);
			g.clearRect(x - offSet, y - offSet, p.gridWidth, p.gridHeight);
			g.fill3DRect(x - offSet, y - offSet, p.gridWidth, p.gridHeight, true);
			onAtom.paint(g, x, y, offSet);

		} else { // not selected
			g.setColor(front);
			// Uses the current column with the previous row; after deselect both name the same
			// cell.
			g.clearRect(x - offSet, y1 - offSet, p.gridWidth, p.gridHeight);
			g.fill3DRect(x - offSet, y1 - offSet, p.gridWidth, p.gridHeight, true);
			if (previousAtom == null) {
				System.out.println(" The previous atom is null... returning ");
				return;
			}
			previousAtom.paint(g, x, y1, offSet);
		}
	}

	public void paint(Graphics g) {
		int x = p.X(3);
		for (int i = 0; i < MAX_COLUMNS; i++) {
			int y = p.Y(4);
			// Each cell gets a back-coloured shadow shifted by +offSet, then a raised front
			// rectangle at -offSet over it; row j sits at p.Y(4 - j).
			for (int j = 0; j < 4; j++) {
				g.setColor(back);
				y = p.Y(4 - j);
				g.fillRect(x + offSet, y + offSet, p.gridWidth, p.gridHeight);
				g.setColor(front);
				g.fill3DRect(x - offSet, y - offSet, p.gridWidth, p.gridHeight, true);
				atom[i][j].paint(g, x, y, offSet);
			}
			// Moves x to the next column, so column i is drawn at p.X(i + 3).
			x = p.X(i + 4);
		}
	}
}
