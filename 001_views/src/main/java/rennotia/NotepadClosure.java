/*
 * Icon button holding a Notepad; its vertical alignment of 0.5 makes box layouts center it.
 */
package rennotia;

import javax.swing.Icon;
import javax.swing.JButton;

class NotepadClosure extends JButton {
    private final Notepad notepad;

    NotepadClosure(Notepad notepad, Icon icon) {
        super(icon);
        this.notepad = notepad;
    }

    public float getAlignmentY() {
        return 0.5f;
    }
}
