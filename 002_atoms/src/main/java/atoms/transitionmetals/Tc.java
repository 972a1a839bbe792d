package atoms.transitionmetals;

import atoms.Atom;

public class Tc extends Atom {

	public Tc() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Technetium";
	public final static int NUMBER = 43;
	public final static double AMU = 97.907;
	public final static String SYMBOL = "Tc";

}
