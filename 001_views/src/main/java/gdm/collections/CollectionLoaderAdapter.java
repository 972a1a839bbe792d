/*
 * Serves as the default CollectionLoader. It keeps a listener list with no duplicates and fans
 * each loaded item out to every listener in it. It returns a null action and a placeholder title,
 * which subclasses replace. Loaders register listeners first, then call notifyListeners from their
 * own actions.
 */
package gdm.collections;

import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class CollectionLoaderAdapter implements CollectionLoader
{
   private Vector listeners = new Vector();
    private String collectionKey = "unknown";
   private JFrame parent = null;
   public ActionListener getActionListener() {
     return null;
   }
    public void setCollectionKey( String key ) { this.collectionKey = key; }
    public String getCollectionKey() { return this.collectionKey; }
   public String getActionTitle() {
     return "Unknown";
   }
   public void   setParent( JFrame parent ) {
      this.parent = parent;
   }

   public void addCollectionDataListener( 
         CollectionDataListener cdl ) {
      // Vector.contains compares with equals, so registering the same listener twice leaves one
      // entry, and that listener is told once per item.
      if ( listeners.contains( cdl ) == false)
         listeners.addElement( cdl );
   }

   public void removeAllListeners() {
      listeners.removeAllElements();
   }


   /**
    * Listeners run in registration order on the calling thread. An exception thrown by one stops
    * delivery to the rest.
    */
   public void notifyListeners( CollectionData data ) {
      System.out.println( "gdm.collections.CollectionLoaderAdapter: loading the data : " + listeners.size() );
      Enumeration en = listeners.elements();
      while ( en.hasMoreElements() ) {
        CollectionDataListener cdl = 
          (CollectionDataListener) en.nextElement();
        System.out.println(" lis : " + cdl.getClass().getName() );
        cdl.collectionAdded( data );
      }
   }


}
