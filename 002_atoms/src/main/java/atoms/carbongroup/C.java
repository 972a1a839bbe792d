/*
 * Builds a Carbon atom; after super() returns, initialize() assigns the class's static constants
 * to the inherited Atom fields.
 */
package atoms.carbongroup;

import atoms.Atom;

public class C extends Atom {

	public C() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Carbon";
	public final static int NUMBER = 6;
	public final static double AMU = 12.011;
	public final static String SYMBOL = "C";
}
