/*
 * Builds a Bromine atom; after super() returns, initialize() fills the inherited Atom fields from
 * the static constants below.
 */
package atoms.halogens;

import atoms.Atom;

public class Br extends Atom {

	public Br() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Bromine";
	public final static int NUMBER = 35;
	public final static double AMU = 79.904;
	public final static String SYMBOL = "Br";

}
