/*
 * Hides rather than disposes the element tree frame when its window closes, so
 * ShowElementTreeAction can show the same frame again.
 */
package rennotia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ElementTreeFrameCloser extends WindowAdapter {

    private final Notepad.ShowElementTreeAction action;

    ElementTreeFrameCloser(Notepad.ShowElementTreeAction action) {
        this.action = action;
    }

    public void windowClosing(WindowEvent _evName) {
        action.notepad.elementTreeFrame.setVisible(false);
    }
}
