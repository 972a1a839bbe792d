/*
 * Opens a name dialog for the view of a focus panel. The dialog starts with the view label's
 * current text and is typed CONTENT_TITLE.
 */
package selbeNex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.ApplicationContext;

/**
 * Asks for a new name of the view of a focus panel.
 */
class RenameViewAction implements ActionListener {
	private final SketchBench.FocusPanel panel;

	RenameViewAction(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		SketchBench.CustomDialog d = new SketchBench.CustomDialog(panel.bench, ApplicationContext.getTopComponent(), panel,
				"View name", panel.viewLabel.getText(), SketchBench.FocusPanel.CONTENT_TITLE);
		// Packing first gives the dialog its size, which it then uses to centre itself over the
		// panel.
		d.pack();
		d.setLocationRelativeTo(panel);
		d.setVisible(true);
	}
}
