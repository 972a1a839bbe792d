package atoms.transitionmetals;

import atoms.Atom;

public class Rh extends Atom {

	public Rh() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Rhodium";
	public final static int NUMBER = 45;
	public final static double AMU = 102.91;
	public final static String SYMBOL = "Rh";

}
