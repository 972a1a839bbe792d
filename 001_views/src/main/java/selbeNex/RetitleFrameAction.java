/*
 * Opens a name dialog for the frame of a focus panel. The dialog starts with the panel label's
 * current text and is typed CONTAINER_TITLE.
 */
package selbeNex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import util.ApplicationContext;

/**
 * Asks for a new title of the frame of a focus panel.
 */
class RetitleFrameAction implements ActionListener {
	private final SketchBench.FocusPanel panel;

	RetitleFrameAction(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		SketchBench.CustomDialog d = new SketchBench.CustomDialog(panel.bench, ApplicationContext.getTopComponent(), panel,
				"Frame title", panel.panelLabel.getText(), SketchBench.FocusPanel.CONTAINER_TITLE);
		// Packing first gives the dialog its size, which it then uses to centre itself over the
		// panel.
		d.pack();
		d.setLocationRelativeTo(panel);
		d.setVisible(true);
	}
}
