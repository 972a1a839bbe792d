/*
 * Builds a Phosphorus atom; after super() returns, initialize() assigns the static constants to
 * the inherited name, number, weight and symbol fields.
 */
package atoms.nitrogengroup;

import atoms.Atom;

public class P extends Atom {

	public P() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Phosphorus";
	public final static int NUMBER = 15;
	public final static double AMU = 30.974;
	public final static String SYMBOL = "P";

}
