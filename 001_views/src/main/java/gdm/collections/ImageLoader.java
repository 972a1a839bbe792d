/*
 * Lets the user choose an image file, loads it as an AWT Image and passes it to listeners tagged
 * with the collection key. Each fired ImageActionListener builds a chooser with three parts: a
 * web-image filter, an ImageFileView that supplies icons and type names, and an ImagePreview
 * accessory. The preview listens to the chooser's property changes and shows a thumbnail of the
 * current selection. On approval, loadImage does the loading and hands the result to
 * notifyListeners.
 */
package gdm.collections;

import gdm.CollectionDB;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileView;

import util.ApplicationContext;
import util.Log;
import util.WindowManager;

import workbench.io.Utils;
import workbench.io.WebImageFileFilter;

public class ImageLoader extends CollectionLoaderAdapter 
{
  private CollectionDB collectionDb = null;
  private JDialog topd = null;
  private JFrame parent = null;
  /**
   * This is the class's own key, defaulting to "image". setCollectionKey writes here, and
   * loadImage reads it as the data type.
   */
  private String collectionKey = "image"; 

  public ImageLoader() {
  }
  
  public void setParent( JFrame parent ) { 
     this.parent = parent;
  }

  public void setCollectionKey( String key ) { 
     Log.dialogtest( " testing : " + key );
     this.collectionKey = key; }


  public void setVisible( boolean on ) {
     if ( topd != null )  {
        topd.setVisible( on );
     }
  }


  /**
   * Each call returns a new listener, and all of them store their dialog in the same topd field.
   */
  public ActionListener getActionListener() {
    return new ImageActionListener();
  }

  public String getActionTitle() {
    return "Load Image";
  }

  public void loadImage( File imageFile ) {
     if (imageFile != null) { 
        JPanel p = new JPanel();
        // A fresh JPanel is passed to both getAbsoluteImage and trackImage along with the image.
        Image i = ApplicationContext.getAbsoluteImage(
                imageFile.getAbsolutePath(), p);
        ApplicationContext.trackImage( p, i );

        // A null key, for example after setCollectionKey(null), falls back to the type "image".
        String type = "image"; 
        if ( collectionKey != null ) type = collectionKey; 
        Log.dialogtest(" building the generalcollectiond data : " + collectionKey );
        GeneralCollectionData d = new GeneralCollectionData( type, i );
        notifyListeners( d );

     }
  }

  
  /**
   * Add an image preview thingy to the JFileChooser
   */
  public class ImagePreview extends JComponent
      implements PropertyChangeListener {

    /**
     * Holds the cached, possibly scaled, icon. Null means it must be rebuilt from file on the next
     * paint or selection.
     */
    ImageIcon thumbnail = null;
    File file = null;

    /**
     * Registers itself on the chooser so that selection and directory changes reach
     * propertyChange. The 250x200 size set here is replaced by 300x400 in the action listener.
     */
    public ImagePreview(JFileChooser fc) {
      setPreferredSize(new Dimension(250, 200));
      fc.addPropertyChangeListener(this);
    }

    public void loadImage() {
      if (file == null) return;
      ImageIcon tmpIcon = new ImageIcon(file.getPath());
      // Icons wider than 220 pixels are scaled to width 220 with height -1, which keeps the aspect
      // ratio, so an 880x660 image becomes 220x165. Narrower icons are used as loaded.
      if (tmpIcon.getIconWidth() > 220) {
        thumbnail = new ImageIcon(tmpIcon.getImage().
                                  getScaledInstance(220, -1, 
                                                    Image.SCALE_DEFAULT));
      } else {
        thumbnail = tmpIcon;
      }
    }

    public void propertyChange(PropertyChangeEvent e) {
      String prop = e.getPropertyName();
      // Entering another directory clears file and thumbnail, so no preview from the old directory
      // stays painted.
      if (prop.equals(JFileChooser.DIRECTORY_CHANGED_PROPERTY)) {
        file = null;
        thumbnail = null;
        repaint();
      } else if (prop.equals(
          JFileChooser.SELECTED_FILE_CHANGED_PROPERTY)) {
        file = (File) e.getNewValue();
        thumbnail = null;
        // While the preview is hidden, loading waits for paintComponent, which loads lazily as
        // long as thumbnail is null.
        if (isShowing()) {
          loadImage();
          repaint();
        }
      }
    }

    public void paintComponent(Graphics g) {

      // This is retried on every paint while thumbnail is null, so a preview with no file simply
      // paints nothing.
      if (thumbnail == null) {
        loadImage();
      }
      if (thumbnail != null) {
        // Centers the icon, then clamps y to at least 0 and x to at least 5. In a 300x400 preview,
        // a 220x165 thumbnail lands at x 40, y 118. A 220-wide icon in a 200-wide preview gives x
        // -10, which is raised to 5.
        int x = getWidth()/2 - thumbnail.getIconWidth()/2;
        int y = getHeight()/2 - thumbnail.getIconHeight()/2;
        if (y < 0) {
          y = 0;
        }
        if ( x < 5 ) x = 5; 
        thumbnail.paintIcon(this, g, x, y);
      }
    }
  }





  /**
   * A FileView that picks an icon and type description from the file
   * extension.
   */
  class ImageFileView extends FileView {

    /**
     * These are loaded from the appicons images once per view, and a new view is built for each
     * action.
     */
    private ImageIcon jpgIcon = null;
    private ImageIcon gifIcon = null;
    private ImageIcon tiffIcon = null;

    public ImageFileView() {
        jpgIcon = new ImageIcon(
                ApplicationContext.getImage(
                  "jpgIcon.gif","appicons"));
        gifIcon = new ImageIcon( ApplicationContext.getImage(
                  "gifIcon.gif","appicons"));
        tiffIcon= new ImageIcon( ApplicationContext.getImage(
                  "tiffIcon.gif","appicons"));
    }

    /**
     * Returning null from these FileView methods lets the chooser's look and feel supply its own
     * name, description and traversal answer.
     */
    public String getName(File f) {
      return null;
    }
    public String getDescription(File f) {
      return null;
    }
    public Boolean isTraversable(File f) {
      return null;
    }
    public String getTypeDescription(File f) {
      // Extensions are compared with equals against lowercase literals, so matching depends on the
      // form Utils.getExtension returns. Both "tif" and "tiff" give "TIFF Image", and an unknown
      // or null extension gives null.
      String extension = Utils.getExtension(f);
      String type = null;
      if (extension != null) {
        if (extension.equals("jpeg") || extension.equals("jpg")) {
            type = "JPEG Image";
        } else if (extension.equals("gif")) {
            type = "GIF Image";
        } else if (extension.equals("tiff") || extension.equals("tif")) {
            type = "TIFF Image";
        }
      }
      return type;
    }


    /**
     * Return the right icon
     */
    public Icon getIcon(File f) {

      // Uses the same mapping as getTypeDescription to pick one of the three preloaded icons. Null
      // leaves the chooser's default icon in place.
      String extension = Utils.getExtension(f);
      ImageIcon icon = null;
      if (extension != null) {
          if (extension.equals("jpeg") || extension.equals("jpg")) {
            icon = jpgIcon;
         } else if ( extension.equals("gif") ) {
           icon = gifIcon;
         } else if (extension.equals("tiff") || extension.equals("tif")) {
           icon = tiffIcon;
         }

      }

      return icon;
    }


  }

  class ImageActionListener implements ActionListener {
    public ImageActionListener() {
    }
    public void actionPerformed( ActionEvent e) {
      // A new dialog and chooser are built on every action, and the dialog is kept in topd for
      // setVisible.
      JFrame topc = ApplicationContext.getTopComponent();
      topd = new JDialog(topc, 
         ImageLoader.this.getActionTitle());

      JDialog d = topd;
      Container cp = topd.getContentPane();
      cp.setLayout(new BorderLayout());
      JFileChooser fc = new JFileChooser();

      // The preview is placed in a scroll pane in the dialog's content pane and is also set as the
      // chooser's accessory.
      ImagePreview ip = new ImagePreview( fc );  
      ip.setPreferredSize(new Dimension(300, 400));
      JScrollPane sp = new JScrollPane(ip,  
                       JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                       JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

      fc.addChoosableFileFilter( new WebImageFileFilter());
      fc.setFileView( new ImageFileView() );
      fc.setAccessory( ip );  // set the accessory

      fc.setFont( new Font("Helvetica", Font.PLAIN, 10));
      fc.setPreferredSize(new Dimension(550, 500));
      cp.add("Center", sp);

      // The start directory comes from the imagedatabase property and falls back to "." when that
      // property is unset or is not a directory.
      String df = ApplicationContext.getProperty("imagedatabase");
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
      // Only an approved choice loads the image. Cancel or error just logs.
      if (rval == JFileChooser.APPROVE_OPTION) {
        File imageFile = fc.getSelectedFile();
        ImageLoader.this.loadImage( imageFile );
      } else {
        Log.out("Attachment cancelled by user.");
      }
    }


  }

}
