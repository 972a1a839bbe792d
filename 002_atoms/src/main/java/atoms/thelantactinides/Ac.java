package atoms.thelantactinides;

import atoms.Atom;

public class Ac extends Atom {

	public Ac() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Actinium";
	public final static int NUMBER = 89;
	public final static double AMU = 227.03;
	public final static String SYMBOL = "Ac";

}
