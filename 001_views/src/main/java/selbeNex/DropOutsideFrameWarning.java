package selbeNex;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Tells the user that a view was dropped outside every frame of the sketch.
 */
class DropOutsideFrameWarning extends Thread {
	private final SketchBench bench;

	DropOutsideFrameWarning(SketchBench bench) {
		this.bench = bench;
	}

	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				JOptionPane.showMessageDialog(bench, "Drop the view into a frame: draw the frame first.");
			}
		});
	}
}
