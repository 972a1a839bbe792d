package zalveria;

import java.io.Serializable;

/**
 * A point in world coordinates, with a label, that can be selected.
 */
public class RealPoint implements Serializable {
	public double x, y;
	public String label = "";
	public boolean selected = false;

	public RealPoint() {}

	public RealPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public void select() { selected = true; }

	public void deselect() { selected = false; }

	public String toString() { return "(" + x + ", " + y + ")"; }
}
