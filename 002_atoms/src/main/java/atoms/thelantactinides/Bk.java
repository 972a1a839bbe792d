package atoms.thelantactinides;

import atoms.Atom;

public class Bk extends Atom {

	public Bk() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Berkelium";
	public final static int NUMBER = 97;
	public final static double AMU = 247.07;
	public final static String SYMBOL = "Bk";

}
