package atoms.transitionmetals;

import atoms.Atom;

public class Cr extends Atom {

	public Cr() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Chromium";
	public final static int NUMBER = 24;
	public final static double AMU = 51.996;
	public final static String SYMBOL = "Cr";

}
