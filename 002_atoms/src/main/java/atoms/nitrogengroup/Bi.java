/*
 * Builds a Bismuth atom: super() runs first, then initialize() copies NAME, NUMBER, AMU and SYMBOL
 * into the inherited fields.
 */
package atoms.nitrogengroup;

import atoms.Atom;

public class Bi extends Atom {

	public Bi() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Bismuth";
	public final static int NUMBER = 83;
	public final static double AMU = 208.98;
	public final static String SYMBOL = "Bi";

}
