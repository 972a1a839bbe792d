package atoms.thelantactinides;

import atoms.Atom;

public class Lr extends Atom {

	public Lr() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
	}

	public final static String NAME = "Lawrencium";
	public final static int NUMBER = 103;
	public final static double AMU = 262.11;
	public final static String SYMBOL = "Lr";

}
