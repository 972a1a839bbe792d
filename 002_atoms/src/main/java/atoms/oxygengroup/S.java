/*
 * A sulfur atom: the constructor runs Atom's constructor, then sets name, number 16, weight 32.066
 * and symbol in its inherited fields.
 */
package atoms.oxygengroup;

import atoms.Atom;

public class S extends Atom {

	public S() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Sulfur";
	public final static int NUMBER = 16;
	public final static double AMU = 32.066;
	public final static String SYMBOL = "S";

}
