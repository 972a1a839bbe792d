package atoms.oxygengroup;

import atoms.Atom;

public class Te extends Atom {

	public Te() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Tellurium";
	public final static int NUMBER = 52;
	public final static double AMU = 127.60;
	public final static String SYMBOL = "Te";

}
