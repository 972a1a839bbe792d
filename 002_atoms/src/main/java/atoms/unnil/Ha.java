/*
 * Models element 105 as an Atom, with static constants and instance fields holding the same
 * values.
 */
package atoms.unnil;

import atoms.Atom;

public class Ha extends Atom {
	
	public static final String NAME = "hahnium";
	public static final int NUMBER = 105;
	public static final double AMU = 262.114;
	public static final String SYMBOL = "Ha";
	
	/**
	 * Runs initialize after super(), so its values override whatever Atom's constructor set.
	 */
	public Ha() { super(); initialize(); }
	
	private void initialize( ) {
		name = "hahnium";
		number = 105;
		weight = 262.114;
		symbol = "Ha";
	}

}
