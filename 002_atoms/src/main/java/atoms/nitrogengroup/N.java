/*
 * Builds a Nitrogen atom by calling the Atom constructor, then filling the inherited Atom fields
 * from the four static constants.
 */
package atoms.nitrogengroup;

import atoms.Atom;

public class N extends Atom {

	public N() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		symbol = SYMBOL;
		weight = AMU;
	}

	public final static String NAME = "Nitrogen";
	public final static int NUMBER = 7;
	public final static double AMU = 14.007;
	public final static String SYMBOL = "N";

}
