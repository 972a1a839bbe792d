/*
 * Builds a Chlorine atom: the constructor runs super(), then initialize() assigns NAME, NUMBER,
 * AMU and SYMBOL to the inherited fields.
 */
package atoms.halogens;

import atoms.Atom;

public class Cl extends Atom {

	public Cl() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Chlorine";
	public final static int NUMBER = 17;
	public final static double AMU = 35.453;
	public final static String SYMBOL = "Cl";

}
