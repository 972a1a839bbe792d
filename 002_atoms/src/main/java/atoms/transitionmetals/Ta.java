package atoms.transitionmetals;

import atoms.Atom;

public class Ta extends Atom {

	public Ta() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Tantalum";
	public final static int NUMBER = 73;
	public final static double AMU = 180.95;
	public final static String SYMBOL = "Ta";

}
