package gdm.collections;

import java.awt.event.ActionListener;

import javax.swing.JFrame;

public interface CollectionLoader
{
   public ActionListener getActionListener();
   public String getActionTitle();
   public void   setParent( JFrame f );
   public void   setCollectionKey( String collectionKey );

   /**
    * Registers a listener that is told when collection data is loaded.
    */
   public void addCollectionDataListener( CollectionDataListener l );
   public void removeAllListeners();

}
