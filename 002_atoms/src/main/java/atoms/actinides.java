/*
 * Defines the fourteen-atom group on top of laGroup: the constructor sets size, name and colours,
 * fills the array from static atoms on lantactinides and attaches each one to the owning table,
 * and paint draws the atoms left to right in one row.
 */
package atoms;

import java.awt.Color;
import java.awt.Graphics;

class actinides extends laGroup {

    public actinides(lantactinides _table) {
        super(_table);
        maxAtoms = MAX;
        groupNumber = 0;
        name = "Actinides";
        atom = new Atom[MAX];
        initialize();
    }

    private void initialize() {
        front = new Color(150, 100, 150);
        back = new Color(200, 200, 200);
        offSet = 3;

        atom[0] = lantactinides.Ac;
        atom[1] = lantactinides.Th;
        atom[2] = lantactinides.Pa;
        atom[3] = lantactinides.U;
        atom[4] = lantactinides.Np;
        atom[5] = lantactinides.Pu;
        atom[6] = lantactinides.Am;
        atom[7] = lantactinides.Cm;
        atom[8] = lantactinides.Bk;
        atom[9] = lantactinides.Cf;
        atom[10] = lantactinides.Es;
        atom[11] = lantactinides.Fm;
        atom[12] = lantactinides.Md;
        atom[13] = lantactinides.No;

        for (int i = 0; i < MAX; i++) {
            atom[i].attach(table);
        }
    }

    public void paint(Graphics g) {

        // Every cell shares row Y(1.0), and atom k sits in column k+1, so atom 0 is at X(1) and
        // atom 13 at X(14).
        int rowY = table.Y(1.0);
        for (int k = 0; k < MAX; k++) {
            g.setColor(back);
            int colX = 0;
            colX = table.X(k + 1);

            // A grey box shifted by +offSet under a raised box at -offSet gives each cell a shadow
            // offset by 2*offSet = 6 pixels.
            g.fillRect(colX + offSet, rowY + offSet, table.gridWidth, table.gridHeight);
            g.setColor(front);
            g.fill3DRect(colX - offSet, rowY - offSet, table.gridWidth, table.gridHeight, true);
            atom[k].paint(g, colX, rowY, offSet);
        }
    }
    public static final int MAX = 14;
}
