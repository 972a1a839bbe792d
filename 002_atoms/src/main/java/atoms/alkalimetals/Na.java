/*
 * Defines an Atom whose constructor copies its own public sodium constants into the inherited
 * name, number, weight and symbol fields.
 */
package atoms.alkalimetals;

import atoms.Atom;

public class Na extends Atom  {


public Na(){
	initialize();
}

private void initialize(){
	name = NAME;
	number = NUMBER;
	weight = AMU;
	symbol = SYMBOL;
}
         public static final String NAME = "Sodium" ;
         public static final int NUMBER =  11;
         public static final double AMU = 22.99 ;
         public static final String SYMBOL = "Na" ;
}
