package atoms.thelantactinides;

import atoms.Atom;

public class Ho extends Atom {

	public Ho() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Holmium";
	public final static int NUMBER = 67;
	public final static double AMU = 164.93;
	public final static String SYMBOL = "Ho";

}
