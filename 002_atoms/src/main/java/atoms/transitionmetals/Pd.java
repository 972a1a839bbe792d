package atoms.transitionmetals;

import atoms.Atom;

public class Pd extends Atom {

	public Pd() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Palladium";
	public final static int NUMBER = 46;
	public final static double AMU = 106.42;
	public final static String SYMBOL = "Pd";

}
