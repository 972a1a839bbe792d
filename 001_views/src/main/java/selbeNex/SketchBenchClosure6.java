package selbeNex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Gives the bench the keyboard focus when it is pressed.
 */
class SketchBenchClosure6 extends MouseAdapter {
	private final SketchBench bench;

	SketchBenchClosure6(SketchBench bench) {
		this.bench = bench;
	}

	public void mousePressed(MouseEvent e) {
		bench.requestFocus();
	}
}
