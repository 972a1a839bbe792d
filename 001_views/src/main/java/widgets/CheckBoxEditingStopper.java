/*
 * Ends editing in the held PropertyPanelList.CheckBoxCellEditor on every action event by calling
 * its fireEditingStopped.
 */
package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxEditingStopper implements ActionListener {
    private final PropertyPanelList.CheckBoxCellEditor editor;

    CheckBoxEditingStopper(PropertyPanelList.CheckBoxCellEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.fireEditingStopped();
    }
}
