package atoms.transitionmetals;

import atoms.Atom;

public class Hs extends Atom {

	public Hs() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Hassium";
	public final static int NUMBER = 108;
	public final static double AMU = 265.13;
	public final static String SYMBOL = "Hs";

}
