/*
 * Ends editing in the held PropertyPanelList.ColorEditor on every action event by calling its
 * fireEditingStopped.
 */
package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorEditingStopper implements ActionListener {
    private final PropertyPanelList.ColorEditor editor;

    ColorEditingStopper(PropertyPanelList.ColorEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.fireEditingStopped();
    }
}
