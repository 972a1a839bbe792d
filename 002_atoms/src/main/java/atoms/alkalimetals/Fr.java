/*
 * Defines an Atom whose constructor copies its own public francium constants into the inherited
 * name, number, weight and symbol fields.
 */
package atoms.alkalimetals;

import atoms.Atom;

public class Fr extends Atom  {


public Fr(){
	initialize();
}

private void initialize(){
	name = NAME;
	number = NUMBER;
	weight = AMU;
	symbol = SYMBOL;
}
         public static final String NAME = "Francium" ;
         public static final int NUMBER =  87;
         public static final double AMU = 223.02 ;
         public static final String SYMBOL = "Fr" ;
}
