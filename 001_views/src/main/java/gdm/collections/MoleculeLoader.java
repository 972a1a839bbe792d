/*
 * Lets the user choose a molecule file in an open dialog filtered by the pdb and xyz extensions. A
 * chosen File that exists is handed to listeners tagged "molecule". The start folder is resolved
 * afresh on each action: from the collection database first, then a property, then the working
 * directory.
 */
package gdm.collections;

import gdm.DefaultCollectionDB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.Log;

public class MoleculeLoader extends gdm.collections.CollectionLoaderAdapter
{
   /**
    * Set by setParent and used as the owner of the open dialog. It stays null until setParent is
    * called.
    */
   private JFrame parent = null;
  public MoleculeLoader() {
  }

  public void setParent( JFrame parent ) {
     this.parent = parent;
  }

  public ActionListener getActionListener() {
    return new MolecularActionLoader();
  }

  public String getActionTitle() {
    return "Load Molecules";
  }


  class MolecularActionLoader implements ActionListener 
  {
    public void actionPerformed( ActionEvent e) {
     DefaultCollectionDB db  = new DefaultCollectionDB();
     // Lookup order is the collections.molecules resource, then the molecules property, then ".".
     // A result that is not a directory also becomes ".".
     String rootDir = db.findResource("collections.molecules"); 
     if ( rootDir == null ) {
       rootDir = ApplicationContext.getProperty("molecules");
     }
     if ( rootDir == null ) rootDir = "."; // no directory
     File dd = new File(rootDir);
     if (!dd.isDirectory()) {
       dd = new File(".");
     }
     JFileChooser cc = new JFileChooser(dd);
      FileNameExtensionFilter ff = new FileNameExtensionFilter("xyz");
      ff.addExtension("pdb");
      ff.addExtension("xyz");
   
     ff.setDescription("pdb or xyz");
     cc.setFileFilter(ff);

     int rval = cc.showOpenDialog( parent  ); 
     if ( rval == JFileChooser.APPROVE_OPTION )  {
      File selectedFile = cc.getSelectedFile();
      // A typed name for a file that does not exist is not sent and only logs. A cancelled dialog
      // logs nothing, since this check runs only after approval.
      if ( ( selectedFile != null) && ( selectedFile.exists() ) ) {
        GeneralCollectionData d = 
            new GeneralCollectionData("molecule", selectedFile);
        notifyListeners( d );
      } else {
         Log.out("Attachment cancelled by user.");
      }
     }

    }


  }

}
