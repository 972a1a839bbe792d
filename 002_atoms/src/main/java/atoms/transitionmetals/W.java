package atoms.transitionmetals;

import atoms.Atom;

public class W extends Atom {

	public W() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Tungsten";
	public final static int NUMBER = 74;
	public final static double AMU = 183.84;
	public final static String SYMBOL = "W";

}
