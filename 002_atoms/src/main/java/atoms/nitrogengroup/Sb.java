/*
 * Builds an Antimony atom: the constructor runs super(), then initialize() copies the static
 * constants declared below into the inherited fields.
 */
package atoms.nitrogengroup;

import atoms.Atom;

public class Sb extends Atom {

	public Sb() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		symbol = SYMBOL;
		weight = AMU;
	}

	public final static String NAME = "Antimony";
	public final static int NUMBER = 51;
	public final static double AMU = 121.76;
	public final static String SYMBOL = "Sb";

}
