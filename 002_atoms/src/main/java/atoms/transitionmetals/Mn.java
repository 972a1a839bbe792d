package atoms.transitionmetals;

import atoms.Atom;

public class Mn extends Atom {

	public Mn() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Manganese";
	public final static int NUMBER = 25;
	public final static double AMU = 54.938;
	public final static String SYMBOL = "Mn";

}
