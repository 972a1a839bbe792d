/*
 * Models element 106 as an Atom, setting inherited fields from literals when an instance is built.
 */
package atoms.unnil;

import atoms.Atom;

public class Unh extends Atom {
	
	public static final String NAME = "Unnihexium";
	public static final int NUMBER = 106;
	public static final double AMU = 263.118;
	public static final String SYMBOL = "Sg";
	
	/**
	 * Atom's constructor finishes before initialize assigns these fields.
	 */
	public Unh() { super(); initialize(); }
	
	private void initialize( ) {
		name = "";
		number = 106;
		weight = 263.118;
		symbol = "Sg";
	}

}
