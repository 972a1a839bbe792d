package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PropertyPanelListClosure19 implements ActionListener {
    private final PropertyPanelList.CheckBoxCellEditor editor;

    PropertyPanelListClosure19(PropertyPanelList.CheckBoxCellEditor editor) {
        this.editor = editor;
    }

    public void actionPerformed(ActionEvent event) {
        editor.fireEditingStopped();
    }
}
