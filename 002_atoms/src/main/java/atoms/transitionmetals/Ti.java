package atoms.transitionmetals;

import atoms.Atom;

public class Ti extends Atom {

	public Ti() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Titanium";
	public final static int NUMBER = 22;
	public final static double AMU = 47.867;
	public final static String SYMBOL = "Ti";

}
