/*
 * Builds the seven-atom first column of the main table from the shared Periodic_Table atoms and
 * draws it, redrawing the highlight afterwards when the group is selected.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class alkaliMetals extends Group {

    public alkaliMetals(Periodic_Table periodic_table) {
        super(periodic_table);
        maxAtoms = MAX;
        groupNumber = 1;
        name = "Alkali metals IA";
        atom = new Atom[maxAtoms];
        initialize();
    }

    private void initialize() {

        back = new Color(200, 200, 200);
        front = new Color(250, 150, 50);
        offSet = 3;

        atom[0] = Periodic_Table.H;
        atom[1] = Periodic_Table.Li;
        atom[2] = Periodic_Table.Na;
        atom[3] = Periodic_Table.K;
        atom[4] = Periodic_Table.Rb;
        atom[5] = Periodic_Table.Cs;
        atom[6] = Periodic_Table.Fr;

        for (int i = 0; i < MAX; i++) {
            atom[i].attach(table);
        }
    }

    public void paint(Graphics g) {
        int colX = 0;
        int rowY = 0;

        colX = table.X(1.0);
        for (int k = 0; k < MAX; k++) {
            g.setColor(back);

            // Atom k is drawn at Y(7-k), so H is at Y(7) and Fr at Y(1), which matches
            // Group.update's Y(maxAtoms - onIndex) for group numbers up to 12.
            rowY = table.Y(MAX - k);

            g.fillRect(colX + offSet, rowY + offSet, table.gridWidth, table.gridHeight);
            g.setColor(front);
            g.fill3DRect(colX - offSet, rowY - offSet, table.gridWidth, table.gridHeight, true);
            atom[k].paint(g, colX, rowY, offSet);
        }

        // Calling update after the cells puts the selection colour back on top of the freshly
        // painted boxes.
        if (select) {
            update(g);
        }

    }

    public static final int MAX = 7;
}
