/*
 * Builds a Thallium atom by calling the Atom constructor, then copying the static NAME, NUMBER,
 * AMU and SYMBOL values into inherited fields.
 */
package atoms.borongroup;

import atoms.Atom;

public class Tl extends Atom {

	public Tl() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Thallium";
	public final static int NUMBER = 81;
	public final static double AMU = 204.38;
	public final static String SYMBOL = "Tl";

}
