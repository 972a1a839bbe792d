/*
 * Builds a Helium atom; initialize() runs after super() and copies the four static constants into
 * the inherited Atom fields.
 */
package atoms.nobelgases;

import atoms.Atom;

public class He extends Atom {

	public He() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Helium";
	public final static int NUMBER = 2;
	public final static double AMU = 4.0026;
	public final static String SYMBOL = "He";

}
