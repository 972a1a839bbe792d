import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import atoms.Periodic_Table;
import atoms.configPanel;

class PeriodicTableViewTest {

    /** The table as the view lays it out in its host, painted once so that it knows its scale. */
    static Periodic_Table tableOf(JPanel panel) {
        panel.setSize(500, 500);
        panel.doLayout();
        Periodic_Table table = (Periodic_Table) panel.getComponent(0);
        table.paint(new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB).getGraphics());
        return table;
    }

    static void click(Component c, int x, int y) {
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false));
    }

    @Test
    void aClickOnAnElementsCellSelectsIt() {
        JPanel host = new JPanel();
        new PeriodicTableView().setParent(host);
        JPanel panel = (JPanel) host.getComponent(0);
        Periodic_Table table = tableOf(panel);

        click(table, table.X(8) + 4, table.Y(4) + 4);
        assertTrue(Periodic_Table.Fe.select);

        click(table, table.X(17) + 4, table.Y(5) + 4);
        assertTrue(Periodic_Table.Cl.select);
        assertFalse(Periodic_Table.Fe.select);
    }

    @Test
    void aFirstClickOnAnEmptyCellSelectsNothing() {
        Periodic_Table table = tableOf(new periodicPanel(new configPanel()));
        click(table, table.X(2) + 4, table.Y(7) + 4); // above Be
        click(table, table.X(8) + 4, table.Y(0) + 4); // below the transition metals
        assertFalse(Periodic_Table.Be.select);
        assertFalse(Periodic_Table.Fe.select);
    }
}
