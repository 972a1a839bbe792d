package atoms.transitionmetals;

import atoms.Atom;

public class Au extends Atom {

	public Au() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Gold";
	public final static int NUMBER = 79;
	public final static double AMU = 196.97;
	public final static String SYMBOL = "Au";

}
