/*
 * Models element 107 as an Atom, with its constants duplicated into inherited fields.
 */
package atoms.unnil;

import atoms.Atom;

public class Ns extends Atom {
	
	public static final String NAME = "nielsbohrium";
	public static final int NUMBER = 107;
	public static final double AMU = 262.12;
	public static final String SYMBOL = "Ns";
	
	public Ns() { super(); initialize(); }
	
	/**
	 * Assigns fields inherited from Atom, and only the constructor calls this private method.
	 */
	private void initialize( ) {
		name = "nielsbohrium";
		number = 107;
		weight = 262.12;
		symbol = "Ns";
	}

}
