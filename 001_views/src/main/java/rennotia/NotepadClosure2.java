/*
 * Icon button holding a Notepad; its vertical alignment of 0.5 makes box layouts center it
 * vertically.
 */
package rennotia;

import javax.swing.Icon;
import javax.swing.JButton;

class NotepadClosure2 extends JButton {
    private final Notepad notepad;

    NotepadClosure2(Notepad notepad, Icon icon) {
        super(icon);
        this.notepad = notepad;
    }

    public float getAlignmentY() {
        return 0.5f;
    }
}
