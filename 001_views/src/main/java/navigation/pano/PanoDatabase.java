/*
 * Holds a private lookup Hashtable. The constructor and load accept location and file arguments
 * but leave it untouched.
 */
package navigation.pano;

import java.util.Hashtable;

/**
 * Panorama database.
 */

public class PanoDatabase {

	private Hashtable lookup = new Hashtable();

	public PanoDatabase(String location, String file) {
	}

	public void load(String location, String file) {

	}

}
