package atoms.thelantactinides;

import atoms.Atom;

public class Sm extends Atom {

	public Sm() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Samarium";
	public final static int NUMBER = 62;
	public final static double AMU = 150.36;
	public final static String SYMBOL = "Sm";

}
