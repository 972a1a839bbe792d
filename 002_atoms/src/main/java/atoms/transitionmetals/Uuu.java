package atoms.transitionmetals;

import atoms.Atom;

public class Uuu extends Atom {

	public Uuu() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Unununium";
	public final static int NUMBER = 111;
	public final static double AMU = 0;
	public final static String SYMBOL = "Uuu";

}
