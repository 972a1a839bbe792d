package atoms.transitionmetals;

import atoms.Atom;

public class Zr extends Atom {

	public Zr() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Zirconium";
	public final static int NUMBER = 40;
	public final static double AMU = 91.224;
	public final static String SYMBOL = "Zr";

}
