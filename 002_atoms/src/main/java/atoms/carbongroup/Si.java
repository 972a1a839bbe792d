/*
 * Builds a Silicon atom; initialize() runs after super() and copies the four static constants into
 * the inherited Atom fields.
 */
package atoms.carbongroup;

import atoms.Atom;

public class Si extends Atom {

	public Si() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Silicon";
	public final static int NUMBER = 14;
	public final static double AMU = 28.086;
	public final static String SYMBOL = "Si";

}
