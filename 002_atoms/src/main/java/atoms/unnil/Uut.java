/*
 * Models element 113 as an Atom, with a weight of zero in both the constant and the field.
 */
package atoms.unnil;

import atoms.Atom;

public class Uut extends Atom {

	public static final String NAME = "Ununtrium";
	public static final int NUMBER = 113;
	public static final double AMU = 0;
	public static final String SYMBOL = "Uut";
	
	public Uut() { super(); initialize(); }
	
	/**
	 * These values repeat the static constants as separate literals, so both must be updated
	 * together.
	 */
	private void initialize( ) {
		name = "Ununtrium";
		number = 113;
		weight = 0;
		symbol = "Uut";
	}
	
}
