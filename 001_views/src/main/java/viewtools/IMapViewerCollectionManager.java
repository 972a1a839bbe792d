/*
 * Subclasses CollectionManager without adding or overriding anything; it keeps only the inherited
 * behavior.
 */
package viewtools;

import gdm.collections.CollectionManager;

public class IMapViewerCollectionManager extends CollectionManager {
    

}
