package atoms.thelantactinides;

import atoms.Atom;

public class Am extends Atom {

	public Am() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Americium";
	public final static int NUMBER = 95;
	public final static double AMU = 243.06;
	public final static String SYMBOL = "Am";

}
