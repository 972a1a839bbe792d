package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyPanelListClosure17 implements ActionListener {
    private final PropertyPanelList.ActionEditor editor;

    PropertyPanelListClosure17(PropertyPanelList.ActionEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.fireEditingStopped();
    }
}
