package atoms.transitionmetals;

import atoms.Atom;

public class Ir extends Atom {

	public Ir() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Iridium";
	public final static int NUMBER = 77;
	public final static double AMU = 192.22;
	public final static String SYMBOL = "Ir";

}
