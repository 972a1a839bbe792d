package widgets;

import javax.swing.JButton;

class ColorEditorButton extends JButton {
    private final PropertyPanelList list;

    ColorEditorButton(PropertyPanelList list, String text) {
        super(text);
        this.list = list;
    }

    // Ignores every label change, so the button shows no text
    public void setText(String text) {}
}
