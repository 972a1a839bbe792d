/*
 * An oxygen atom: the constructor runs Atom's constructor, then sets name, number 8, weight 15.999
 * and symbol in its inherited fields.
 */
package atoms.oxygengroup;

import atoms.Atom;

public class O extends Atom {

	public O() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Oxygen";
	public final static int NUMBER = 8;
	public final static double AMU = 15.999;
	public final static String SYMBOL = "O";

}
