package atoms.thelantactinides;

import atoms.Atom;

public class Nd extends Atom {

	public Nd() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Neodymium";
	public final static int NUMBER = 60;
	public final static double AMU = 144.24;
	public final static String SYMBOL = "Nd";

}
