/*
 * Builds the five-atom column 13 from the shared Periodic_Table atoms and paints it one row higher
 * than its size alone would place it.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class boronGroup extends Group {

    public boronGroup(Periodic_Table periodic_table) {
        super(periodic_table);
        maxAtoms = MAX;
        atom = new Atom[maxAtoms];
        // Being above 12 makes Group.update add one to the row, matching paint's Y(5 - l + 1) so
        // that highlights land on the right cell.
        groupNumber = 13;
        name = "Boron group IIIA";

        initialize();
    }

    private void initialize() {
        back = new Color(200, 200, 200);
        front = new Color(50, 50, 150);
        offSet = 3;

        atom[0] = Periodic_Table.B;
        atom[1] = Periodic_Table.Al;
        atom[2] = Periodic_Table.Ga;
        atom[3] = Periodic_Table.In;
        atom[4] = Periodic_Table.Tl;

        for (int i = 0; i < MAX; i++) {
            atom[i].attach(table);
        }
    }

    public void paint(Graphics g) {
        int colX = table.X(13.0);
        int rowY = table.Y(5.0);


        for (int l = 0; l < MAX; l++) {
            g.setColor(back);
            // Atom l lands at Y(6-l), so B is at Y(6) and Tl at Y(2); this replaces the Y(5.0) set
            // before the loop on its first pass.
            rowY = table.Y(5 - l + 1);

            g.fillRect(colX + offSet, rowY + offSet, table.gridWidth, table.gridHeight);
            g.setColor(front);
            g.fill3DRect(colX - offSet, rowY - offSet, table.gridWidth, table.gridHeight, true);

            atom[l].paint(g, colX, rowY, offSet);
        }
    }
    public static final int MAX = 5;
}
