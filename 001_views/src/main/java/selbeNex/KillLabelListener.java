package selbeNex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Takes a focus panel off the bench when its kill label is pressed.
 */
class KillLabelListener extends MouseAdapter {
	private final SketchBench.FocusPanel panel;

	KillLabelListener(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void mousePressed(MouseEvent e) {
		panel.bench.killPanel(panel);
	}
}
