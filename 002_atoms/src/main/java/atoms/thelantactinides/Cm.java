package atoms.thelantactinides;

import atoms.Atom;

public class Cm extends Atom {

	public Cm() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Curium";
	public final static int NUMBER = 96;
	public final static double AMU = 247.07;
	public final static String SYMBOL = "Cm";

}
