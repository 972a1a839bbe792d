package zalveria;

/**
 * A grid that scales the world to the screen in y only: x stays in screen units.
 */
public class YScaledGrid extends Grid {

	public YScaledGrid() {}

	public void rescale(double xLength, double yLength) {
		super.rescale(xLength, yLength);
		xscale = 1;
	}
}
