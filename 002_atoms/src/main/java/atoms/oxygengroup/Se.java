/*
 * A selenium atom: the constructor runs Atom's constructor, then sets name, number 34, weight
 * 78.96 and symbol in its inherited fields.
 */
package atoms.oxygengroup;

import atoms.Atom;

public class Se extends Atom {

	public Se() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Selenium";
	public final static int NUMBER = 34;
	public final static double AMU = 78.96;
	public final static String SYMBOL = "Se";

}
