package atoms.thelantactinides;

import atoms.Atom;

public class Gd extends Atom {

	public Gd() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Gadolinium";
	public final static int NUMBER = 64;
	public final static double AMU = 157.25;
	public final static String SYMBOL = "Gd";

}
