package selbeNex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Gives the bench the keyboard focus when it is pressed.
 */
class BenchFocusListener extends MouseAdapter {
	private final SketchBench bench;

	BenchFocusListener(SketchBench bench) {
		this.bench = bench;
	}

	public void mousePressed(MouseEvent e) {
		bench.requestFocus();
	}
}
