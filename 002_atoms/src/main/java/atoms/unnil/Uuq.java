/*
 * Models element 114 as an Atom, with a weight of zero in both the constant and the field.
 */
package atoms.unnil;

import atoms.Atom;

public class Uuq extends Atom {

	public static final String NAME = "Ununquadium";
	public static final int NUMBER = 114;
	public static final double AMU = 0;
	public static final String SYMBOL = "Uuq";
	
	/**
	 * Calling initialize after super() overrides any defaults set by Atom's constructor.
	 */
	public Uuq() { super(); initialize(); }
	
	private void initialize( ) {
		name = "Ununquadium";
		number = 114;
		weight = 0;
		symbol = "Uuq";
	}
	
}
