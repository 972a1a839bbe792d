package atoms.thelantactinides;

import atoms.Atom;

public class Eu extends Atom {

	public Eu() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Europium";
	public final static int NUMBER = 63;
	public final static double AMU = 151.96;
	public final static String SYMBOL = "Eu";

}
