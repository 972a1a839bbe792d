package atoms;

import javax.swing.JPanel;

/**
 * A panel that maps world coordinates (xmin..xmax, ymin..ymax, y up) onto its
 * screen area less an inset on every side, and screen points back to world cells.
 */
public class Convert extends JPanel {

	public double xmin, xmax, ymin, ymax;
	public int width, height, inset;
	double xscale = 1, yscale = 1, yLength;

	public void setInset(int _inset) {
		inset = _inset;
	}

	public void rescale(double xLen, double yLen) {
		yLength = yLen;
		xscale = (width - 2 * inset) / xLen;
		yscale = (height - 2 * inset) / yLen;
	}

	public int X(double x) {
		return (int) Math.round((x - xmin) * xscale) + inset;
	}

	public int Y(double y) {
		return (int) Math.round((yLength - (y - ymin)) * yscale) + inset;
	}

	public int Xscreen_world(int x) {
		return (int) Math.floor((x - inset) / xscale + xmin);
	}

	public int Yscreen_world(int y) {
		return (int) Math.floor(yLength - (y - inset) / yscale + ymin);
	}
}
