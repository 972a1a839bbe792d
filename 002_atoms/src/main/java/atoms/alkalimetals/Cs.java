/*
 * Defines an Atom whose constructor copies its own public cesium constants into the inherited
 * name, number, weight and symbol fields.
 */
package atoms.alkalimetals;

import atoms.Atom;

public class Cs extends Atom  {


public Cs(){
	initialize();
}

private void initialize(){
	name = NAME;
	number = NUMBER;
	weight = AMU;
	symbol = SYMBOL;
}
         public static final String NAME = "Cesium" ;
         public static final int NUMBER =  55;
         public static final double AMU = 132.91 ;
         public static final String SYMBOL = "Cs" ;
}
