package atoms.transitionmetals;

import atoms.Atom;

public class Mt extends Atom {

	public Mt() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Meitnerium";
	public final static int NUMBER = 109;
	public final static double AMU = 266.14;
	public final static String SYMBOL = "Mt";

}
