/*
 * Defines an Atom whose constructor copies its own public lithium constants into the inherited
 * name, number, weight and symbol fields.
 */
package atoms.alkalimetals;

import atoms.Atom;

public class Li extends Atom  {


public Li(){
	initialize();
}

private void initialize(){
	name = NAME;
	number = NUMBER;
	weight = AMU;
	symbol = SYMBOL;
}
         public static final String NAME = "Lithium" ;
         public static final int NUMBER =  3;
         public static final double AMU = 6.941 ;
         public static final String SYMBOL = "Li" ;
}
