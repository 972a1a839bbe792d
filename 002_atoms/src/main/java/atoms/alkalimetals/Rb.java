/*
 * Defines an Atom whose constructor copies its own public rubidium constants into the inherited
 * name, number, weight and symbol fields.
 */
package atoms.alkalimetals;

import atoms.Atom;

public class Rb extends Atom  {


public Rb(){
	initialize();
}

private void initialize(){
	name = NAME;
	number = NUMBER;
	weight = AMU;
	symbol = SYMBOL;
}
         public static final String NAME = "Rubidium" ;
         public static final int NUMBER =  37;
         public static final double AMU = 85.468 ;
         public static final String SYMBOL = "Rb" ;
}
