package atoms.transitionmetals;

import atoms.Atom;

public class Co extends Atom {

	public Co() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Cobalt";
	public final static int NUMBER = 27;
	public final static double AMU = 58.933;
	public final static String SYMBOL = "Co";

}
