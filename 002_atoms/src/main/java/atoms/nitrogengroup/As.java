/*
 * Builds an Arsenic atom; initialize(), called after super(), writes the static constants into the
 * inherited name, number, weight and symbol fields.
 */
package atoms.nitrogengroup;

import atoms.Atom;

public class As extends Atom {

	public As() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Arsenic";
	public final static int NUMBER = 33;
	public final static double AMU = 74.922;
	public final static String SYMBOL = "As";

}
