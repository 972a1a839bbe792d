/*
 * Offers a modal file chooser with a filter built for "wrl". On approval it sends the chosen File
 * to the loader's listeners under the key "VRMLfile". The starting folder comes from the catalog
 * entry for the molecule collection, then the "moleculedatabase" property, then the working
 * directory. The owner dialog is local to each action and is disposed once the chooser closes.
 */
package gdm.collections;

import gdm.CollectionDB;
import gdm.DefaultCollectionDB;
import gdm.flexio.GeneralFileFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import util.ApplicationContext;
import util.Log;
import util.WindowManager;

/**
 * A class that can load VRML molecules.
 */
public class VRMLMolecularLoader extends CollectionLoaderAdapter
{
   public VRMLMolecularLoader()
   {
   }

   /**
    * Return the title for this CollectionLoader.
    */
   public String getActionTitle()
   {
      return "Load Molecule (VRML format) ";
   }

   /**
    * Return the ActionListener for this CollectionLoader.
    */
   public ActionListener getActionListener()
   {
      // Each call returns a new listener.
      return new VRMLMolecularLoaderAction();
   }

	class VRMLMolecularLoaderAction implements ActionListener
	{
	    public VRMLMolecularLoaderAction()
	    {
	    }

	    public void actionPerformed(ActionEvent ae2)
	    {
		JFrame top = ApplicationContext.getTopComponent();
		// d is never shown itself; it only owns the chooser's dialog and is disposed right after
		// showDialog returns, whatever the result.
		JDialog d = new JDialog(top,getActionTitle());
		d.getContentPane().setLayout(new BorderLayout());
		JFileChooser fc = new JFileChooser();
		//Set up the file chooser.
		fc.addChoosableFileFilter(new GeneralFileFilter("wrl"));
		fc.setFont(new Font("Helvetica",Font.PLAIN,10));
		fc.setPreferredSize(new Dimension(450,300));

      		// The top level catalog for the collection.
      		String uid = "collections.molecules(vrml)";
      		CollectionDB mollist = new DefaultCollectionDB();
      		// Falls back to the "moleculedatabase" property and then "."; a path that is not a
      		// directory also ends at the working directory.
      		String dbfilename = mollist.findResource(uid);
      		if ( dbfilename == null )
      		{
        		String molparam =ApplicationContext.getProperty("moleculedatabase");
	   		dbfilename = molparam;
      		}
      		if ( dbfilename == null )
      		{
        		dbfilename = "."; // be safe
      		}

      		File defPath = new File(dbfilename);
      		if(defPath.isDirectory())
			fc.setCurrentDirectory(defPath);
		else
			fc.setCurrentDirectory(new File("."));

      		d.setModal(true);
      		d.setSize(600,400);
		WindowManager.center(d,d.getSize());
      		//Show it.
      		int returnVal = fc.showDialog (d, "Load Molecule (VRML)");
      		d.dispose();
      		
      		//Process the results.
      		if (returnVal == JFileChooser.APPROVE_OPTION)
      		{
			File file = fc.getSelectedFile();
			// The File object itself is sent; nothing is read from it here.
			GeneralCollectionData gcd = new GeneralCollectionData("VRMLfile", file);
         		notifyListeners(gcd);
	  	} else {
	    		Log.out("Attachment cancelled by user.");
	  	}
	    }
	}

}
