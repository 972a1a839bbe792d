/*
 * Builds the six-atom second column from the shared Periodic_Table atoms and paints it with the
 * same shadowed boxes as the first column.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class alkalineEarth extends Group {

    public alkalineEarth(Periodic_Table periodic_table) {
        super(periodic_table);
        maxAtoms = MAX;
        // Group.update passes this number to table.X when redrawing a selection, matching X(2.0)
        // in paint.
        groupNumber = 2;
        atom = new Atom[MAX];
        name = "Alkaline earth metals IIA";
        initialize();
    }

    private void initialize() {
        back = new Color(200, 200, 200);
        front = new Color(190, 150, 50);

        offSet = 3;

        atom[0] = Periodic_Table.Be;
        atom[1] = Periodic_Table.Mg;
        atom[2] = Periodic_Table.Ca;
        atom[3] = Periodic_Table.Sr;
        atom[4] = Periodic_Table.Ba;
        atom[5] = Periodic_Table.Ra;
        for (int i = 0; i < MAX; i++) {
            atom[i].attach(table);
        }
    }

    public void paint(Graphics g) {
        int colX = 0;
        
        colX = table.X(2.0);
        for (int k = 0; k < MAX; k++) {
            g.setColor(back);
            // Atom k is drawn at Y(6-k), so Be is at Y(6) and Ra at Y(1), the same rows
            // Group.update computes with Y(maxAtoms - onIndex).
            int rowY = table.Y(MAX - k);

            g.fillRect(colX + offSet, rowY + offSet, table.gridWidth, table.gridHeight);
            g.setColor(front);
            g.fill3DRect(colX - offSet, rowY - offSet, table.gridWidth, table.gridHeight, true);
            atom[k].paint(g, colX, rowY, offSet);
        }
    }
    public static final int MAX = 6;
}
