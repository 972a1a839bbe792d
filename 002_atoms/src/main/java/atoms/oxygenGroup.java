package atoms;

import java.awt.Color;
import java.awt.Graphics;

/** Sixth  Group of the Periodic TAble.
*
*/
class oxygenGroup extends Group {

    /** Constructor for the  Group  oxygenGroup.
    * @param   tab  Reference to  Table Container instance.
    */
    public oxygenGroup(Periodic_Table tab) {
		super(tab);
		maxAtoms = MAX;
		name = "Oxygen group VIA";
		atom = new Atom[MAX];
		groupNumber = 16;
		initialize();
	}

    private void initialize() {
		back = new Color(200, 200, 200);
		front = new Color(110, 155, 155);
					
		offSet = 3;
		atom[0] = Periodic_Table.O;
		atom[1] = Periodic_Table.S;
		atom[2] = Periodic_Table.Se;
		atom[3] = Periodic_Table.Te;
		atom[4] = Periodic_Table.Po;
		for (int i = 0; i < MAX; i++) {
			atom[i].attach(p);
		}
	}

    public void paint(Graphics g) {
		int x = p.X(16.0);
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
