package atoms.thelantactinides;

import atoms.Atom;

public class Yb extends Atom {

	public Yb() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Ytterbium";
	public final static int NUMBER = 70;
	public final static double AMU = 173.04;
	public final static String SYMBOL = "Yb";

}
