package atoms.transitionmetals;

import atoms.Atom;

public class Ni extends Atom {

	public Ni() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Nickel";
	public final static int NUMBER = 28;
	public final static double AMU = 58.693;
	public final static String SYMBOL = "Ni";

}
