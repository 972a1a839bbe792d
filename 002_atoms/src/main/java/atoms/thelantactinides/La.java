package atoms.thelantactinides;

import atoms.Atom;

public class La extends Atom {

	public La() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Lanthanum";
	public final static int NUMBER = 57;
	public final static double AMU = 138.91;
	public final static String SYMBOL = "La";

}
