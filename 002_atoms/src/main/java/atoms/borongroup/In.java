/*
 * Builds an Indium atom: super() runs, then initialize() fills the inherited Atom fields from the
 * static constants declared below.
 */
package atoms.borongroup;

import atoms.Atom;

public class In extends Atom {
	public In() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Indium";
	public final static int NUMBER = 49;
	public final static double AMU = 114.82;
	public final static String SYMBOL = "In";

}
