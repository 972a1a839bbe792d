package atoms.thelantactinides;

import atoms.Atom;

public class Ce extends Atom {

	public Ce() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Cerium";
	public final static int NUMBER = 58;
	public final static double AMU = 140.12;
	public final static String SYMBOL = "Ce";

}
