/*
 * Builds a Calcium atom; after super() returns, initialize() assigns the static constants declared
 * below it to the inherited name, number, weight and symbol fields.
 */
package atoms.alkalineearthmetals;

import atoms.Atom;

public class Ca extends Atom {

	public Ca() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Calcium";
	public final static int NUMBER = 20;
	public final static double AMU = 40.078;
	public final static String SYMBOL = "Ca";
}
