package atoms.transitionmetals;

import atoms.Atom;

public class Cd extends Atom {

	public Cd() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Cadmium";
	public final static int NUMBER = 48;
	public final static double AMU = 112.41;
	public final static String SYMBOL = "Cd";

}
