/*
 * A polonium atom: the constructor runs Atom's constructor, then sets name, number 84, weight
 * 208.98 and symbol in its inherited fields.
 */
package atoms.oxygengroup;

import atoms.Atom;

public class Po extends Atom {

	public Po() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Polonium";
	public final static int NUMBER = 84;
	public final static double AMU = 208.98;
	public final static String SYMBOL = "Po";

}
