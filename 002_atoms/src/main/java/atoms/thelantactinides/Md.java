package atoms.thelantactinides;

import atoms.Atom;

public class Md extends Atom {

	public Md() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Mendelevium";
	public final static int NUMBER = 101;
	public final static double AMU = 258.10;
	public final static String SYMBOL = "Md";

}
