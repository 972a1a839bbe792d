package atoms.thelantactinides;

import atoms.Atom;

public class Pu extends Atom {

	public Pu() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Plutonium";
	public final static int NUMBER = 94;
	public final static double AMU = 244.06;
	public final static String SYMBOL = "Pu";

}
