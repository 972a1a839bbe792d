/*
 * Builds an Argon atom by running the Atom constructor first and then setting the inherited fields
 * from NAME, NUMBER, AMU and SYMBOL.
 */
package atoms.nobelgases;

import atoms.Atom;

public class Ar extends Atom {

	public Ar() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Argon";
	public final static int NUMBER = 18;
	public final static double AMU = 39.948;
	public final static String SYMBOL = "Ar";

}
