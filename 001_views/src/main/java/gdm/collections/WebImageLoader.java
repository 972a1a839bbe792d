/*
 * Lets the user pick an image in a file chooser with a thumbnail preview and sends the loaded
 * Image to the loader's listeners under the key "image". The action listener disposes any previous
 * owner dialog and builds a new one. Its chooser has a web image filter, an extension-based file
 * view and a preview accessory. The chooser starts in the folder from the "imagedatabase"
 * property, or in the working directory. The preview tracks the chooser's selection through
 * property change events and scales wide images down for display.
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

/**
 * A class that can load web images.
 */
public class WebImageLoader extends CollectionLoaderAdapter
{
   private CollectionDB collectionDb = null;
   /**
    * Holds the latest owner dialog; each action disposes the previous one, and setVisible acts
    * only once one exists.
    */
   private JDialog topd = null;
   private JFrame parent = null;

   public WebImageLoader()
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
      if ( topd != null ) topd.setVisible(flag);
   }

   /**
    * Return the ActionListener for this CollectionLoader.
    */
   public ActionListener getActionListener()
   {
      // A new listener is returned per call, and all of them share this loader's topd.
      return new ImageActionListener();
   }

   /**
    * Return the title for this CollectionLoader.
    */
   public String getActionTitle()
   {
      return "Web Image";
   }

   /**
    * Carries out loading of the specified image file.
    */
   public void loadImage (File f)
   {
      // A null file is ignored and sends no notification.
      if ( f != null )
      {
         JPanel panel = new JPanel();
         // The fresh panel goes to both the image fetch and trackImage; only the Image, not its
         // path, is sent to listeners.
         Image img = ApplicationContext.getAbsoluteImage(f.getAbsolutePath(),panel);
         ApplicationContext.trackImage(panel,img);
	 GeneralCollectionData gcd = new GeneralCollectionData("image", img);
         notifyListeners(gcd);
      }
   }


/**
 * Supplies type labels and icons for JPEG, GIF and TIFF files; getName, getDescription and
 * isTraversable return null so the chooser's default view answers them.
 */
static class ImageFileView extends FileView
{
    private ImageIcon jpgIcon = null;
    private ImageIcon gifIcon = null;
    private ImageIcon tiffIcon = null;

    private final WebImageLoader loader;
    
    /**
     * Returns null so the default name is used.
     */
    public String getName(File f) { return null; }

    /**
     * Returns null so the default description is used.
     */
    public String getDescription(File f) { return null; }

    /**
     * Returns null so the default traversable state is used.
     */
    public Boolean isTraversable(File f) { return null; }

    /**
     * Returns the type description of this file, based on its extension.
     */
    public String getTypeDescription(File f)
    {
      String extension = Utils.getExtension(f);
      String type =  null;

      if (extension != null) {
	// Matched with equals on whatever Utils.getExtension returns; for example "tif" and "tiff"
	// both give "TIFF Image", and other extensions give null.
	if (extension.equals("jpeg") ||
	    extension.equals("jpg")) {
	    type = "JPEG Image";
	} else if (extension.equals("gif")) {
	    type = "GIF Image";
	} else if ( extension.equals("tiff") || extension.equals("tif"))	{
	    type = "TIFF Image";
	}
      }
      return type;
    }

    /**
     * Returns the icon for this type of file.
     */
    public Icon getIcon(File f)
    {
      String extension = Utils.getExtension(f);
      Icon icon = null;
      
      if (extension != null) {
	// Mirrors getTypeDescription; a null result makes the chooser draw its default icon.
	if (extension.equals("jpeg") ||
	    extension.equals("jpg")) {
	    icon = jpgIcon;
	} else if (extension.equals("gif")) {
	    icon = gifIcon;
	} else if ( extension.equals("tiff") || extension.equals("tif"))
	{
	    icon = tiffIcon;
	}
      }
      return icon;
    }
    
    public ImageFileView(WebImageLoader ql){
      super();
      loader = ql;
      jpgIcon = null;
      gifIcon = null;
      tiffIcon = null;
    
      // Loaded once when the view is built and shared by every file row.
      jpgIcon = new ImageIcon(ApplicationContext.getImage("jpgIcon.gif","appicons"));
      gifIcon = new ImageIcon(ApplicationContext.getImage("gifIcon.gif","appicons"));
      tiffIcon = new ImageIcon(ApplicationContext.getImage("tiffIcon.gif","appicons"));
    }
}

/**
 * Accessory panel showing the selected file scaled to fit; it registers on the chooser in its
 * constructor.
 */
public static class ImagePreview extends JComponent implements PropertyChangeListener
{
    ImageIcon thumbnail = null;
    File file = null;
    private final WebImageLoader loader;

    public ImagePreview(WebImageLoader ql, JFileChooser fc)
    {
      loader = ql;
      // The action listener later replaces this size with 300 by 400.
      setPreferredSize(new Dimension(250,200));
      fc.addPropertyChangeListener(this);
    }

    public void loadImage()
    {
       // Cleared first, so a cleared selection blanks the preview and a new file never leaves an
       // older thumbnail on screen.
       thumbnail = null;
       if (file == null)
          return;

       // Scale wide images down to a thumbnail of at most 220 pixels wide.
       ImageIcon tmpIcon = new ImageIcon(file.getPath());
       // Only images wider than 220 are scaled, and height -1 keeps the aspect ratio, so 660 by
       // 330 becomes 220 by 110.
       if (tmpIcon.getIconWidth() > 220)
          thumbnail = new ImageIcon(tmpIcon.getImage().
                                    getScaledInstance(220, -1,
                                                      Image.SCALE_DEFAULT));
       else
       {
          thumbnail = tmpIcon;
       }
    }

  public void propertyChange(PropertyChangeEvent e)
  {
    String prop = e.getPropertyName();
    if(prop.equals (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY))
    {
	// Null when the chooser clears its selection.
	file = (File)e.getNewValue();
	// A hidden preview leaves loading to paintComponent.
	if ( isShowing() )
	{
          loadImage();
          repaint();
        }
    }
  }

    public void paintComponent(Graphics g)
    {
       // With no selection this calls loadImage on every repaint, and loadImage returns at once.
       if ( thumbnail == null )
       {
          loadImage();
       }
      
       if ( thumbnail != null )
       {	  
	 // For example, a 220 by 110 thumbnail in a 300 by 400 area is drawn at x 40, y 145.
	 int x = getWidth()/2 - thumbnail.getIconWidth()/2;
	 int y = getHeight()/2 - thumbnail.getIconHeight()/2;
       	 // Oversized thumbnails would get negative offsets, so they are pinned to the top edge and
       	 // 5 pixels from the left.
       	 if ( y < 0 ) y = 0;
       	 if ( x < 5 ) x = 5;
	 thumbnail.paintIcon(this, g, x, y);
       }
    }
 }

	class ImageActionListener implements ActionListener
	{
	    public ImageActionListener()
	    {
	    }

	    public void actionPerformed(ActionEvent ae2)
	    {
		JFrame top = ApplicationContext.getTopComponent();
		if ( topd != null ) topd.dispose();
		// topd is made modal, sized and centered but not shown here; it serves as owner for the
		// chooser's own modal dialog.
		topd = new JDialog(top,getActionTitle());
		Container content = topd.getContentPane();
		content.setLayout(new BorderLayout());
		JFileChooser fc = new JFileChooser();
		//Set up the file chooser.
		ImagePreview previewer = new ImagePreview(WebImageLoader.this,fc);
    		previewer.setPreferredSize(new Dimension(300, 400));
    		JScrollPane scroller =	new JScrollPane(previewer,
			JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		fc.addChoosableFileFilter(new WebImageFileFilter());
		fc.setFileView(new ImageFileView(WebImageLoader.this));
    		fc.setAccessory(previewer);
		fc.setFont(new Font("Helvetica",Font.PLAIN,10));
		fc.setPreferredSize(new Dimension(550,500));
		content.add ("Center",scroller);

	
      		// The top level catalog for collections.
      		String dbfilename = ApplicationContext.getProperty("imagedatabase");
      		// There is no catalog lookup here: only the "imagedatabase" property, else the working
      		// directory, which is also used when the path is not a directory.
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
      		int returnVal =  fc.showDialog (topd, "Load Image");

      		//Process the results.
      		if (returnVal == JFileChooser.APPROVE_OPTION)
      		{
			// Cancel and error results are logged instead of loaded.
			File file = fc.getSelectedFile();
	 		loadImage (file);
	  	} else {
	    		Log.out("Attachment cancelled by user.");
	  	}
	   }
	}
}
