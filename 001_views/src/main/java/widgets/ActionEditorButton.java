package widgets;

import javax.swing.JButton;

class ActionEditorButton extends JButton {
    private final PropertyPanelList list;

    ActionEditorButton(PropertyPanelList list, String text) {
        super(text);
        this.list = list;
    }

    // Ignores every label change, so the button shows no text
    public void setText(String text) {}
}
