/*
 * Connects a JDialog to the CloseActionListener callback: closeAllNow hides the dialog given at
 * construction instead of disposing it.
 */
package widgets;

import javax.swing.JDialog;

class PropertyPanelListClosure18 implements CloseActionListener {
    private final JDialog frame;
    private final PropertyPanelList.ActionEditor editor;

    PropertyPanelListClosure18(PropertyPanelList.ActionEditor editor, JDialog frame) {
        this.editor = editor;
        this.frame = frame;
    }

    public void closeAllNow() {
        frame.setVisible(false);
    }
}
