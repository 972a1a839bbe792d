package atoms.transitionmetals;

import atoms.Atom;

public class Y extends Atom {

	public Y() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Yttrium";
	public final static int NUMBER = 39;
	public final static double AMU = 88.906;
	public final static String SYMBOL = "Y";

}
