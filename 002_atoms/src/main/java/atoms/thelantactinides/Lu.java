package atoms.thelantactinides;

import atoms.Atom;

public class Lu extends Atom {

	public Lu() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Lutetium";
	public final static int NUMBER = 71;
	public final static double AMU = 174.97;
	public final static String SYMBOL = "Lu";

}
