package atoms.thelantactinides;

import atoms.Atom;

public class Pa extends Atom {

	public Pa() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Protactinium";
	public final static int NUMBER = 91;
	public final static double AMU = 231.04;
	public final static String SYMBOL = "Pa";

}
