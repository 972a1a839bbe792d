package atoms.transitionmetals;

import atoms.Atom;

public class Nb extends Atom {

	public Nb() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Niobium";
	public final static int NUMBER = 41;
	public final static double AMU = 92.906;
	public final static String SYMBOL = "Nb";

}
