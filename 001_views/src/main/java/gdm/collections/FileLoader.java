/*
 * getActionListener hands out a new FileActionListener on each call. When fired, that listener
 * builds a modal dialog, points a file chooser at a start directory and, on approval, calls
 * loadTheFile, which wraps a non-null file as "file" data and passes it to notifyListeners. The
 * listener calls getFileFilter and loadTheFile through FileLoader.this, so subclass overrides
 * change both the filter and the data type. The dialog is kept in topd so that setVisible can
 * reach it later.
 */
package gdm.collections;

import gdm.CollectionDB;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;

import util.ApplicationContext;
import util.Log;
import util.WindowManager;

/**
 * Lets the user pick a local file with a file chooser and hands it to the
 * listeners as collection data.  Nothing is done with the file here
 * beyond wrapping it.
 */
public class FileLoader extends CollectionLoaderAdapter 
{
  private CollectionDB collectionDb = null;
  private JDialog topd = null;
  private JFrame parent = null;


  public FileLoader() {
  }
  
  public void setParent( JFrame parent ) { 
     this.parent = parent;
  }

  /**
   * Does nothing until an action has run, since topd is only created inside actionPerformed.
   */
  public void setVisible( boolean on ) {
     if ( topd != null )  {
        topd.setVisible( on );
     }
  }


  public ActionListener getActionListener() {
    return new FileActionListener();
  }

  public String getActionTitle() {
    return "Load File";
  }


     /**
      * Subclasses override this to restrict the files offered.
      */
  public FileFilter  getFileFilter() {
     return null;
  }

     
     
  /**
   * A null file, as from a chooser with no selection, sends nothing to listeners.
   */
  public void loadTheFile( File file ) {
     if (file != null) { 
        JPanel p = new JPanel();
        GeneralCollectionData d = new GeneralCollectionData(
                   "file", file);
        notifyListeners( d );
      } 
  }

  class FileActionListener implements ActionListener {
    public FileActionListener() {
    }
    public void actionPerformed( ActionEvent e) {
      JFrame topc = ApplicationContext.getTopComponent();
      topd = new JDialog(topc, 
         FileLoader.this.getActionTitle());

      JDialog d = topd;
      Container cp = topd.getContentPane();
      cp.setLayout(new BorderLayout());
      JFileChooser fc = new JFileChooser();
      fc.setFont( new Font("Helvetica", Font.PLAIN, 10));
      fc.setPreferredSize(new Dimension(550, 500));

      FileFilter ff = FileLoader.this.getFileFilter();
      if ( ff != null ) fc.setFileFilter( ff );

      // The start directory comes from the defaultFiles property. A missing value, or a path that
      // is not a directory such as a deleted folder, falls back to the working directory ".".
      String df = ApplicationContext.getProperty("defaultFiles");
      if ( df == null ) df = "."; // no directory
      File dd = new File(df);
      if (!dd.isDirectory()) {
        dd = new File(".");
      }
      fc.setCurrentDirectory( dd );

      d.setModal(true);
      d.setSize(600, 400);
      WindowManager.center(d, d.getSize());

      // open the panel
      
      int rval = fc.showDialog(topd, "Load Image");
      // Any other result, cancel or error, only logs, and listeners are not told.
      if (rval == JFileChooser.APPROVE_OPTION) {
        File imageFile = fc.getSelectedFile();
        FileLoader.this.loadTheFile( imageFile );
      } else {
        Log.out("Attachment cancelled by user.");
      }
    }


  }

}
