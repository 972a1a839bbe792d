/*
 * Maps closing a name dialog's window to an answer on its option pane.
 */
package selbeNex;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

/**
 * Closing a name dialog answers it as closed.
 */
class NameDialogCloser extends WindowAdapter {
	private final SketchBench.CustomDialog dialog;

	NameDialogCloser(SketchBench.CustomDialog dialog) {
		this.dialog = dialog;
	}

	public void windowClosing(WindowEvent e) {
		// Any value other than "Enter" makes NameDialogAnswerListener clear the typed text and
		// hide the dialog.
		dialog.optionPane.setValue(Integer.valueOf(JOptionPane.CLOSED_OPTION));
	}
}
