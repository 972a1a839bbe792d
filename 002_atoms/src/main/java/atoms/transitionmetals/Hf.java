package atoms.transitionmetals;

import atoms.Atom;

public class Hf extends Atom {

	public Hf() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Hafnium";
	public final static int NUMBER = 72;
	public final static double AMU = 178.49;
	public final static String SYMBOL = "Hf";

}
