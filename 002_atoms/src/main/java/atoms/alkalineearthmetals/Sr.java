/*
 * Builds a Strontium atom; initialize() runs after super(), so the inherited fields end up holding
 * these static constant values.
 */
package atoms.alkalineearthmetals;

import atoms.Atom;

public class Sr extends Atom {

	public Sr() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Strontium";
	public final static int NUMBER = 38;
	public final static double AMU = 87.62;
	public final static String SYMBOL = "Sr";
}
