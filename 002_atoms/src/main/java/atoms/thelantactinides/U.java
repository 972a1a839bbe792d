package atoms.thelantactinides;

import atoms.Atom;

public class U extends Atom {

	public U() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Uranium";
	public final static int NUMBER = 92;
	public final static double AMU = 238.03;
	public final static String SYMBOL = "U";

}
