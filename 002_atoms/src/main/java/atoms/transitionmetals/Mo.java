package atoms.transitionmetals;

import atoms.Atom;

public class Mo extends Atom {

	public Mo() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Molybdenum";
	public final static int NUMBER = 42;
	public final static double AMU = 95.94;
	public final static String SYMBOL = "Mo";

}
