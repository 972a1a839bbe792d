package atoms.thelantactinides;

import atoms.Atom;

public class Th extends Atom {

	public Th() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Thorium";
	public final static int NUMBER = 90;
	public final static double AMU = 232.04;
	public final static String SYMBOL = "Th";

}
