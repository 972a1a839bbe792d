package atoms.transitionmetals;

import atoms.Atom;

public class Uub extends Atom {

	public Uub() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Ununbium";
	public final static int NUMBER = 112;
	public final static double AMU = 0;
	public final static String SYMBOL = "Uub";

}
