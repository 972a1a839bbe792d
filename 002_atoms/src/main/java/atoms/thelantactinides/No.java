package atoms.thelantactinides;

import atoms.Atom;

public class No extends Atom {

	public No() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Nobelium";
	public final static int NUMBER = 102;
	public final static double AMU = 259.10;
	public final static String SYMBOL = "No";

}
