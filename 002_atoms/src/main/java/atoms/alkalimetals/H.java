/*
 * Defines an Atom whose constructor copies its hydrogen constants into the inherited name, number,
 * weight and symbol fields, and also sets mp and bp.
 */
package atoms.alkalimetals;

import atoms.Atom;

public class H extends Atom  {


public H(){
	initialize();
}

private void initialize(){
	name = NAME;
	number = NUMBER;
	weight = AMU;
	symbol = SYMBOL;
    mp = -259.34;
    bp = -252.87;
}
         public static final String NAME = "Hydrogen" ;
         public static final int NUMBER =  1;
         public static final double AMU = 1.0079 ;
         public static final String SYMBOL = "H" ;
}
