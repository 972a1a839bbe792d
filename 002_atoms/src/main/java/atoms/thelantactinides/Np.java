package atoms.thelantactinides;

import atoms.Atom;

public class Np extends Atom {

	public Np() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Neptunium";
	public final static int NUMBER = 93;
	public final static double AMU = 237.05;
	public final static String SYMBOL = "Np";

}
