/*
 * Builds a Tin atom: super() runs first, then initialize() sets the inherited fields from NAME,
 * NUMBER, AMU and SYMBOL.
 */
package atoms.carbongroup;

import atoms.Atom;

public class Sn extends Atom {

	public Sn() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Tin";
	public final static int NUMBER = 50;
	public final static double AMU = 118.71;
	public final static String SYMBOL = "Sn";

}
