package atoms;

import java.awt.Color;
import java.awt.Graphics;

/** Fourth main Group of the Periodic TAble.
*
*/
class carbonGroup extends Group {

    /** Constructor for the  Group  CarbonGroup.
    * @param   tab  Reference to  Table Container instance.
    */
    public carbonGroup(Periodic_Table tab) {
		super(tab);
		maxAtoms = MAX;
		atom = new Atom[MAX];
		groupNumber = 14;
		name = "Carbon group IVA";
		initialize();
	}

    private void initialize() {
		back = new Color(200, 200, 200);
		front = new Color(50, 100, 150);
					
		offSet = 3;
		atom[0] = Periodic_Table.C;
		atom[1] = Periodic_Table.Si;
		atom[2] = Periodic_Table.Ge;
		atom[3] = Periodic_Table.Sn;
		atom[4] = Periodic_Table.Pb;
		for (int i = 0; i < MAX; i++) {
			atom[i].attach(p);
		}
	}

    public void paint(Graphics g) {
		int x = p.X(14.0);
		int y = p.Y(5.0);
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
    public static final int MAX = 5;
}
