/*
 * Lets the user choose a movie file and passes the chosen File, unchanged, to listeners through
 * notifyListeners. Each action builds a fresh modal dialog that is held only in a local variable,
 * so no field keeps it afterwards. The start folder is resolved from the collection database
 * first, then a property, then the working directory.
 */
package gdm.collections;

import gdm.DefaultCollectionDB;
import gdm.flexio.GeneralFileFilter;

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

import util.ApplicationContext;
import util.Log;
import util.WindowManager;

public class QuicktimeMovieLoader extends CollectionLoaderAdapter
{
  public QuicktimeMovieLoader() {

  }

  public String getActionTitle() {
    return "Load quicktime movie (.mov) ";
  }

  /**
   * Opens a chooser for movie files and hands the selected file to the
   * listeners as "quicktime.mov" data.
   */
  public ActionListener getActionListener() {
    return new QuicktimeMovieLoaderAction();
  }

  class QuicktimeMovieLoaderAction implements ActionListener
  {
    /**
     * Runs on every menu or button action, building the dialog and chooser from scratch each time.
     */
    public void actionPerformed( ActionEvent e ) {
      JFrame topc = ApplicationContext.getTopComponent();
      JDialog topd = new JDialog(topc,
                           QuicktimeMovieLoader.this.getActionTitle());
      Container cp = topd.getContentPane();
      cp.setLayout(new BorderLayout());
      JFileChooser fc = new JFileChooser();
      // Four filters are offered in the chooser's filter list, one per extension. Whichever is
      // picked, the data type sent is still "quicktime.mov".
      fc.addChoosableFileFilter( new GeneralFileFilter("mov"));
      fc.addChoosableFileFilter( new GeneralFileFilter("avi"));
      fc.addChoosableFileFilter( new GeneralFileFilter("mpg"));
      fc.addChoosableFileFilter( new GeneralFileFilter("mpeg"));
      fc.setFont( new Font("Helvetica", Font.PLAIN, 10));
      fc.setPreferredSize( new Dimension( 450, 300 ) ); 
      DefaultCollectionDB db  = new DefaultCollectionDB();
      // The resource key includes "(mov)" literally. If it yields null, the movies property is
      // tried, then ".". A path that is not a directory also becomes ".".
      String rootDir = db.findResource("collections.movies(mov)"); 

      if ( rootDir == null ) {
        rootDir = ApplicationContext.getProperty("movies");
      }
      if ( rootDir == null ) rootDir = "."; // no directory
      File dd = new File(rootDir);
      if (!dd.isDirectory()) { dd = new File(".");}
      fc.setCurrentDirectory(dd);
      topd.setModal(true);
      topd.setSize(600, 400);
      WindowManager.center(topd, topd.getSize());

      // open the panel
      
      int rval = fc.showDialog(topd, "Load Quicktime Movie");    
      // Only an approved choice is sent, and the selected File goes out exactly as the chooser
      // returned it. Any other result only logs.
      if (rval == JFileChooser.APPROVE_OPTION) {
        File imageFile = fc.getSelectedFile();
        GeneralCollectionData d = new GeneralCollectionData( 
                "quicktime.mov", imageFile );
        notifyListeners( d );
      } else {
        Log.out("Attachment cancelled by user.");
      }
    }
  }
}
