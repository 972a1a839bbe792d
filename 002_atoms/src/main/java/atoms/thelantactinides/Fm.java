package atoms.thelantactinides;

import atoms.Atom;

public class Fm extends Atom {

	public Fm() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Fermium";
	public final static int NUMBER = 100;
	public final static double AMU = 257.10;
	public final static String SYMBOL = "Fm";

}
