/*
 * Builds an Astatine atom by calling the Atom constructor, then copying the static constants into
 * the inherited name, number, weight and symbol fields.
 */
package atoms.halogens;

import atoms.Atom;

public class At extends Atom {

	public At() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Astatine";
	public final static int NUMBER = 85;
	public final static double AMU = 209.99;
	public final static String SYMBOL = "At";

}
