package atoms.thelantactinides;

import atoms.Atom;

public class Tb extends Atom {

	public Tb() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Terbium";
	public final static int NUMBER = 65;
	public final static double AMU = 158.93;
	public final static String SYMBOL = "Tb";

}
