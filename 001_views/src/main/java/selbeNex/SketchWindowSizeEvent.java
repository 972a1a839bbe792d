package selbeNex;

import java.awt.Dimension;

/**
 * Tells the new size of a sketch's main window.
 */
public class SketchWindowSizeEvent {
	private Dimension size;

	public SketchWindowSizeEvent(int width, int height) {
		size = new Dimension(width, height);
	}

	public Dimension getSize() {
		return size;
	}
}
