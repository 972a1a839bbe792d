package atoms.transitionmetals;

import atoms.Atom;

public class V extends Atom {

	public V() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Vanadium";
	public final static int NUMBER = 23;
	public final static double AMU = 50.942;
	public final static String SYMBOL = "V";

}
