/*
 * Builds a Krypton atom: super() runs first, then initialize() fills the inherited name, number,
 * weight and symbol fields from the constants.
 */
package atoms.nobelgases;

import atoms.Atom;

public class Kr extends Atom {

	public Kr() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME; 
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Krypton";
	public final static int NUMBER = 36;
	public final static double AMU = 83.8;
	public final static String SYMBOL = "Kr";

}
