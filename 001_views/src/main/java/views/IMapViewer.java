/*
 * Draws a raster image with an imagemap painted over it on a host AWT component and sends that
 * host's mouse events to an ImageMapMouseListener. Image and imagemap are found through a
 * ViewResourceDatabase, either at once from the constructors or on the first display call after
 * initialize has recorded file names. loadImage can itself call loadImageMap with a name derived
 * from the image. Each imagemap load rewires or retargets the mouse listener and notifies
 * registered ImageMapActionListeners. The component, listener m and imagemap fields are shared
 * state that setParentComponent, display and release keep in step.
 */
package views;

import assessment.Status;
import assessment.StatusWatcher;
import assessment.StatusWatcherAdapter;

import imap.ConnectableChangeEvent;
import imap.SelreLia;
import imap.SelreLiaListener;
import imap.ImageMap;
import imap.ImageMapMouseListener;
import imap.ImageMapViewer;
import imap.Link;
import imap.LinkManagerListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationContext;
import util.JPEGWriter;

import views.im.StIM;

/**
 * This implementation of a view acts as a raster graphic.  There is a root image, 
 * an imag.ImageMap object and an mouse interaction handler.
 */
public class IMapViewer implements NonComponentView,
				   StatusWatcher,
				   ImageMapViewer,
				   LinkManagerListener  
{

  public static final int IMAGE_MAP = 1;
  /**
   * Shared by all instances: raised by the no-argument constructor and by constructors chaining to
   * it, lowered by release only when a listener was attached.
   */
  static int viewsindex = 0;

  private ViewResourceDatabase database = new DefaultResourceDatabase();
  /**
   * Starts as an empty map, so painting and listener calls have a target before any load.
   */
  protected ImageMap imagemap = new ImageMap();
  private Image image = null;
  private Component component = null;
  protected ImageMapMouseListener m = null;
  /**
   * When false, loadImage ignores image_environment_variable and looks the image up by name
   * against the host component.
   */
  private boolean findit = true;
  private Thread loading = null;

  private String imageMapFile = null;
  private String  imageFileName = null;  
  /**
   * Set by initialize when a file name was found; display then does the deferred load once and
   * clears it, and save does nothing while it is set.
   */
  private boolean LOAD = false;
  private Vector imagemapListeners = new Vector();
  private java.awt.Dimension preferredSize = null;
  private boolean TRANSPARENT = false;
  /**
   * Directory prefixes split off by initialize, used as resource locations when the ReaderContext
   * names none.
   */
  private String imap_environment_variable = null;
  private String image_environment_variable = null;
  private java.awt.Point location = new java.awt.Point(0,0);
  private boolean CONSTRAIN_IMAGE_SIZE = false;
  private String id = "untitledIMapViewer";

  public IMapViewer( )  
  {
    viewsindex++;
  }

  public IMapViewer( Component component)  
  {
    this.component = component;
  }

  public IMapViewer( Component component,
                     String image, 
		     String imagemap,
		     int type,
		     boolean transparent) 
  {
    // Chains to the resource constructor with a null resource, so lookups fall back to the
    // prefixes or the plain name; the transparency that constructor forces on is then replaced by
    // the argument.
    this(component,null,image,imagemap,type);
    TRANSPARENT = transparent;

  }

  public IMapViewer( Component component,
                     String image, 
		     String imagemap,
		     int type,
		     ImageMapMouseListener hand) 
  {
    this();
    this.component = component;
    // A null host is replaced by a new Panel, so the ReaderContext and mouse listener always have
    // a component.
    if ( component == null ) 
      this.component = new Panel();
    ReaderContext rc = new ReaderContext(this.component);
    StatusWatcherAdapter swa = new StatusWatcherAdapter();
    // With no imageMapFile recorded, loadImage already reads an imagemap named after the image;
    // the explicit imagemap load next then replaces that map and installs hand.
    loadImage(image,rc,swa);
    loadImageMap(imagemap,rc,swa,hand);
  }

  /**
  * Create a IMapViewer that gets its images and 
  * imagemaps from a location referenced by a 
  * PropertyFile object in ApplicationResources,prop  
  */
  public IMapViewer( Component component,
                     String resource,
                     String image, 
		     String imagemap,
		     int type ) 
  {
    
    this();
    this.component = component;
    ReaderContext rc = new ReaderContext(component);
    // A resource key missing from the properties only triggers warnings; construction goes on.
    if ( ApplicationContext.getProperty(resource) == null ) {
      util.Log.warning(" Resource location : " + resource + "  was not found. "+
        " Check the ApplicationResources.prop file for this param definition. ");	
      util.Log.warning(" This could be a problem later. "); 
    }
    // A named resource makes both loaders read from it instead of the prefixes.
    if ( resource != null ) 
      rc.setContextObject("resource",resource);
    TRANSPARENT = true;
    StatusWatcherAdapter swa = new StatusWatcherAdapter();
    loadImage(image,rc,swa);
    loadImageMap(imagemap,rc,swa,(ImageMapMouseListener)null);
  }

  public Object getConnectableObject() {
    return component;
  }

  /**
   * The no_imagemap marker stops loadImage from deriving a map name, so only the given imagemap is
   * read, through the overload that leaves the listener registration as it is.
   */
  public void load( String image, String imagemap, String contextname ) {

    ReaderContext rc = new ReaderContext(component);
    rc.setContextObject("resource",contextname);
    rc.setContextObject("no_imagemap",new Object()); 
    StatusWatcherAdapter swa = new StatusWatcherAdapter();
    loadImage(image,rc,swa);
    loadImageMap(imagemap,rc,swa);
  }

  public void setPreferredSize(java.awt.Dimension dim) {
    preferredSize = dim;
  }
  
  /**
   * An explicit preferred size wins; otherwise the image's own size, which AWT reports as -1 while
   * not yet known, or 0 by 0 with no image or host.
   */
  public java.awt.Dimension getPreferredSize() {

    if ( preferredSize == null ) 
      if ( (image != null) && (component != null) )
        return new  java.awt.Dimension(image.getWidth(component),image.getHeight(component));
      else 
        return new java.awt.Dimension(0,0);
    return preferredSize;

  }

  public void setTransparent( boolean torf ) { 
     TRANSPARENT = torf; 
  }

  public void setImageSizeConstraint( boolean torf ) { 
    CONSTRAIN_IMAGE_SIZE = torf; 
  }
  
  /**
   * The previous listener is detached from mouse and motion events before the new one is added;
   * with no host nothing changes, m included.
   */
  public void setMouseListener( ImageMapMouseListener spotslistener) {
    if ( component != null ) {
      if ( m != null ) {
	component.removeMouseListener(m);
	component.removeMouseMotionListener(m);
      }
      m = spotslistener;
      // Open the connection to the parent component.
      component.addMouseListener(m);
      component.addMouseMotionListener(m);
    }
  }

  /**
  *  used to initialize the parameters that are passed in at creation time. 
  *  The image and imagemap file names are recognised by their extensions.
  */
  public void initialize( String[] parms ) 
  {

    int max = parms.length;

    for ( int i = 0; i < max; i++ ) {

      if ( parms[i] == null ) continue;
      // The trimmed value is written back into the caller's array.
      parms[i] = parms[i].trim();

      // Matching is case-sensitive: only .imap and .IMAP mark an imagemap; .jpg, .gif, .JPG or a
      // trailing png or PNG mark an image; other entries are ignored and a later match overwrites
      // an earlier one.
      if ( parms[i].endsWith(".imap") ||
              parms[i].endsWith(".IMAP") ) {

          // Example: "maps/sub/city.imap" gives prefix "maps" and file "city.imap"; text between
          // the first and last slash is dropped, and a leading slash at index 0 causes no split.
          if ( parms[i].indexOf("/") > 0 ) {
            imap_environment_variable = parms[i].substring(0,parms[i].indexOf("/")); 
            parms[i] = parms[i].substring(parms[i].lastIndexOf("/")+1);
          }        

          imageMapFile = parms[i];

      } else if ( parms[i].endsWith(".jpg") ||
              parms[i].endsWith(".gif") ||
              parms[i].endsWith(".JPG") ||
              parms[i].endsWith("png")  ||
              parms[i].endsWith("PNG") )  {

          if ( parms[i].indexOf("/") > 0 ) {
            image_environment_variable = parms[i].substring(0,parms[i].indexOf("/")); 
            parms[i] = parms[i].substring(parms[i].lastIndexOf("/")+1);
          }        
          imageFileName = parms[i];

      }

    }    

    // Only schedules loading; nothing is read until display runs.
    if ( (imageMapFile != null) || (imageFileName != null) ) LOAD = true;

  }

  public Image getImage() { return image; }
  public ImageMap getImageMap() { return imagemap; }

  /**
   * Takes ready-made objects and no host; viewsindex is left unchanged.
   */
  public IMapViewer( ImageMap imagemap, Image image ) 
  {
    this.imagemap = imagemap;
    this.image = image;

  }

  public IMapViewer( Image image ) 
  {
    this.image = image;
    imagemap = new ImageMap();
  }

  public Dimension getSize()
  {
     // Measures the image against the host, ignoring preferredSize.
     if ( image != null) 
        return new Dimension(image.getWidth(component),image.getHeight(component));
     else 
       return new Dimension(0,0);
  }

  public void setImage( Image image )  {
    this.image = image;
  }

  /**
   * The existing listener is pointed at the new map first, then every registered listener is
   * notified, even if the map is the same object.
   */
  public void setImageMap( ImageMap imagemap)  {
    this.imagemap = imagemap ;
    if ( m != null )  m.setImageMap(this.imagemap); 
    notifyImageMapActionListeners(); 
  }

  /**
  *  Sub classes can change the type of ImageMap 
  *  that gets loaded into the viewer.
  */
  public ImageMap createImageMap(Component parent) {
     // A subclass that returns null makes the loaders log a read failure and then still install
     // the null map.
     return new ImageMap(parent);  
  }

  public void loadImageMap( String imagemapFile, ReaderContext rc, StatusWatcher swa,ImageMapMouseListener hand) 
  {
    // hand replaces m before any lookup, so on the early return below m holds hand without it
    // being attached to the host.
    this.m = hand;
    BufferedReader rin = null;
    Object o = null;

    // Lookup order: the context's resource, then the imagemap prefix, then the image prefix, then
    // the plain file name.
    if ( (o = rc.getContextObject("resource")) != null) {
      rin = database.getReader((String)o,imagemapFile);
    } else {
      if ( imap_environment_variable != null )
        rin = database.getReader(imap_environment_variable,imagemapFile);
      else {
	if ( image_environment_variable != null ) 
	  rin = database.getReader(image_environment_variable,imagemapFile);
	else 
	rin = database.getReader(imagemapFile);
      }
    }

    // just return if the image map was not found.
    if ( rin == null ) return;

    Component comp = rc.getParentComponent();
    // A new map is built for every load, so spots from an earlier map are not carried over.
    imagemap = createImageMap(comp);
    try 
    {
      if ( imagemap == null ) throw new IOException();
      // Only this overload puts the database into the context before reading.
      rc.setContextDatabase(database);
      imagemap.read(rin,rc);
      imagemap.setFileName(imagemapFile);
    } catch ( IOException ioe ) {
      util.Log.err(" &&&&& COULD NOT READ THE IMAGE MAP : " + imagemapFile);
      ioe.printStackTrace();
    } finally {
      // The reader is closed even after a failed read; an error on close is ignored.
      try { rin.close(); } catch ( IOException ce ) { }
    }

    // Open the connection to the parent component.
    if ( m == null) {
      // Without a supplied listener a new one is made for the fresh map; a supplied one is
      // retargeted to the map and host, then reattached.
      this.setMouseListener(new ImageMapMouseListener(this.imagemap,comp));
    } else {
      m.setImageMap(this.imagemap);
      m.setParentComponent(comp); 
      this.setMouseListener(m);
    }

    // Runs even after a read failure, so listeners hear of an empty or partly read map.
    setImageMap(imagemap);

  }

  /**
   * Same lookup and read as the four-argument overload, minus the database step, and the mouse
   * listener registration is left as it is.
   */
  public void loadImageMap( String imagemapFile, ReaderContext rc, StatusWatcher swa) 
  {
    BufferedReader rin = null;
    Object o = null;

    if ( (o = rc.getContextObject("resource")) != null) {
      rin = database.getReader((String)o,imagemapFile);
    } else {
      if ( imap_environment_variable != null )
        rin = database.getReader(imap_environment_variable,imagemapFile);
      else {
	if ( image_environment_variable != null ) 
	  rin = database.getReader(image_environment_variable,imagemapFile);
	else 
	rin = database.getReader(imagemapFile);
      }
    }

    // just return if the image map was not found.
    if ( rin == null ) return;
    Component comp = rc.getParentComponent();
    imagemap = createImageMap(comp);
    try 
    {
      if ( imagemap == null ) throw new IOException();
      imagemap.read(rin,rc);
      imagemap.setFileName(imagemapFile);
    } catch ( IOException ioe ) {
      util.Log.err(" &&&&& COULD NOT READ THE IMAGE MAP : " + imagemapFile);
      ioe.printStackTrace();
    } finally {
      try { rin.close(); } catch ( IOException ce ) { }
    }

    setImageMap(imagemap);
  }

  public void assumeImageMapFileNameAsImageFileName( boolean torf ) {
    findit = torf;
  } 

  /**
   *  Loads the image and, unless an imagemap file is already known or
   *  the context forbids it, the imagemap named after the image.
   */
  public void loadImage( String image, ReaderContext rc, StatusWatcher swa) 
  {

    Component comp = rc.getParentComponent();
    Object o = null;
    Object noImagemap = rc.getContextObject("no_imagemap");

    Image im = null;
    // Lookup order: the context's resource, then the image prefix when findit is set, then a
    // lookup of the bare name against the host.
    if ( (o = rc.getContextObject("resource")) != null ) {
      im = database.getImage((String)o,image);
    } else {
      if (( image_environment_variable != null) && findit ) {
        im = database.getImage(image_environment_variable,image);
      } else {
        im = database.getImage(image,comp);
      }
    }

    if ( im != null ) {
      // Recording the image in the context makes it available to the imagemap read that follows
      // with the same context.
      rc.setContextObject("image",im);
      setImage(im);
    }

    if ( (imageMapFile == null) &&
        (noImagemap == null) ) {  //could assume image map file name
      // Example: "city.map.gif" yields "city.map.imap", and a name without a dot such as "city"
      // yields "city.imap".
      int dot = image.lastIndexOf(".");
      String imagemapfile =  (dot < 0 ? image : image.substring(0,dot))+".imap";
      loadImageMap(imagemapfile,rc,swa,(ImageMapMouseListener)null);
    }
     
  }

  public void repaint()
  {
    if ( component != null )
      component.repaint();
  }

  /**
   * Always builds a fresh ImageMapMouseListener for the current map and the new host, so a custom
   * listener set earlier is dropped on a host change.
   */
  public void setParentComponent( Component component) {

    if ( this.component != null ) { 
      this.component.removeMouseMotionListener(m);
      this.component.removeMouseListener(m);
    }

    this.component = component;
    m = new ImageMapMouseListener(imagemap,this.component);

    if ( m != null ) {
       this.component.addMouseListener(m);
       this.component.addMouseMotionListener(m);
    }

  }

  public Component getParentComponent() {
    return component; 
  }

  /**
  *  Draws the currently loaded image and the imagemap on top of it,
  *  loading both first if they are still pending.
  */
  public void display( Graphics g, GraphicsContext gc ) {


    // The context's component becomes the host whenever it differs, which also replaces the
    // listener.
    if ( (component == null) || 
        ( component != gc.getComponent()) )
       setParentComponent(gc.getComponent());

    // The host's size bounds the placeholder and background rectangles drawn below.
    Dimension d = component.getSize();

    // Deferred load: paints a blue placeholder, loads image and imagemap in this call, clears
    // LOAD, then draws the image, scaled to preferredSize only when the size constraint is on.
    if ( LOAD ) {
      g.setColor(Color.blue);
      g.fill3DRect(location.x,location.y,d.width,d.height,true);
      g.setColor(Color.yellow);
      // Example: a 200 by 100 host puts the text at (92, 50).
      g.drawString("loading...",(d.width/2)-8,(d.height/2));

      component = gc.getComponent();

      if ( component == null ) 
	 return;

      ReaderContext rc = new ReaderContext(component);
      // With imageMapFile still null, loadImage reads a map named after the image; with a name
      // from initialize it skips that and the explicit load below reads it.
      loadImage(imageFileName,rc,(StatusWatcher)this);

      if ( image != null ) {
	// Asks AWT to start preparing the image for drawing on the host.
	component.prepareImage(image,component);
	rc.setContextObject("image",image);
      }

      if ( imageMapFile != null )
          loadImageMap(imageMapFile,rc,(StatusWatcher)this,(ImageMapMouseListener)null);
      LOAD = false;
      g.setColor(Color.black);
      g.fill3DRect(location.x,location.y,d.width,d.height,true);
      if ( CONSTRAIN_IMAGE_SIZE && (preferredSize != null) ) 
        g.drawImage(image,location.x,location.y,preferredSize.width,preferredSize.height,component);
      else 
        g.drawImage(image,location.x,location.y,component);
      
    } 

    // Checked again because the loading branch reassigns component; on a change the listener is
    // rebuilt and given the current map.
    if ( (component == null) || 
        ( component != gc.getComponent()) ) {

       setParentComponent(gc.getComponent());
       
       if ( component == null ) 
	 return;

       if ( m != null )  {
	 m.setImageMap(imagemap);
       }
      
    }


    // Transparent views skip the black background; the resource constructors turn transparency on.
    if ( !TRANSPARENT ) {
    g.setColor(Color.black);
    g.fill3DRect(location.x,location.y,d.width,d.height,true);
    }

    if ( image == null ) {
      util.Log.err(" NO IMAGE AVAILABLE IN THE VIEW IMAPVIEWER");
      return;
    }
    // Drawn at the origin at natural size, ignoring location and the size constraint, with the
    // imagemap painted over it.
    g.drawImage(image,0,0,component);
    if ( imagemap != null )
      imagemap.paint(g,component);
  }

  public void setLocation(Point p)
  {
  }

  /**
  * Listeners that want to be notified of changes to imagemaps.
  */
  public void addImageMapActionListener( ImageMapActionListener iml) {
    imagemapListeners.addElement(iml); 
  }

  public void removeImageMapActionListener( ImageMapActionListener iml) {
    imagemapListeners.removeElement(iml); 
  }

  /**
   * One event carrying the current map goes to each listener in the order they were added.
   */
  public void notifyImageMapActionListeners() {
    ImageMapActionEvent ime = new ImageMapActionEvent(imagemap);
    Enumeration e = imagemapListeners.elements();
    while ( e.hasMoreElements() )  
      ((ImageMapActionListener)e.nextElement()).imageMapAction(ime);
  }

  /**
   * The listener joins only the map present now; a later load or setImageMap installs a new map
   * without it.
   */
  public void addSelreLiaListener( SelreLiaListener hsl)  {
    if (imagemap != null )
      imagemap.addSelreLiaListener(hsl);
  }

  public void removeSelreLiaListener( SelreLiaListener hsl) {
    if (imagemap != null )
      imagemap.removeSelreLiaListener(hsl);
  }

  public void update(Status status) {
  }

  /**
   * Dehighlights the spot under the listener, detaches it and clears m; the id argument is not
   * consulted.
   */
  public void release(int id) {
    if ( component != null ) {
      if ( m != null ) {
	int sindex = m.getCurrentSpotIndex();
	imagemap.dehighlight(sindex);
        component.removeMouseListener(m);
        component.removeMouseMotionListener(m);
        m = null;
	viewsindex--;
      }
    }
  }

  // implementing linkmanagerlistener
  public void connectableChange( ConnectableChangeEvent e )
  {

    // Every spot that has a link receives the event's connectable objects; spots without links are
    // skipped.
    if ( imagemap == null ) return;
    Vector a = imagemap.getSpots();
    if ( a == null ) return;
    int max = a.size();
    for (int i = 0; i < max; i++) {
      SelreLia spot = (SelreLia)a.elementAt(i);
      Link link = spot.getLink();
      if ( link != null ) {
        link.setConnectable(e.getConnectableObjects());
      }
    } 

  }

  public void setProperty( String key, Object value ) {

    if ( key != null ) {
     // A Vector for init becomes a String array for initialize, which schedules a deferred load.
     if ( key.equalsIgnoreCase("init") && value instanceof Vector )  {
       initialize( (String[]) ((Vector)value).toArray(new String[0]) );
     } else if ( key.equalsIgnoreCase("init") )  {
       try {
	Hashtable params = (Hashtable)value;
	ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
       String location = (String)params.get("location");
       String imap = (String)params.get("imap");
       String image = (String)params.get("image");
       pdb.getInputStream(location,imap);
       pdb.getImage(location,image);
       } catch ( Exception e ) {
	 e.printStackTrace();
       }

     } else if ( key.equalsIgnoreCase("image") )  {
       if ( value instanceof Image )
         setImage((Image)value);

     } else if ( key.equalsIgnoreCase("imagemap") )  {
       if ( value instanceof ImageMap ) {
         setImageMap((ImageMap)value);
       }
     }

     // Any non-null key, recognised or not, triggers a repaint of the host.
     if ( component != null )
       component.repaint();
    }//end if key != null
  }

  public Object getProperty( String key)  {
    if ( key != null )
      if ( key.equalsIgnoreCase("arguments") ) {
        // These names match the files save writes and the extensions initialize recognises, so a
        // saved view can be reinitialised from them.
        return "imap.png,imapviewer.imap";
      }
    return null;
  }

  public void setSize(Dimension d) 
  {
  } 		
  
  /**
   * Type 0 returns a model around a new listener for the current map and host, separate from m;
   * other types give null.
   */
  public InteractionModel getInteractionModel(int type) {
    if ( type == 0 ) {
      return new StIM(new ImageMapMouseListener(imagemap,component));
    } else {
      return null;
    }
  }

  public void load(File dir) { }

  /**
  * Saves the image and the imagemap into the parent directory of the given file.
  */
  public void save(File dir) { 

    // Nothing is written while a deferred load is pending.
    if ( LOAD ) return;

    // Both files go to the parent directory of dir under fixed names; an imagemap save error is
    // printed, not thrown.
    File file = new File(dir.getParent()); 
    JPEGWriter.writePNG(image,"imap.png",file);

    File imap = new File(file,"imapviewer.imap"); 
    try{
      imagemap.save(imap);
    } catch ( Exception e ) {
      e.printStackTrace();
    }

  }

  /**
   * Affects only loads made after this call.
   */
  public void setResourceDatabase(ViewResourceDatabase di) {
    database = di;
  }

  public ViewResourceDatabase getResourceDatabase() {
    return database;
  } 

  public String getName() 
  { 
    return id; 
  } 

  public void setName( String id ) {
    this.id = id;
  }


}
