/*
 * Ends editing in the held PropertyPanelList.ActionEditor on every action event by calling its
 * fireEditingStopped.
 */
package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionEditingStopper implements ActionListener {
    private final PropertyPanelList.ActionEditor editor;

    ActionEditingStopper(PropertyPanelList.ActionEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.fireEditingStopped();
    }
}
