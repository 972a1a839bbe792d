package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyPanelListClosure16 implements ActionListener {
    private final PropertyPanelList.ColorEditor editor;

    PropertyPanelListClosure16(PropertyPanelList.ColorEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.fireEditingStopped();
    }
}
