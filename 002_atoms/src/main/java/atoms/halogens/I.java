/*
 * Builds an Iodine atom by running the Atom constructor and then setting the inherited fields from
 * the class's static constants.
 */
package atoms.halogens;

import atoms.Atom;

public class I extends Atom {

	public I() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Iodine";
	public final static int NUMBER = 53;
	public final static double AMU = 126.9;
	public final static String SYMBOL = "I";

}
