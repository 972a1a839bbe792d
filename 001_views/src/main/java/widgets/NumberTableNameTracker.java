package widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

class NumberTableNameTracker extends MouseAdapter {
    private final PropertyPanelList list;

    NumberTableNameTracker(PropertyPanelList list) {
        this.list = list;
    }

    // Remembers the name of the table the mouse moved over
    public void mouseEntered(MouseEvent mouseEvent) {
        JTable table = (JTable) mouseEvent.getSource();
        list.currentTableName = table.getName();
    }
}
