/*
 * Declares operations for loading images, resolving resource paths and listing available
 * simulations.
 */
package gdm;

import java.awt.Image;
import java.util.Vector;

public interface CollectionDB{

    public Image loadImage(String file);

    public Image loadImage(String imageDB, String file);

    public String findResource(String resource);

    public Vector loadAvailableSimulations();

    }
