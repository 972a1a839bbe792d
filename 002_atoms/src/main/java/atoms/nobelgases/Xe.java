/*
 * Builds a Xenon atom: the constructor runs super(), then initialize() copies the four static
 * constants into the inherited fields.
 */
package atoms.nobelgases;

import atoms.Atom;

public class Xe extends Atom {

	public Xe() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Xenon";
	public final static int NUMBER = 54;
	public final static double AMU = 131.29;
	public final static String SYMBOL = "Xe";

}
