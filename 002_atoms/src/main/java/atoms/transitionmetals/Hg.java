package atoms.transitionmetals;

import atoms.Atom;

public class Hg extends Atom {

	public Hg() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Mercury";
	public final static int NUMBER = 80;
	public final static double AMU = 200.59;
	public final static String SYMBOL = "Hg";

}
