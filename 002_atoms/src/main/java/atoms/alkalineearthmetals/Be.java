/*
 * Builds a Beryllium atom by running the Atom constructor, then copying NAME, NUMBER, AMU and
 * SYMBOL into the inherited fields.
 */
package atoms.alkalineearthmetals;

import atoms.Atom;

public class Be extends Atom {

	public final static String NAME = "Beryllium";
	public final static int NUMBER = 4;
	public final static double AMU = 9.0122;
	public final static String SYMBOL = "Be";

	public Be() {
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
