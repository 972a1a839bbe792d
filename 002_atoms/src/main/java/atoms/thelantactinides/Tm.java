package atoms.thelantactinides;

import atoms.Atom;

public class Tm extends Atom {

	public Tm() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Thulium";
	public final static int NUMBER = 69;
	public final static double AMU = 168.93;
	public final static String SYMBOL = "Tm";

}
