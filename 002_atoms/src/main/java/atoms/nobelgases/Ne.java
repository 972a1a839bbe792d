/*
 * Builds a Neon atom by calling the Atom constructor, then copying the class's static constants
 * into the inherited fields.
 */
package atoms.nobelgases;

import atoms.Atom;

public class Ne extends Atom {

	public Ne() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Neon";
	public final static int NUMBER = 10;
	public final static double AMU = 20.180;
	public final static String SYMBOL = "Ne";

}
