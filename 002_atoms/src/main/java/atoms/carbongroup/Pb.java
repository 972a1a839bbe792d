/*
 * Builds a Lead atom by running the Atom constructor and then filling name, number, weight and
 * symbol from the static constants.
 */
package atoms.carbongroup;

import atoms.Atom;

public class Pb extends Atom {

	public Pb() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Lead";
	public final static int NUMBER = 82;
	public final static double AMU = 207.200;
	public final static String SYMBOL = "Pb";

}
