package atoms.transitionmetals;

import atoms.Atom;

public class Os extends Atom {

	public Os() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Osmium";
	public final static int NUMBER = 76;
	public final static double AMU = 190.23;
	public final static String SYMBOL = "Os";

}
