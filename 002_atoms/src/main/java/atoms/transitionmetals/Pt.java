package atoms.transitionmetals;

import atoms.Atom;

public class Pt extends Atom {

	public Pt() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Platinum";
	public final static int NUMBER = 78;
	public final static double AMU = 195.08;
	public final static String SYMBOL = "Pt";

}
