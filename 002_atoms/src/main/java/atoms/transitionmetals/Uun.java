package atoms.transitionmetals;

import atoms.Atom;

public class Uun extends Atom {

	public Uun() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Ununnilium";
	public final static int NUMBER = 110;
	public final static double AMU = 0;
	public final static String SYMBOL = "Uun";

}
