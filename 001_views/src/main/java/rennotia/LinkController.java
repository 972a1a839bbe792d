/*
 * Mouse listener that, on a click in a non-editable JEditorPane, maps the click point to a
 * document position.
 */
package rennotia;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;

public class LinkController extends MouseAdapter {
    public LinkController() {
    }

    public void mouseClicked(MouseEvent e) {
        JEditorPane editor = (JEditorPane) e.getSource();
        if (!editor.isEditable()) {
            Point pt = new Point(e.getX(), e.getY());
            editor.viewToModel(pt);
        }
    }
}
