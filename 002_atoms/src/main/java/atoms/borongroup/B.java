/*
 * Builds a Boron atom by running the Atom constructor first and then setting the inherited fields
 * from the static constants.
 */
package atoms.borongroup;

import atoms.Atom;

public class B extends Atom {

	public B() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Boron";
	public final static int NUMBER = 5;
	public final static double AMU = 10.811;
	public final static String SYMBOL = "B";

}
