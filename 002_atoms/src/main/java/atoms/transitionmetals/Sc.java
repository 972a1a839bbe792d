package atoms.transitionmetals;

import atoms.Atom;

public class Sc extends Atom {

	public Sc() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Scandium";
	public final static int NUMBER = 21;
	public final static double AMU = 44.956;
	public final static String SYMBOL = "Sc";

}
