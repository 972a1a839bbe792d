/*
 * Builds a Magnesium atom: super() runs first, then initialize() fills the inherited Atom fields
 * from the class's static constants.
 */
package atoms.alkalineearthmetals;

import atoms.Atom;

public class Mg extends Atom {

	public Mg() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Magnesium";
	public final static int NUMBER = 12;
	public final static double AMU = 24.305;
	public final static String SYMBOL = "Mg";

}
