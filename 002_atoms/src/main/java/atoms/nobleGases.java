package atoms;

import java.awt.Color;
import java.awt.Graphics;

/** Eighth  Group of the Periodic TAble.
*
*/
class nobleGases extends Group {

    /** Constructor for the  Group  nobleGases.
    * @param   tab  Reference to  Table Container instance.
    */
    public nobleGases(Periodic_Table tab) {
		super(tab);
		maxAtoms = MAX;
		atom = new Atom[MAX];
		groupNumber = 18;
		name = "Noble gases 0";
		initialize();
	}

    private void initialize() {
		back = new Color(200, 200, 200);
		front = new Color(100, 190, 190);
					
		offSet = 3;
		atom[0] = Periodic_Table.He;
		atom[1] = Periodic_Table.Ne;
		atom[2] = Periodic_Table.Ar;
		atom[3] = Periodic_Table.Kr;
		atom[4] = Periodic_Table.Xe;
		atom[5] = Periodic_Table.Rn;
		for (int i = 0; i < MAX; i++) {
			atom[i].attach(p);
		}
	}

    public void paint(Graphics g) {
		int x = p.X(18.0);
		int y = p.Y(6.0);
		for (int i = 0; i < MAX; i++) {
			g.setColor(back);
			y = p.Y(MAX - i + 1);
			g.fillRect(x + offSet, y + offSet, p.gridWidth, p.gridHeight);
			g.setColor(front);
			g.fill3DRect(x - offSet, y - offSet, p.gridWidth, p.gridHeight, true);
				
			atom[i].paint(g, x, y, offSet);
		}
	}

    /** Constant indicating the number of atoms in the Group.
      */
    public static final int MAX = 6;
}
