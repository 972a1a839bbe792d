/*
 * Defines an Atom whose public initialize, run by the constructor, copies its potassium constants
 * into the inherited name, number, weight and symbol fields.
 */
package atoms.alkalimetals;

import atoms.Atom;

public class K extends Atom  {


public K(){
	initialize();
}

public void initialize(){
	name = NAME;
	number = NUMBER;
	weight = AMU;
	symbol = SYMBOL;
}
         public static final String NAME = "Potassium" ;
         public static final int NUMBER =  19;
         public static final double AMU = 39.098 ;
         public static final String SYMBOL = "K" ;
}
