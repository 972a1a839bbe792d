package atoms.thelantactinides;

import atoms.Atom;

public class Es extends Atom {

	public Es() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Einsteinium";
	public final static int NUMBER = 99;
	public final static double AMU = 252.08;
	public final static String SYMBOL = "Es";

}
