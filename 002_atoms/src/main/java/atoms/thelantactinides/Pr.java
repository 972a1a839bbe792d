package atoms.thelantactinides;

import atoms.Atom;

public class Pr extends Atom {

	public Pr() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Praseodymium";
	public final static int NUMBER = 59;
	public final static double AMU = 140.91;
	public final static String SYMBOL = "Pr";

}
