package atoms.thelantactinides;

import atoms.Atom;

public class Dy extends Atom {

	public Dy() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Dysprosium";
	public final static int NUMBER = 66;
	public final static double AMU = 162.50;
	public final static String SYMBOL = "Dy";

}
