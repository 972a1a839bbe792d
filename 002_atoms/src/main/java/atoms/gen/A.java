/*
 * Builds a generic atom: after super(), initialize() copies the four static constants into
 * inherited fields and also sets mp to -259.34 and bp to -252.87.
 */
package atoms.gen;

import atoms.Atom;

public class A extends Atom {

	public A() {
		super();
		initialize();
	}

	private void initialize() {
		name = NAME;
		number = NUMBER;
		weight = AMU;
		symbol = SYMBOL;
		mp = -259.34;  // Element Melting Point
		bp = -252.87;  // Element Boiling Point
	}

	public final static String NAME = "An Atom";
	public final static int NUMBER = 1;
	public final static double AMU = 1.0079;
	public final static String SYMBOL = "A";

}
