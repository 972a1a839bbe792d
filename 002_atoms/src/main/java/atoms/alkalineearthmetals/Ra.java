/*
 * Builds a Radium atom by calling the Atom constructor and then copying the four static constants
 * into the inherited fields.
 */
package atoms.alkalineearthmetals;

import atoms.Atom;

public class Ra extends Atom {

	public Ra() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Radium";
	public final static int NUMBER = 88;
	public final static double AMU = 226.03;
	public final static String SYMBOL = "Ra";

}
