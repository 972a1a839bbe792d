package loaders;

import gdm.collections.FileLoader;
import gdm.collections.GeneralCollectionData;

import java.io.File;

import javax.swing.JPanel;

/**
 * BackPackItemLoader allows access to CollectionLoaderListener
 * Thanks to this object, we can tap into the Collection Database to get 
 * an even better reference to NOBs held in the database. 
 *
 */

public class BackPackItemLoader extends FileLoader {
   private String NAT_OBJECT_TYPE = "backpackItemFile";

   /*
    * Answer an ActionTitle 
    */
   public String getActionTitle(){return new String("BackPackItem [.snat]");}

   /** 
    * When we select a BackPackItem File, we want a new DataFile to become 
    * available to the Collection instance which manages the NATObjects
    */
   public void loadTheFile(File file){ 
      if(null != file)
      {
         JPanel jpanel = new JPanel();
         notifyListeners(new GeneralCollectionData(NAT_OBJECT_TYPE, file));
      }
   }
}
