/*
 * Builds an atom named by NAME: super() runs first, then initialize() copies the four static
 * constants into the inherited Atom fields.
 */
package atoms.halogens;

import atoms.Atom;

public class F extends Atom {

	public F() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		symbol = SYMBOL;
		weight = AMU;
	}

	public final static String NAME = "Florine";
	public final static int NUMBER = 9;
	public final static double AMU = 18.998;
	public final static String SYMBOL = "F";

}
