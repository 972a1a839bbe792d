/*
 * Lets the user pick a saved view file in a modal chooser and sends it as a File under the key
 * "view" to the loader's listeners. The chooser has no file filter. It starts in the folder named
 * by the "defaultFiles" property, or in the working directory when that property is unset or not a
 * directory. Each action disposes the previous owner dialog before building a new one, so topd
 * holds at most one.
 */
package gdm.collections;

import gdm.CollectionDB;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

import util.ApplicationContext;
import util.Log;
import util.WindowManager;

/**
 * A class that can load views.
 */
public class ViewLoader extends CollectionLoaderAdapter
{
   private CollectionDB collectionDb = null;
   private JDialog topd = null;
   private JFrame parent = null;

   public ViewLoader()
   {
   }

   /**
    * Set the parent JFrame for this loader.
    */
   public void setParent (JFrame f)
   {   
      parent = f;
   }

   /**
    * Setting this loader to be visible.
    */
   public void setVisible (boolean flag)
   {  
      // Acts only after the action listener has created topd.
      if ( topd != null ) topd.setVisible(flag);
   }

   /**
    * Return the ActionListener for this CollectionLoader.
    */
   public ActionListener getActionListener()
   {
      return new FileActionListener();
   }

   /**
    * Return the title for this CollectionLoader.
    */
   public String getActionTitle()
   {
      return "Load View";
   }

   /**
    * Load a saved view.
    */
   public void loadTheFile (File f)
   {
      // A null file sends nothing.
      if ( f != null )
      {
	 File dir = f.getParentFile();
	 // The file is sent only when its parent folder is an existing directory; otherwise the parent
	 // path is logged as an error and listeners get nothing.
	 if ( dir.isDirectory())
	 {
         	JPanel panel = new JPanel();
		GeneralCollectionData gcda = new GeneralCollectionData("view", f);
         	notifyListeners(gcda);	
	} else {
		Log.err("gdm.collections.ViewLoader::loadTheFile: Failed to load the file : "+dir.getAbsolutePath());
	}
      }
   }

	class FileActionListener implements ActionListener
	{
	    public FileActionListener()
	    {
	    }

	    public void actionPerformed(ActionEvent ae2)
	    {
		JFrame top = ApplicationContext.getTopComponent();
		// The earlier dialog is released before topd is replaced, so repeated actions do not pile
		// up dialogs.
		if ( topd != null ) topd.dispose();
		topd = new JDialog(top,getActionTitle());
		topd.getContentPane().setLayout(new BorderLayout());
		JFileChooser fc = new JFileChooser();
		//Set up the file chooser.
		fc.setFont(new Font("Helvetica",Font.PLAIN,10));
		fc.setPreferredSize(new Dimension(550,500));

      		// The default directory for view files.
      		String dbfilename = ApplicationContext.getProperty("defaultFiles");
      		// An unset property means the working directory; a set value that is not a directory
      		// also falls back to it at the check below.
      		if ( dbfilename == null )
      		{
        		dbfilename = "."; // be safe
      		}

	
      		File defPath = new File(dbfilename);
      		if(defPath.isDirectory())
			fc.setCurrentDirectory(defPath);
		else
			fc.setCurrentDirectory(new File("."));
      
      		topd.setModal(true);
      		topd.setSize(600,400);
	  	WindowManager.center(topd,topd.getSize());
      
      		//Show it.
      		int returnVal =  fc.showDialog (topd, "Load View");

      		//Process the results.
      		if (returnVal == JFileChooser.APPROVE_OPTION)
      		{
			// Only approval reaches loadTheFile; cancel and error results are logged instead.
			File f = fc.getSelectedFile();
	 		loadTheFile(f);
	  	} else {
	    		Log.out("Attachment cancelled by user.");
	  	}
	   }
	}
}
