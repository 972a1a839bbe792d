package atoms;

import java.awt.Color;
import java.awt.Graphics;

/** Lanthanides Group of the Periodic Table.
*
*/
class lanthanides extends laGroup {

	/** Constructor for the Group lanthanides.
	* @param   tab  Reference to the lantactinides table instance.
	*/
    public lanthanides(lantactinides tab) {
		super(tab);
		maxAtoms = MAX;
		name = "Lanthanides";
		groupNumber = 1;
		atom = new Atom[MAX];
		initialize();
	}

    private void initialize() {
		front = new Color(120, 91, 100);
		back = new Color(200, 200, 200);
		offSet = 3;
		atom[0] = lantactinides.La;
		atom[1] = lantactinides.Ce;
		atom[2] = lantactinides.Pr;
		atom[3] = lantactinides.Nd;
		atom[4] = lantactinides.Pm;
		atom[5] = lantactinides.Sm;
		atom[6] = lantactinides.Eu;
		atom[7] = lantactinides.Gd;
		atom[8] = lantactinides.Tb;
		atom[9] = lantactinides.Dy;
		atom[10] = lantactinides.Ho;
		atom[11] = lantactinides.Er;
		atom[12] = lantactinides.Tm;
		atom[13] = lantactinides.Yb;
		for (int i = 0; i < MAX; i++) {
			atom[i].attach(p);
		}
	}

    public void paint(Graphics g) {
		int y = p.Y(2.0);
		   for (int i = 0; i < MAX; i++) {
			g.setColor(back);
			int x = p.X(i + 1);
			g.fillRect(x + offSet, y + offSet, p.gridWidth, p.gridHeight);
			g.setColor(front);
			
			g.fill3DRect(x - offSet,	y - offSet, p.gridWidth, p.gridHeight, true);
			atom[i].paint(g, x, y, offSet);
		}
	}

    /** Constant indicating the number of atoms in the Group.
      */
    public static final int MAX = 14;
}
