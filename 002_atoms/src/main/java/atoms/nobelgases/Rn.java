/*
 * Builds a Radon atom; after super() returns, initialize() writes NAME, NUMBER, AMU and SYMBOL
 * into the inherited Atom fields.
 */
package atoms.nobelgases;

import atoms.Atom;

public class Rn extends Atom {

	public Rn() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Radon";
	public final static int NUMBER = 86;
	public final static double AMU = 222.02;
	public final static String SYMBOL = "Rn";

}
