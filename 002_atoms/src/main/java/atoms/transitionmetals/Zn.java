package atoms.transitionmetals;

import atoms.Atom;

public class Zn extends Atom {

	public Zn() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Zinc";
	public final static int NUMBER = 30;
	public final static double AMU = 65.39;
	public final static String SYMBOL = "Zn";

}
