package atoms.transitionmetals;

import atoms.Atom;

public class Cu extends Atom {

	public Cu() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Copper";
	public final static int NUMBER = 29;
	public final static double AMU = 63.546;
	public final static String SYMBOL = "Cu";

}
