package atoms.transitionmetals;

import atoms.Atom;

public class Ag extends Atom {

	public Ag() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Silver";
	public final static int NUMBER = 47;
	public final static double AMU = 107.87;
	public final static String SYMBOL = "Ag";

}
