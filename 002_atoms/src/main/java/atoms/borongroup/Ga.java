/*
 * Builds a Gallium atom; initialize(), called after super(), writes the four static constants into
 * the inherited name, number, weight and symbol fields.
 */
package atoms.borongroup;

import atoms.Atom;

public class Ga extends Atom {

	public Ga() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Gallium";
	public final static int NUMBER = 31;
	public final static double AMU = 69.723;
	public final static String SYMBOL = "Ga";
}
