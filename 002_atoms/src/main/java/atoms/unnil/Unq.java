/*
 * Models element 104 as an Atom, with static constants and per-instance copies.
 */
package atoms.unnil;

import atoms.Atom;

public class Unq extends Atom {

	public static final String NAME = "Unnilquadium";
	public static final int NUMBER = 104;
	public static final double AMU = 261.11;
	public static final String SYMBOL = "Rf";
	
	public Unq() { super(); initialize(); }
	
	/**
	 * Being private, this method is called only by the constructor, once for each new instance.
	 */
	private void initialize( ) {
		name = "Unnilquadium";
		number = 104;
		weight = 261.11;
		symbol = "Rf";
	}
	
}
