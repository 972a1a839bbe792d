/*
 * Looks up spot classes by key: createSelreLia builds a TreeSpot for "TREESPOT" in any letter case
 * and null otherwise, and getSelreLiaClassName reads a static key-to-class-name table.
 */
package imap;

import selrelia.TreeSpot;

import java.util.Properties;

public class SelreLiaInstanceFactory {

    static Properties selrelia_values=new Properties();


    static{

	selrelia_values.put("HUMAN", "patho.HumanSpot");
    }

    

    public final static SelreLia createSelreLia(String classname){
	if(classname.equalsIgnoreCase("TREESPOT"))
	    return new TreeSpot();
	return null;
    }


    public final static String getSelreLiaClassName(String key){
	return selrelia_values.getProperty(key);
    }




}
