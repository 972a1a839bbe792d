package atoms.thelantactinides;

import atoms.Atom;

public class Er extends Atom {

	public Er() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Erbium";
	public final static int NUMBER = 68;
	public final static double AMU = 167.26;
	public final static String SYMBOL = "Er";

}
