package rennotia;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class NotepadClosure3 extends WindowAdapter {

    private final Notepad.ShowElementTreeAction action;

    NotepadClosure3(Notepad.ShowElementTreeAction action) {
        this.action = action;
    }

    public void windowClosing(WindowEvent _evName) {
        action.notepad.elementTreeFrame.setVisible(false);
    }
}
