package atoms.thelantactinides;

import atoms.Atom;

public class Cf extends Atom {

	public Cf() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Californium";
	public final static int NUMBER = 98;
	public final static double AMU = 251.08;
	public final static String SYMBOL = "Cf";

}
