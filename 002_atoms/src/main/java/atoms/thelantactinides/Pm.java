package atoms.thelantactinides;

import atoms.Atom;

public class Pm extends Atom {

	public Pm() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Promethium";
	public final static int NUMBER = 61;
	public final static double AMU = 144.91;
	public final static String SYMBOL = "Pm";

}
