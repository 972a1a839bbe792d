/*
 * Holds the list of loaders. The getter returns the live Vector itself rather than a copy, and the
 * setter replaces it, null included.
 */
package gdm.collections;

import java.util.Vector;

public class CollectionManager
{
   public CollectionManager() {
   }

   private Vector loaders = new Vector();

   public Vector getCollectionLoaders() {  
     return loaders;
   }

   public void setCollectionLoaders( Vector loaders ) {
      this.loaders = loaders;
   }

}
