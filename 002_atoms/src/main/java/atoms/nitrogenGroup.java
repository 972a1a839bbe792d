package atoms;

import java.awt.Color;
import java.awt.Graphics;

/** Fifth  Group of the Periodic TAble.
*
*/
class nitrogenGroup extends Group {

    /** Constructor for the  Group  nitrogenGroup.
    * @param   tab  Reference to  Table Container instance.
    */
    public nitrogenGroup(Periodic_Table tab) {
		super(tab);
		maxAtoms = MAX;
		atom = new Atom[MAX];
		groupNumber = 15;
		name = "Nitrogen group VA";
		initialize();
	}

    private void initialize() {
		back = new Color(200, 200, 200);
		front = new Color(50, 120, 150);
					
		offSet = 3;
		atom[0] = Periodic_Table.N;
		atom[1] = Periodic_Table.P;
		atom[2] = Periodic_Table.As;
		atom[3] = Periodic_Table.Sb;
		atom[4] = Periodic_Table.Bi;
		for (int i = 0; i < MAX; i++) {
			atom[i].attach(p);
		}
	}

    public void paint(Graphics g) {
		int x = p.X(15.0);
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
