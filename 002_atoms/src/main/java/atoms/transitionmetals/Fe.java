package atoms.transitionmetals;

import atoms.Atom;

public class Fe extends Atom {

	public Fe() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Iron";
	public final static int NUMBER = 26;
	public final static double AMU = 55.845;
	public final static String SYMBOL = "Fe";

}
