package atoms.transitionmetals;

import atoms.Atom;

public class Ru extends Atom {

	public Ru() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Ruthenium";
	public final static int NUMBER = 44;
	public final static double AMU = 101.07;
	public final static String SYMBOL = "Ru";

}
