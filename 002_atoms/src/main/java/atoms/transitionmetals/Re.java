package atoms.transitionmetals;

import atoms.Atom;

public class Re extends Atom {

	public Re() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Rhenium";
	public final static int NUMBER = 75;
	public final static double AMU = 186.21;
	public final static String SYMBOL = "Re";

}
