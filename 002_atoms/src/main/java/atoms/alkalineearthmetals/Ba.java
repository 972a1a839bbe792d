/*
 * Builds a Barium atom: the constructor runs super() first, then initialize() copies the static
 * constants into the inherited Atom fields.
 */
package atoms.alkalineearthmetals;

import atoms.Atom;

public class Ba extends Atom {

	public final static String NAME = "Barium";
	public final static int NUMBER = 56;
	public final static double AMU = 137.33;
	public final static String SYMBOL = "Ba";

	public Ba() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

}
