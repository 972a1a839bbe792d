/*
 * Builds a Germanium atom: the constructor runs super() first, then initialize() copies the static
 * constants into the inherited fields.
 */
package atoms.carbongroup;

import atoms.Atom;

public class Ge extends Atom {

	public Ge() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Germanium";
	public final static int NUMBER = 32;
	public final static double AMU = 72.61;
	public final static String SYMBOL = "Ge";

}
