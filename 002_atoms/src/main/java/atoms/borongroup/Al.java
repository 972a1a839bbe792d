/*
 * Builds an Aluminium atom: the constructor calls super(), then initialize() copies NAME, NUMBER,
 * AMU and SYMBOL into the inherited fields.
 */
package atoms.borongroup;

import atoms.Atom;

public class Al extends Atom {

	public Al() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Aluminium";
	public final static int NUMBER = 13;
	public final static double AMU = 26.982;
	public final static String SYMBOL = "Al";
}
