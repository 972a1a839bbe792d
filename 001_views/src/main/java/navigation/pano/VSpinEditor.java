/*
 * Renders a spherical panorama into a Swing panel by texture-mapping a source image onto an
 * offscreen pixel buffer, and keeps a table of polygon hot spots laid over it. SetParams or
 * rebuildforSpere fills a 17 by 33 grid of unit-sphere points with texture fractions. On each
 * paint, initCalc rotates and projects those points for the current orientation and zoom, and
 * buildSpinMatrix and calculatePixels scan-convert each visible cell, copying texels from picpix
 * into the image manager's pixel array. A background thread in run grabs the image's pixels as
 * they load, applies mouse drag or autospin to the orientation, highlights the spot under the
 * pointer and calls repaint at a nominal 50 ms step. DestToSource inverts the projection into
 * normalized image coordinates for hit tests, and spots are read from and written to files one
 * line per spot.
 */
package navigation.pano;

import zalveria.Grid;

import pelrenia.LinkGeneratorDialog;
import pelrenia.LinkGeneratorListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.PixelGrabber;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import navigation.pano.build.VSpinKeyManager;

import util.ApplicationContext;
import util.WindowManager;

import views.ComponentGraphicsContext;
import views.GraphicsContext;
import views.View;

/**
 * Panel that is also the Runnable for its own spin thread; start creates that thread and stop lets
 * its loop end.
 */
public class VSpinEditor extends JPanel implements Runnable {
  
  // How you display this panel
  public static final byte SPHERE=1;
  
  /**
   * Editing modes; setMode forwards VIEW to the factory as -1 and any other value as 0.
   */
  public static final int BUILD = 0;
  public static final int VIEW  = 1;
  private int mode = VIEW;
  /**
   * Spot factory, created only by the file-name constructor; in BUILD mode release(x,y) hands
   * mouse releases to it, and ShowPano lets it paint.
   */
  private VSpinFactory factory = null;
  

  /**
   * Capacity of the spot table; adds beyond it are dropped, and every scan loop stops at the first
   * null entry, so spots must stay packed from index 0.
   */
  private int MAX_SPOTS = 10;
  
  /**
   * Once non-null, ShowPano draws only this text, with errorDescription one line below, instead of
   * the panorama; most setters keep the first message rather than overwrite it.
   */
  private String errorMessage;    // Will normally place a message in the center
  private String errorDescription; // ... this allows 2 lines of text
  
  /**
   * run loops only while the current thread is this one, so clearing it in stop ends the loop at
   * its next check.
   */
  private Thread spinThread;
  /**
   * Target pixel buffer sized to the display; paintComponent recreates it when the display size
   * changes and there is no background image.
   */
  private ImageManager imageManager = null;   // Where to calc. our stuff
  /**
   * Offscreen image that receives the rendered view, crosshair, spots and overlays before it is
   * copied to the screen at the margins.
   */
  private Image panoImage;                    // Doublebuffered image
  private Image backgroundImage = null;          // Backdrop
  private Image foregroundImage;                  // Foreground image
  /**
   * Set when a new image arrives; the next paintComponent clears it and blacks out the offscreen
   * image once.
   */
  private boolean initializing = true;            // True means clear out backgrounds.
  private boolean firstpass = false;
  /* Name of the pano image: */
  private String panoName;                        // (jpg file even if it's quicktime)
  /**
   * Source panorama; GrabPanoPixels copies its pixels into picpix, and rendering reads only
   * picpix.
   */
  private Image panImage = null;
  private int imageWidth, imageHeight;
  /**
   * Row-major pixels of panImage, imageWidth*imageHeight long; null until the first grab, and
   * initCalc draws nothing while it is null.
   */
  private int[] picpix = null;                           // Panorama pixel source bits.
  /**
   * Offset of the view inside the panel; it is added when panoImage is drawn and subtracted from
   * pointer coordinates in DestToSource.
   */
  private int leftMargin;                         // Destination rect of image.
  private int topMargin;
  private int displayWidth;
  private int displayHeight;
  private boolean foregroundFrame = false;
  /**
   * True while a newly supplied image still needs its pixels grabbed; run clears it once loading
   * completes or fails.
   */
  private boolean hasImage = false;
  
  
  /* for loading the images. Entirely optional */
  private MediaTracker mediaTracker = null;
  
  
  // Hot spot variables.
  private VSpot[] spot = new VSpot[MAX_SPOTS];   // Table of hot spots
  /**
   * While true, run turns the drag from (initial_x, initial_y) to the pointer into rotation and
   * stops autospin.
   */
  private boolean spinit;                        // t when mouse flipped spinit
  private int initial_x, initial_y;              // Track mouse flipped spinit
  /**
   * Last pointer position in panel pixels; -1000 before any mouse input, so hit tests fall outside
   * the view.
   */
  private int _x_,_y_;
  /**
   * Whether the pointer was over a hot spot on the last pass; a change forces a redraw.
   */
  private boolean highlightedspot;
  
  
  /* The Panos are Bounded by: */
  private float[] orientatation_mat;
  /**
   * SetParams sets it to SPHERE; UVToAngles and AnglesToUV map only in that case and otherwise
   * leave their outputs untouched.
   */
  private int orientationType;
  /**
   * Latitude (x) bounds of the panorama in radians, plus or minus pi/2 by default; SetOrientation
   * and SetZoom keep the view inside them.
   */
  private float xMinAngle, xMaxAngle;        // Used only if orientaionType = SPHERE
  /**
   * Longitude (y) bounds; when they are equal or differ by under .001 the panorama is treated as a
   * full 0..2pi wrap.
   */
  private float yMinAngle, yMaxAngle;        // Otherwise, x is for longitude
  
  /**
   * run adds 0.001*autoSpin radians of longitude per pass, and flips the sign when the clamp stops
   * the motion, so the view swings between bounded edges.
   */
  private int autoSpin;               // Autospin speed. 0=none.
  /**
   * View direction in radians: i is the latitude tilt, j the longitude and k the roll about the
   * view axis; SetOrientation clamps and wraps them.
   */
  private float orientation_i;        // Where we were looking.
  private float orientation_j;        //
  private float orientation_k;        //
  private float currentZoom;              // Cache of Horiz. field of view in radians.
  private float minZoom;
  
  /* Grids:  Ranges are defined by x=Altitude, equator=0.
   y=longitude, center in view = 0.  Grid 2D is ranges of i,j 
   Grid 3D is Screen coords & 2D coords */
  private int iSize,jSize;               // Number of elements in DB grid. 
  /**
   * Per grid point: [0..2] unit-sphere position, [3] u and [4] v texture fractions in 0..1, [5]
   * and [6] projected screen x and y, where -1..1 spans the view, and [7] depth; initCalc rewrites
   * 5..7 every frame.
   */
  private float DB[][][];
  /**
   * Scratch quad reused for each grid cell in initCalc; buildSpinMatrix rescales its rows in
   * place.
   */
  private SpinMat spinMatrixx;
  /**
   * Half the buffer size in pixels; -1 until paintComponent first builds the image manager, and
   * the aspect-ratio clamps are skipped while half_height is not positive.
   */
  private float half_width, half_height;  // Display area in the framebuffer.
  /**
   * Edge interpolants for the scan converter: orientationArray and E0 hold the current x, u and v
   * on the two polygon edges, and E1 and E2 hold their per-row steps.
   */
  private float[] orientationArray;
  private float[] E0 ;   // Matrices for interpolation.
  private float[] E1 ;   //
  private float[] E2 ;   //
  /**
   * E3 and E4 hold a span's starting u and v and their per-pixel steps in calculatePixels.
   */
  private float[] E3 ;   //
  private float[] E4 ;   //
  /**
   * Optional overlay view, painted after the panorama on each paint.
   */
  private View topview = null;
    
  /**
   * Created on the first paintView and reused afterwards.
   */
  private GraphicsContext context = null;
  /**
   * Next free slot for addHotspot, equal to the number of packed spots.
   */
  private int spot_index = 0;
  private Grid grid = null;
    
  private String imageName = "";
  /**
   * Set by setPanoImageAbsolute so run grabs the pixels at once, without waiting on a
   * MediaTracker.
   */
  private boolean ABSOLUTE = false;
  /**
   * Run-loop flag; release and stop clear it and start sets it.
   */
  private boolean GO = true;
  /**
   * After release, ShowPano and initCalc return early because the grid and the spot table are
   * gone.
   */
  private boolean RELEASED = false;
  
  
  

  
  /**
   * Stops the spin loop and drops the spot table, grid and image references; RELEASED then makes
   * painting and initCalc return early.
   */
  public void release(int level) {
    if (level == 0) {
      GO = false;
      if (topview != null) topview.release(0);
    }
    
    GO = false;
    if (topview != null) topview.release(2);
    factory = null;
    spot = null;
    context = null;
    panoImage = null;
    foregroundImage = null;
    backgroundImage = null;
    DB = null;
    RELEASED = true;
  }

  /**
   * Builds the viewer from image file names looked up under images; the grid and foreground
   * framing exist only when a background file is given. Starts at longitude pi with a 50 degree
   * view, and wires mouse and key managers plus a polygon spot factory that shares the mouse
   * manager.
   */
  public VSpinEditor(String bgfile, 
                     int x, int y, 
                     int w,int h, 
                     boolean do_foregroundframe, 
                     String fg) 
  {
    super();
    // Registers this panel with imap.LinkFactory under the key VSpinEditor.
    imap.LinkFactory.addConnectableObject("VSpinEditor", this);
    
    displayWidth = w;
    displayHeight = h;
    int Grid_x=x , Grid_y=y;
    
    if (bgfile != null)
    {
      foregroundFrame = do_foregroundframe;
      backgroundImage = ApplicationContext.getImage(bgfile,"images");
      // prepareImage starts loading asynchronously with this panel as observer, so repaints follow
      // as image data arrives.
      if (backgroundImage != null)
        Toolkit.getDefaultToolkit().prepareImage(backgroundImage, 1,1,this);
      
      // Grid over the display rectangle, with a unit range on both axes.
      grid = new Grid(Grid_x, Grid_y, displayWidth, displayHeight);
      grid.setxmax(1);
      grid.setymax(1);
      grid.setxmin(0);
      grid.setymin(0);
    } else {
      foregroundFrame = false;
    }
    
    if (fg != null)
    {
      foregroundImage = ApplicationContext.getImage(fg,"images");
      try
      {
        if (foregroundImage != null) {
          Toolkit.getDefaultToolkit().prepareImage(foregroundImage, 1,1,this);
        }
      }
      catch (Exception e)
      {
        if (errorMessage == null) {
          errorMessage = "Memory Error";
          errorDescription = "";
          repaint();
        }
      }
    }
    
    spinit = false;
    _y_ = -1000;
    _x_ = -1000;
    highlightedspot = false;
    orientatation_mat = new float[3];
    spinMatrixx = new SpinMat();
    
    orientationArray = new float[3];
    E0 = new float[3];
    E1 = new float[3];
    E2 = new float[3];
    E3 = new float[3];
    E4 = new float[3];
    
    
    orientation_i = 0;
    // Starts looking at longitude pi, half way round a full wrap.
    orientation_j = 3.141593f;
    orientation_k = 0;           // Looking dead ahead.
    currentZoom = 0.8726646f;    // 50 degree field of view.
    
    xMinAngle = -1.570796f;   // Required for longitudes.
    xMaxAngle = 1.570796f;    // Required for longitudes.
    
    yMinAngle = 0.0f;
    yMaxAngle = 0.0f;
    
    minZoom = 0.3490659f;
    
    // Stays negative until the first paint sizes the buffer; SetOrientation and SetZoom skip their
    // aspect checks until then.
    half_width = half_height = -1;
    
    /* Create the mouse handler */
    VSpinEditorMouseManager mouseManager = new VSpinEditorMouseManager(this);
    addMouseMotionListener(mouseManager);
    addMouseListener(mouseManager);
    addKeyListener(new VSpinKeyManager(this));
    
    requestDefaultFocus();
    
    factory = new VPolygonSpotFactory(this, mouseManager);
    
  }

  /**
   * Same setup from already loaded images, but without prepareImage calls or a spot factory, so
   * BUILD-mode releases and factory painting do nothing for this instance.
   */
  public VSpinEditor(Image bgimage, 
                     int x, int y, 
                     int w,int h, 
                     boolean do_foregroundframe, 
                     Image fgimage) 
  {
    super();
    imap.LinkFactory.addConnectableObject("VSpinEditor", this);
    
    displayWidth = w;
    displayHeight = h;
    int Grid_x=x , Grid_y=y;
 
    if (bgimage != null)
    {
      foregroundFrame = do_foregroundframe;
      backgroundImage = bgimage;
      grid = new Grid(Grid_x, Grid_y, displayWidth, displayHeight);
      grid.setxmax(1);
      grid.setymax(1);
      grid.setxmin(0);
      grid.setymin(0);
    } else {
      foregroundFrame = false;
    }
    
    if (fgimage != null)
    {
     foregroundImage = fgimage;
    }
    
    spinit = false;
    _y_ = -1000;
    _x_ = -1000;
    highlightedspot = false;
    orientatation_mat = new float[3];
    spinMatrixx = new SpinMat();
    
    orientationArray = new float[3];
    E0 = new float[3];
    E1 = new float[3];
    E2 = new float[3];
    E3 = new float[3];
    E4 = new float[3];
    
    
    orientation_i = 0;
    orientation_j = 3.141593f;
    orientation_k = 0;           // Looking dead ahead.
    currentZoom = 0.8726646f;    // 50 degree field of view.
    
    xMinAngle = -1.570796f;   // Required for longitudes.
    xMaxAngle = 1.570796f;    // Required for longitudes.
    
    yMinAngle = 0.0f;
    yMaxAngle = 0.0f;
    
    minZoom = 0.3490659f;
    
    half_width = half_height = -1;
    
    /* Create the mouse handler */
    VSpinEditorMouseManager mouseManager = new VSpinEditorMouseManager(this);
    addMouseMotionListener(mouseManager);
    addMouseListener(mouseManager);
    addKeyListener(new VSpinKeyManager(this));
    requestDefaultFocus();
    
  }

  /**
   * Stores the mode and tells the factory, if there is one; release(x,y) sets VIEW again after
   * each build gesture.
   */
  public void setMode(int m) {
    mode = m;
    if (factory != null) {
      if (mode == VIEW) {
        factory.setMode(-1);
      } else {
        factory.setMode(0);
      }
    }
  }
  
  
  public int getMode() {
    return mode;
  }
  
  /**
   * Appends at spot_index and silently ignores the spot once MAX_SPOTS are stored.
   */
  public void addHotspot( VSpot spot) {
   if (spot_index >= MAX_SPOTS)
     return;
   this.spot[spot_index++] = spot;
  }
  
  /**
   * Puts a VSpot built from x and y at slot idx, replacing any spot there, without moving
   * spot_index; an idx at or past MAX_SPOTS is ignored.
   */
  public void AddHotspot(int idx, float x,float y,
                         float w, float h,
                         String link, 
                         String alttext,
                         String target) {
    
    if (idx >= MAX_SPOTS)
      return;
    
    spot[idx] = new VSpot(x,y);

  }
  
  /**
   * Reads one spot per line, each parsed by VPolygonSpot.readCoords, from a file resolved through
   * ApplicationContext; an unknown directory property falls back to homeDir.
   */
  public void readSpots( String aFile, String aDirectory) {
    BufferedReader reader = null;
    try {
      
      if (ApplicationContext.getProperty(aDirectory) == null)
        aDirectory = "homeDir";
      
      reader = ApplicationContext.getReader(aFile, aDirectory);

      String s = reader.readLine();
      int idx = 0;
      
      while (s != null) {
        
        VSpot spot = new VPolygonSpot(this);
        // Spots read here start highlighted, unlike those from readSpots(File).
        spot.highlight();
        spot.readCoords(s);
        
        s = reader.readLine();
        // Lets at most MAX_SPOTS lines through: the eleventh line sees idx 10 and breaks before it
        // is added.
        if (idx++ >= MAX_SPOTS)
          break;
        
        // Appends after any spots already loaded, so reading twice without setSpots accumulates
        // spots up to the cap.
        addHotspot(spot);
      }
    } catch( IOException e) {
      e.printStackTrace();
      util.Log.err(" COULD NOT LOAD THE SPOTS IN THE VSPINEDITOR ");
      return;
    } finally {
      // The reader is closed whether reading ends normally, at the cap or on an IOException.
      if (reader != null) {
        try { reader.close(); } catch (IOException e) { }
      }
    }
    
  }
  
  /**
   * Same line-per-spot format read from a File, returning instead of breaking once the cap is
   * reached.
   */
  public void readSpots( File aFile) {
    BufferedReader reader = null;
    try {
      
      reader = ApplicationContext.getReader(aFile);

      String s = reader.readLine();
      
      int i = 0;
      
      while (s != null) {
        
        VSpot spot = new VPolygonSpot(this);
        spot.readCoords(s);
        
        s = reader.readLine();
        
        if (i++ >= MAX_SPOTS)
          return;
        
        addHotspot(spot);
      }
    } catch( IOException e) {
      e.printStackTrace();
      util.Log.err(" COULD NOT LOAD THE SPOTS IN THE VSPINEDITOR ");
      return;
    } finally {
      if (reader != null) {
        try { reader.close(); } catch (IOException e) { }
      }
    }
    
  }
  
  
  /**
   * Writes each packed spot's coordinate string on its own line, the format readSpots parses, and
   * appends .vsh when the name does not end in vsh, e.g. "room" becomes "room.vsh".
   */
  public void printSpots( String aFile, String aDirectory) {
    try {
      
      if (ApplicationContext.getProperty(aDirectory) == null)
        aDirectory = "homeDir";
      
      // A null or empty name goes through the IOException path, so it is only logged and never
      // reaches the caller.
      if (aFile == null || aFile.length() <= 0)
        throw new IOException(" NO FILE SPECIFIED WHILE PRINTING THE SPOTS");
      
      if (!aFile.endsWith("vsh"))
        aFile = aFile + ".vsh";
      
      OutputStream out = ApplicationContext.getOutputStream(aFile, aDirectory);
      PrintWriter writer = new PrintWriter(out); 
        
      // Stops at the first empty slot, relying on the packed layout.
      for (int i = 0; i < MAX_SPOTS && spot[i] != null; i++) {
        writer.println(spot[i].getCoordString());
      }
      
      // Closing the PrintWriter flushes it and closes the underlying stream.
      writer.close();
      
    } catch( IOException e) {
      util.Log.err(" COULD NOT PRINT THE FILE :  "+aFile);
      e.printStackTrace();
    }
    
  }
  
  
  /**
   * Same line-per-spot output, written to a given File.
   */
  public void printSpots( File aFile) {
    
      OutputStream out = ApplicationContext.getOutputStream(aFile);
      PrintWriter writer = new PrintWriter(out); 
        
      for (int i = 0; i < MAX_SPOTS && spot[i] != null; i++) {
        writer.println(spot[i].getCoordString());
      }
      
      writer.close();
  }
  
  
  /**
   * Shifts every later entry down one slot and nulls the last one, keeping the table packed; e.g.
   * removing 1 from [a,b,c] gives [a,c,null]. spot_index drops only when idx was an occupied slot.
   */
  public void RemoveHotspot(int idx) {
    for (int i = idx; i < spot.length - 1; i++) {
      spot[i] = spot[i + 1];
    }
    spot[spot.length - 1] = null;
    if (idx < spot_index) spot_index--;
  }
   
  public void SetAutospin(int speed) {
    autoSpin = speed;
  }
    
  /**
   * The new floor reaches the current view only when update is true, by re-running SetZoom's
   * clamps.
   */
  public void SetMinZoom(float zoom, boolean update) {
    minZoom = zoom;
    if (update)
      SetZoom(GetZoom());
  }
  
  public float GetMinZoom( ) {
    return minZoom;
  }
  
  /**
   * Loads the pano image named by panoName.
   */
  private void FetchPano( ) {
    /// it's been read in already.
    if (panImage != null)
      return;
    
    // Tell the user for debugging.
    if (panoName == null  && errorMessage == null) {
      errorMessage = "Could not load the ivr file.";
      errorDescription = "No VR file loaded.  Use the collection menu to load a quicktime image.";
      repaint();
    }
    
    // On success a MediaTracker watches the image, so run grabs its pixels once loading
    // progresses.
    panImage = ApplicationContext.getImage(panoName, "images");
    if (panImage != null) {

      mediaTracker = new MediaTracker(this);
      mediaTracker.addImage(panImage, 0);
      hasImage = true;
    }
  }

  /**
   * Installs an image to render at once: ABSOLUTE makes the next run pass grab its pixels without
   * a MediaTracker, initializing blanks the buffer on the next paint, and autospin starts at 10.
   */
  public void setPanoImageAbsolute(Image panoImage) {
    panoName = "pano.jpg";
    ABSOLUTE = true;
    panImage = panoImage;
    // A negative width means the size is not known yet, and only then is the image passed to
    // ApplicationContext.trackImage.
    int w = panImage.getWidth(this);
    panImage.getHeight(this);
    
    if (w < 0) {
      ApplicationContext.trackImage(this, panImage);
    }
    hasImage = true;
    errorMessage = null;
    errorDescription = null;
    errorDescription = "what?";
    initializing = true;
    repaint();
    SetAutospin(10);
  }

  /**
   * Uses the given image as the pano.
   */
  public void setPanoImage(Image panoImage, String aString) {
    // Installs an image through a MediaTracker, so run grabs its pixels on every pass while it
    // loads and once more when it completes; clears any error message and starts autospin at 10.
    setImageName(aString);
    mediaTracker = new MediaTracker(this);
    mediaTracker.addImage(panoImage, 0);
    hasImage = true;
    panoName = "test.jpg";
    errorMessage = null;
    errorDescription = null;
    errorDescription = "what?";
    panImage = panoImage;
    repaint();
    SetAutospin(10);
  }
  
  public Image getPanoImage( ) {
    return panImage;
  }

  /**
   * Loads the named pano, stores the angle bounds and rebuilds the 17 by 33 sphere grid with the
   * same steps as rebuildforSpere.
   */
  public void SetParams( String pano,   // Name of quicktime file
                         int zoom,
                         float xmin, float xmax, 
                         float ymin, float ymax) {
    picpix = null;
    
    panoName = pano;
    FetchPano( );
    
    xMinAngle = xmin;
    xMaxAngle = xmax;
    yMinAngle = ymin;
    yMaxAngle = ymax;
    
    orientationType = SPHERE;

     // Build the DB
     // x,y are in radians.  iSize,jSize of the grid
    
     if (orientationType == SPHERE) {
       iSize = 17;
       jSize = 33;
       DB = new float[iSize][jSize][8];
       float lon,lat;
       float sinLon;
       
       for (int iIdx = 0; iIdx < iSize; iIdx++) {
         // Row 0 gets pi/2 - xMaxAngle and row 16 gets pi/2 - xMinAngle, an angle measured from
         // the +y axis; with the default bounds the rows run from 0 (straight up) to pi (straight
         // down).
         lon = (3.141593f/2.0f)-(xMaxAngle + (xMinAngle-xMaxAngle)*(float)iIdx/(float)(iSize-1));
         sinLon = (float)Math.sin(lon);
         
         for (int jIdx = 0; jIdx < jSize; jIdx++) {
           // Equal longitude bounds mean a full wrap: column j gets 2pi*j/32, e.g. column 8 is
           // pi/2.
           if (yMaxAngle - yMinAngle < .001f) {
             lat = 6.283185f*(float)jIdx/(float)(jSize-1);
           } else {
             lat = yMinAngle + (yMaxAngle-yMinAngle)*(float)jIdx/(float)(jSize-1);
           }
           // Unit vector for that direction; e.g. row 8 with column 0 points along +z.
           DB[iIdx][jIdx][0] = -sinLon * (float)Math.sin(lat);
           DB[iIdx][jIdx][1] = (float)Math.cos(lon);
           DB[iIdx][jIdx][2] = sinLon * (float)Math.cos(lat);
           // Texture fractions, u across columns and v down rows, both 0..1; buildSpinMatrix
           // scales them to texel positions.
           DB[iIdx][jIdx][3] = (float)jIdx/(float)(jSize-1);
           DB[iIdx][jIdx][4] = (float)iIdx/(float)(iSize-1);
           // Projection slots, filled by initCalc each frame.
           DB[iIdx][jIdx][5] = 0f;
           DB[iIdx][jIdx][6] = 0f;
           DB[iIdx][jIdx][7] = 0f;
         }
       }
     }
    
  }

  
  /**
   * Only stores the bounds; the grid keeps the old ones until rebuildforSpere or SetParams runs.
   */
  public void setVRBounds(float x_min, float x_max, float y_min, float y_max){
    this.xMinAngle = x_min;
    this.xMaxAngle = x_max;
    this.yMinAngle = y_min;
    this.yMaxAngle = y_max;
  }
  
  
  /**
   * Rebuilds the sphere grid from the current bounds, as SetParams does, without reloading the
   * image or setting orientationType.
   */
  public void rebuildforSpere() {
    iSize = 17;
    jSize = 33;
    DB = new float[iSize][jSize][8];
    float lon,lat;
    float sinLon;
    
    for (int iIdx = 0; iIdx < iSize; iIdx++) {
      lon = (3.141593f/2.0f)-(xMaxAngle + (xMinAngle-xMaxAngle)*(float)iIdx/(float)(iSize-1));
      sinLon = (float)Math.sin(lon);
      
      for (int jIdx = 0; jIdx < jSize; jIdx++) {
        if (yMaxAngle - yMinAngle < .001f) {
          lat = 6.283185f*(float)jIdx/(float)(jSize-1);
        } else {
          lat = yMinAngle + (yMaxAngle-yMinAngle)*(float)jIdx/(float)(jSize-1);
        }
        DB[iIdx][jIdx][0] = -sinLon * (float)Math.sin(lat);
        DB[iIdx][jIdx][1] = (float)Math.cos(lon);
        DB[iIdx][jIdx][2] = sinLon * (float)Math.cos(lat);
        DB[iIdx][jIdx][3] = (float)jIdx/(float)(jSize-1);
        DB[iIdx][jIdx][4] = (float)iIdx/(float)(iSize-1);
        DB[iIdx][jIdx][5] = 0f;
        DB[iIdx][jIdx][6] = 0f;
        DB[iIdx][jIdx][7] = 0f;
      }
    }
  }
     
  /**
   * Starts the spin thread only when none exists; repaint comes first so the panel paints before
   * the loop's first pass.
   */
  public void start() {
    // Get us rolling ...
    repaint();
    // a new image restarts nothing: the running thread goes on spinning it
    if (spinThread == null) {
      GO = true;
      spinThread = new Thread(this);
      spinThread.start();
    }
    requestFocus();
  }
  
  /**
   * Nulling spinThread makes the run-loop condition fail, and clearing GO ends the loop at its
   * next check as well.
   */
  public void stop() {
    /// Get ready to be garbage collected.
    spinThread = null;
    GO = false;

  }
  
  
  /**
   * Fills the whole offscreen image with black, using the current image manager's size, and copies
   * it to the screen at the margins.
   */
  private void paintInit(Graphics g) {
    Graphics panoView = panoImage.getGraphics();
    
    // Turn the window to black.
    ImageManager mgr = new ImageManager(120,42);
    int w = imageManager.width;
    int h = imageManager.height;
    panoView.setColor(Color.black);
    panoView.fillRect( 0,0,w,h);
    mgr.RefreshImage();
    g.drawImage(panoImage, leftMargin, topMargin, null);
  }
  
  
  /**
   * Keeps the first error: later calls are ignored until errorMessage is cleared.
   */
  private void ShowError(String message, String description) {
    if (errorMessage != null)
      return;
    errorMessage = message;
    errorDescription = description;
    repaint();
  }
  
  public void setInitialized(boolean isInitalized) {
    initializing = isInitalized;
  }
  
  /**
   * Recreates the image manager and offscreen image when needed, then renders through ShowPano and
   * overlays the top view.
   */
  public void paintComponent(Graphics theGraphics) {
    
    // Without a background image the buffer follows the display size, so a resize drops the old
    // manager here; with a background it keeps its first size.
    if (imageManager != null && backgroundImage == null && ( displayWidth != imageManager.width || displayHeight != imageManager.height))
      imageManager = null;
    
    if (imageManager == null) {    
      imageManager = new ImageManager(displayWidth, displayHeight);
      
      // A null dimensions array is reported as a memory error, and ShowPano then draws only the
      // message.
      if (imageManager.dimensions == null && errorMessage == null)
      {
        errorMessage = "Not enought memory to display the panorama.";
        errorDescription = null;
        repaint();
      }
      
      // Half sizes come from the manager, not the panel, and feed every forward and inverse
      // projection.
      half_width = (float)imageManager.width*.5f;
      half_height = (float)imageManager.height*.5f;
     
      // Internal off screen image buffer.
      try {
        panoImage = createImage(imageManager.width, imageManager.height);
      } catch (Exception e) {
        panoImage = null;
        if (errorMessage == null)
        {
          errorMessage = ""+e.getMessage();
          repaint();
        }
      }
    }
    
    // Clear out old stuff ...
    if (initializing) {
      // Clearing the flag before painting means each new image blanks the buffer exactly once.
      initializing = false;
      paintInit(theGraphics);
    }
    
    DrawFrame(theGraphics);
    ShowPano(theGraphics);
    if (topview != null) {
      paintView(theGraphics);
    }
      
    
  }
  

  /**
   * Draws the top view with a ComponentGraphicsContext tied to this panel, built on first use.
   */
  public void paintView(Graphics g) {
    
    if (context == null) {
      context = new ComponentGraphicsContext(null, this);
      
    }
    
    if (topview != null) {
      topview.display(g, context);
    }
  }
  
  
  /**
   * Resolves the image through ApplicationContext and passes it to setImage, which logs and
   * ignores a null result.
   */
  public void loadImage(String name, String baseUrl){
    
    if (name == null || baseUrl == null) {
      util.Log.err(" Problem loading the image... ");
      return;
    }
    
    imageName = name;
    Image tmp = ApplicationContext.getImage(name, baseUrl);
    
    if (tmp == null) {
      util.Log.err(" "+"Could not load the image ");
    }
      
    setImage(tmp);
    
  }
  
  public String getImageName() {
    return imageName;
  }
  
  public void setImageName(String name) {
    imageName = name;
  }
  
  
  /**
   * Registers the image with a fresh MediaTracker so the run loop grabs its pixels; unlike the
   * pano setters, it leaves the error message and autospin unchanged.
   */
  public void setImage(Image image) {
    
    if (image == null) {
      util.Log.warning(" The image is null ");
      return;
    }
    mediaTracker = new MediaTracker(this);
    mediaTracker.addImage(image, 0);
    hasImage = true;
    initializing = true;
    panImage = image;
  }
  
  /**
   * Replaces the table with a fresh MAX_SPOTS array filled from the vector in order; the vector
   * must hold at most MAX_SPOTS elements, each a VSpot.
   */
  public void setSpots( Vector spots) {
    spot = new VSpot[MAX_SPOTS];
    for (int i = 0; i < spots.size(); i++) {
      spot[i] = (VSpot)spots.elementAt(i);
    }
    spot_index = spots.size();
  }
  
  /**
   * Setters and getters here touch only the stored bounds; the grid follows them after
   * rebuildforSpere.
   */
  public void setXPan(float min, float max) {
    xMinAngle = min;
    xMaxAngle = max;
  }
  
  public float getMinXPan() {
    return xMinAngle;
  }
  
  public float getMinYPan() {
    return yMinAngle;
  }
  
  public float getMaxXPan() {
    return xMaxAngle;
  }
  
  public float getMaxYPan() {
    return yMaxAngle;
  }
  
  public void setYPan(float min, float max ) {
    yMinAngle = min;
    yMaxAngle = max;
  }
  
  public void setTopView(View v) {
    topview = v;
  }
  
  public View getView() {
    return topview;
  }
  
  /**
   * Keeps displayWidth and displayHeight equal to the panel size, so the next paint can resize the
   * render buffer.
   */
  public void setBounds(int x, int y, int w, int h) {
    super.setBounds(x, y, w, h);
    displayWidth = w;
    displayHeight = h;
  }
  
  private void DrawFrame( Graphics g) {
    if (backgroundImage != null)  return;
    
  }
  
  
  /**
   * Spin loop: each pass grabs pending pixels, hit-tests the pointer against the spots, applies
   * drag or autospin, then sleeps to hold about 20 passes per second.
   */
  public void run() {
    // Pace spinning to drop frames as needed.
    
    long time = System.currentTimeMillis();
    
    // Run
    while (Thread.currentThread() == spinThread)
    {
      if (!GO) return;
      
      boolean redraw = false;
      
      if (panImage != null ||  picpix != null)
      {
        // An image set through setPanoImageAbsolute is grabbed right away, without a tracker.
        if (ABSOLUTE) {
          redraw = true;
          
          hasImage = false;
          ABSOLUTE = false; // cleared before the grab: an image handed in meanwhile is grabbed next
          GrabPanoPixels( );
        }
        else if (hasImage && mediaTracker != null)
        {
          // statusAll(true) also starts loading any tracked image that is not yet loading;
          // COMPLETE means every tracked image has finished.
          if ((mediaTracker.statusAll(true) & MediaTracker.COMPLETE) != 0)
          {
            // All done.
            hasImage = false;
            mediaTracker = null;
            GrabPanoPixels( );
            redraw = true;
          }
          else if ((mediaTracker.statusAll(true) & MediaTracker.ERRORED) != 0)
          {
            // On a load error the image and tracker are dropped and a message is shown in place of
            // the view.
            hasImage = false;
            mediaTracker = null;
            panImage = null;
            if (errorMessage == null) {
              errorMessage = "Could not load the panoramic image.";
              errorDescription = "Check the url in the quicktime (ivr) file.";
              repaint();
            }
            
          } else {
            // Haven't finished; use the data so far.
            GrabPanoPixels( );
            // While the image is loading, every pass re-grabs it, so the view fills in as data
            // arrives.
            redraw = true;
          }
        }

        // Check VR pointer.
        boolean foundhot = false;
        float[] scrFloat = new float[2];
        
        // Maps the last pointer position to normalized image coordinates; outside the view both
        // come back -1, which the > 0 test below rejects.
        DestToSource( _x_, _y_, scrFloat);
        if (this.spot != null && this.spot.length > 0 && 
        scrFloat != null && scrFloat.length > 0 && spot[0] != null
        && scrFloat != null && scrFloat[0] > 0 && this.spot != null) {
          
          // Highlights every spot containing the point and dehighlights the others, stopping at
          // the first empty slot.
          for (int i = 0; i < spot.length && spot[i] != null; i++) {
            if (spot[i] != null && spot[i].isHot(scrFloat[0], scrFloat[1])) {
              spot[i].highlight();
              foundhot = true;
            } else if (spot[i] != null && spot[i].isHighlighted()) {
              spot[i].dehighlight();
            }
          }
        }
        
        // A drag cancels autospin and rotates by the drag distance on every pass, so holding the
        // mouse still away from the start keeps the view turning.
        if (spinit) {
          highlightedspot = foundhot;
          SetAutospin(0);
          OnInteraction();
          redraw = true;
        } else if (autoSpin != 0 || highlightedspot != foundhot || highlightedspot) {
          float oldOrientation;
          float[] tmpAngles = new float[3];
          highlightedspot = foundhot;
          
          // Don't use VRPointer if mouse is spinning.
          GetOrientation(tmpAngles);
          oldOrientation = tmpAngles[1];
          // e.g. autoSpin 10 adds 0.01 radians per pass, about 0.2 radians per second at the
          // nominal rate.
          tmpAngles[1] += 0.001f*(float)autoSpin;
          SetOrientation( tmpAngles);
          GetOrientation(tmpAngles);
          // If clamping in SetOrientation swallowed the step, the direction reverses so a bounded
          // pano swings back.
          if (Math.abs(tmpAngles[1] - oldOrientation) < 0.0001f)
          {
            autoSpin = -autoSpin;
          }
          redraw = true;
        }
        
      }

      // firstpass forces one repaint on the next pass.
      if (firstpass) {
        redraw = true;
        firstpass = false;
      }
      
      if (redraw) {
        repaint();
      }

      // These Frames per second are nominal.
      try { 
        // Advancing a fixed deadline instead of sleeping a fixed 50 ms keeps the nominal rate;
        // when a pass overruns the sleep is zero, so later passes catch up.
        time += 50;
        Thread.sleep(Math.max(0, time - System.currentTimeMillis()));
      }
      catch (InterruptedException e) {
        // An interrupt ends the thread.
        e.printStackTrace();
        return;
      }
    }
  }
  
  public void begin(int a, int b) {
  }
  
  /**
   * Copies panImage's pixels into picpix, reallocating only when the size changes; while the width
   * or height is still unknown, picpix stays as it was and no grab happens if it is null.
   */
  private void GrabPanoPixels( ) {
    try
    {
      // Locked on the panel, the same monitor initCalc holds, so the buffer swap does not
      // interleave with a frame calculation.
      synchronized (this) {
      imageWidth = panImage.getWidth(this);
      imageHeight = panImage.getHeight(this);
      if ((picpix == null || picpix.length != imageWidth*imageHeight) && imageWidth > 0 && imageHeight > 0)
      {
        picpix = new int[imageWidth*imageHeight];
      }
      }
    }
    catch (Exception e)
    {
      picpix = null;
      if (errorMessage == null) {
        errorMessage = "Not enought memory to display the panorama.";
        repaint();
      }
    }
    catch (OutOfMemoryError e)
    {
      if (errorMessage == null) {
        errorMessage = "Not enought memory to display the panorama.";
        errorDescription = null;
        repaint();
      }
    }
    
    if (picpix != null)
    {
      try
      {
        // grabPixels blocks until the pixels are delivered into picpix, with a row stride of
        // imageWidth.
        PixelGrabber pixels = new PixelGrabber(panImage, 0,0, imageWidth, imageHeight, picpix, 0, imageWidth);
        pixels.grabPixels();
      }
      catch (InterruptedException ie) // Must have been stopped.
      {
      } 
      catch (OutOfMemoryError e)
      {
        if (errorMessage == null) {
          errorMessage = "Not enought memory to display the panorama.";
          errorDescription = null;
          repaint();
        }
      }
    }
  }
  
  
  /**
   * Blacks out the view rectangle (the whole panel, or the display area at the margins when a
   * background exists) and centers the message, with the description one font line below.
   */
  private void drawErrorMessage(Graphics g)
  {
    Rectangle out = new Rectangle();
    FontMetrics metrics = g.getFontMetrics();
    
    if (backgroundImage == null) {
      out.y = 0;
      out.x = 0;
      out.width = getBounds().width;
      out.height = getBounds().height;
    } else {
      out.x = leftMargin;
      out.y = topMargin;
      out.width = displayWidth;
      out.height = displayHeight;
    }
    
    g.setColor(Color.black);
    g.fillRect(out.x, out.y, out.width, out.height);
    
    g.setColor(Color.white);
    // >> 1 halves: e.g. a 400 px wide area and text 100 px wide put the text at x 150.
    g.drawString(errorMessage, out.x + (out.width >> 1) - (metrics.stringWidth(errorMessage) >> 1), out.y + (out.height >> 1));
    
    if (errorDescription != null)
      g.drawString(errorDescription, out.x + (out.width >> 1) - (metrics.stringWidth(errorDescription) >> 1), out.y + (out.height >> 1) + metrics.getHeight());
  }
  
  // Calcs the image using ivars
  public void ShowPano( Graphics theGraphics) {
    Dimension size = this.getSize();
    
    // An error replaces the whole render; otherwise initCalc rasterizes the current view into the
    // image manager before it is composited.
    if (errorMessage != null) {
      drawErrorMessage(theGraphics);
      return;
    }
    
    if (RELEASED)
      return;
    
    // initCalc returns without drawing until both the image manager and picpix exist.
    initCalc();
    
    if (imageManager != null && picpix != null) {
      // See if the user wanted to click a hotspot
      if (imageManager.getImage() != null && highlightedspot)
      {
        boolean hoveringinside = true;
        int x = _x_;
        int y = _y_;
        
        if (backgroundImage != null) {
          x -= leftMargin;
          y -= topMargin;
        }
        
        if (backgroundImage == null)
        {
          if (x < 0 || y < 0 || x >= getBounds().width || y >= getBounds().height){
            hoveringinside = false;
          }
        }
        else
        {
          if (x < 0 || y < 0 || x >= displayWidth || y >= displayHeight){
            hoveringinside = false;
          }
        }
        
      }
      
      imageManager.RefreshImage();
      
      if (imageManager.getImage() != null) {
        
        // Compositing order: rendered pano, centered foreground while an image is still pending,
        // crosshair, highlighted or selected spots, factory drawing, then the background frame on
        // top.
        panoImage.getGraphics().drawImage(imageManager.getImage(), 0, 0, null);
        if (hasImage && foregroundImage != null) {
          // A foreground of unknown size reports -1, and -1 >> 1 stays -1, so it is skipped until
          // loaded.
          int halfwidth = (foregroundImage.getWidth(this) >> 1);
          int halfheight = (foregroundImage.getHeight(this) >> 1);
          if (halfwidth > 0 && halfheight > 0) {
            int x = (imageManager.width >> 1) - halfwidth;
            int y = (imageManager.height >> 1) - halfheight;
            panoImage.getGraphics().drawImage(foregroundImage, x, y, this);
            
          }
        }
        
        Graphics panoView = panoImage.getGraphics();
        
        // A green 10 px ring with a black 4 px dot marks the view center.
        panoView.setColor(Color.green);
        // draw the center cross hair
        panoView.drawOval( (imageManager.width/2) - 5,
        (imageManager.height/2) - 5,
        10,10);
        
        panoView.setColor(Color.black);
        panoView.fillOval( (imageManager.width/2) - 2,
        (imageManager.height/2) - 2,
        4,4);
        
        if (spot != null) {
          for (int i = 0; i < spot.length && spot[i] != null; i++) {
            if (spot[i].isHighlighted()) {
              spot[i].paint(panoView);
            }
            else if (spot[i].isSelected()) {
              spot[i].paint(panoView);
            }
          }
        }
          
        if (factory != null) {
          factory.paint(panoView);
        }
        
        if (foregroundFrame) {
          // The background is drawn over the view, shifted by minus the margins and stretched to
          // the panel size, so it lines up with the panel as a frame.
          panoView.drawImage(backgroundImage, -leftMargin, -topMargin, this.getBounds().width, this.bounds().height, this);
        }
        
        Dimension dimension = this.getSize();
        // Fills the panel green as a raised 3D rectangle before placing the offscreen image at the
        // margins.
        theGraphics.setColor(Color.green);
        theGraphics.fill3DRect(0,0,dimension.width, dimension.height, true);
        
        theGraphics.drawImage(panoImage, leftMargin, topMargin, null);
      }
    }
  }

  

  /**
   * Stores the angles, then clamps: latitude keeps half the field of view plus 0.05 inside bounds
   * narrower than plus or minus pi/2, longitude keeps the aspect-scaled half field plus 0.1 inside
   * a bounded range, and all three finally wrap into 0..2pi.
   */
  public  void SetOrientation(float[] array ) {  // i,j,k
    orientation_i = array[0];
    orientation_j = array[1];
    orientation_k = array[2];
    
    float half_horiz = currentZoom*.5f;
    float half_vert;
    half_vert = -1;
    
    if (half_height > 0) {
      // Scales the half field by the aspect ratio; it stays -1, which disables the longitude
      // clamp, until the buffer exists.
      half_vert = half_horiz * half_width/half_height;
    }
    
    
    if (xMaxAngle < 3.141593f/2.0f) {
      // e.g. zoom 0.8727 with xMaxAngle 0.5: half_horiz is 0.436, so orientation_i is capped at
      // 0.5 - 0.436 - 0.05 = 0.014.
      if (orientation_i + half_horiz > xMaxAngle-0.05f) {
        orientation_i = xMaxAngle - half_horiz  - 0.05f;
      }
    }
    
    if (xMinAngle > -3.141593f/2.0f) {
      if (orientation_i - half_horiz < xMinAngle+0.05f) {
        orientation_i = xMinAngle + half_horiz + 0.05f;
      }
    }
    
    if (yMinAngle != yMaxAngle && half_vert > 0) {
      if (orientation_j + half_vert > yMaxAngle - 0.1f) {
        orientation_j = yMaxAngle - half_vert - 0.1f;
      }
      
      if (orientation_j - half_vert < yMinAngle + 0.1f) {
        orientation_j = yMinAngle + half_vert + 0.1f;
      }
    }
    
    // Each wrap adds or subtracts 2pi once; e.g. -0.1 becomes 6.183.
    if (orientation_i > 3.141593f/2.0f) orientation_i = 3.141593f/2.0f;
    if (orientation_i < -3.141593f/2.0f) orientation_i = -3.141593f/2.0f;
    if (orientation_j < 0) orientation_j += 6.283185f;
    if (orientation_j > 6.283185f) orientation_j -= 6.283185f;
    if (orientation_k < 0) orientation_k += 6.283185f;
    if (orientation_k > 6.283185f) orientation_k -= 6.283185f;
  }
    
  public  void GetOrientation(float[] vect) {
    vect[0] = orientation_i;
    vect[1] = orientation_j;
    vect[2] = orientation_k;
  }
    
  /**
   * Clamps the field of view to at least minZoom and .001 and at most 2.094, then to the latitude
   * span less 0.05, and, once sized, so its aspect-scaled width stays within 2.094 and within a
   * bounded longitude span.
   */
  public void SetZoom( float z) {
    
    if (z < minZoom) z = minZoom;
    currentZoom = z;
    
    if (currentZoom < .001f) currentZoom = .001f;
    if (currentZoom > 2.094f) currentZoom = 2.094f;  // 120 degree max.
    
    
    
    if (currentZoom > xMaxAngle - xMinAngle - 0.05f) {
      currentZoom = xMaxAngle - xMinAngle - 0.05f;
    }
    
    if (half_height > 0) {
      float tmpz;
      // e.g. half_width 200 and half_height 100: zoom 1.2 gives tmpz 2.4, above 2.094, so the zoom
      // becomes 2.094*100/200 = 1.047.
      tmpz = currentZoom * half_width/half_height;
      if (tmpz > 2.094f) {
        tmpz = 2.094f;
        currentZoom = tmpz * half_height / half_width;
      }
      
      // For a bounded longitude range, shrinks the zoom so the scaled field fits the span less
      // 0.05.
      if (yMaxAngle != yMinAngle && tmpz > yMaxAngle - yMinAngle) {
        currentZoom = (yMaxAngle - yMinAngle - 0.05f) * half_height / half_width;
      }
    }
  }
    
    
  public float GetZoom( ) {
    return currentZoom;
  }

  /** Return the String url for the given spot, or null if none*/
  public String getLinkString(int x, int y) {
    
    // Clears selection and highlight on each spot it scans, up to and including the hit, then
    // returns that spot's link; spots after the hit keep their state.
    float[] scrFloat = new float[2];
          
    DestToSource(x,y, scrFloat);
    
    for (int i = 0; i < spot.length && spot[i] != null; i++) {
      spot[i].deselect();
      spot[i].dehighlight();
      if (spot[i] != null && spot[i].isHot(scrFloat[0], scrFloat[1])) {
          return spot[i].getLink();
      }
    }
    
    return null;
  }
  
  /** Return the spot at the given point, or null if none*/
  public VSpot getSpot(int x, int y) {
    
    // Also records the point as the current pointer position; the first spot containing it in
    // table order wins.
    float[] scrFloat = new float[2];
    
    update(x,y);
    DestToSource(x,y, scrFloat);
    
    for (int i = 0; i < spot.length && spot[i] != null; i++) {
      if (spot[i] != null && spot[i].isHot(scrFloat[0], scrFloat[1])) {
        return spot[i];
      }
    }
    
    return null;
  }
  
  /** Return the index for the given spot, or -1 if none*/
  public int getSpotIndex(int x, int y) {
    
    // Same search as getSpot but returns the table index, which is what RemoveHotspot expects.
    float[] scrFloat = new float[2];
    
    update(x,y);
    DestToSource(x,y, scrFloat);
    
    for (int i = 0; i < spot.length && spot[i] != null; i++) {
      if (spot[i] != null && spot[i].isHot(scrFloat[0], scrFloat[1])) {
        return i;
      }
    }
    
    return -1;
  }
  
  
  /**
   * Clears selection and highlight up to the first empty slot.
   */
  void dehighlightAll() {
    if (spot != null && spot.length > 0) {
      for (int i = 0; i < spot.length && spot[i] != null; i++) {
        spot[i].deselect();
        spot[i].dehighlight();
      }
    }
  }
  
  /**
   * Opens a link editor for the spot under the last pointer position; the listener writes the
   * edited URL back into that spot.
   */
  public void showLinkInLinkEditor() {
    VSpot spot = getSpot(_x_,_y_);
    if (spot != null) {
      JFrame parent = ApplicationContext.getTopComponent();
      LinkGeneratorListener listener = new LittleLinkGeneratorListener(spot);
      
      JDialog d = new LinkGeneratorDialog(parent, listener, spot.getLink());
      WindowManager.center(d, new Dimension(400,280));
      d.setVisible(true);
    } else {
      System.out.println(" could not find a spot at : "+_x_+" and : "+_y_);
    }
  }
  
  /**
   * Removal happens only on a Yes answer; the index comes from a second search at the same point.
   */
  public void promptRemoveSpot () {
    VSpot spot = getSpot(_x_,_y_);
    if (spot != null) {
      
      JFrame parent = ApplicationContext.getTopComponent();
      String prompt = "Are you sure you want to delete this spot?";
      if (JOptionPane.showConfirmDialog(parent, prompt) == JOptionPane.YES_OPTION) {
        RemoveHotspot( getSpotIndex(_x_,_y_));
      }
    } else {
      System.out.println(" could not find a spot at : "+_x_+" and : "+_y_);
    }
  }
  
  /**
   * Selects every spot containing the point and dehighlights highlighted spots that miss it.
   */
  public void fireLink(int x, int y) {
    
    float[] scrFloat = new float[2];
    
    DestToSource(x,y, scrFloat);
    
    for (int i = 0; i < spot.length && spot[i] != null; i++) {
      if (spot[i] != null && spot[i].isHot(scrFloat[0], scrFloat[1])) {
        spot[i].select();
      } else if (spot[i] != null && spot[i].isHighlighted()) {
        spot[i].dehighlight();
      }
    }
    
  }
  
  
  
  public void setSpin(boolean b) {
    spinit = b;
  }
  
  /**
   * Records the drag origin and sets the current pointer to the same point.
   */
  public void setInit( int x, int y) {
    
    initial_x = x;
    _x_ = x;
    initial_y = y;
    _y_ = y;
    
    if (mode == VIEW) {
      return;
    }  else if (mode == BUILD) {
      
    }
    
  }
  
  /**
   * Returns normalized image coordinates only when the point is within 2 px horizontally of the
   * drag origin; otherwise the array stays {0,0}, and outside the view it is {-1,-1}.
   */
  public float[] getImageCoords(int x, int y) {
    
    float[] scrFloat = new float[2];
    
    update(x,y);
    if (Math.abs(_x_ - initial_x) < 3)
    {
      DestToSource(_x_, _y_, scrFloat);
    }
    
    return scrFloat;
  }
  
  /**
   * In BUILD mode it forwards the release to the factory and switches back to VIEW; in VIEW it
   * does nothing.
   */
  public void release(int x, int y) {
    
    if (mode == VIEW) {
      return;
    }  else if (mode == BUILD) {
      if (factory != null) factory.release(x, y);
    }
    
    setMode(VIEW);
    
  }
  
  public void resetFactory() {
    if (factory != null) {
      factory.reset();
    }
  }
  
  public void update(int x, int y) {
    _x_ = x;
    _y_ = y;
  }
  
  /**
   * Always tracks the pointer, but only BUILD mode repaints right away.
   */
  public void draw(int x, int y) {
    _x_ = x;
    _y_ = y;
    
    if (mode == VIEW) {
      return;
    }
    
    repaint();
    
  }
  
  public void updateDestToSource(int x, int y) {
    
    update(x,y);
    if (Math.abs(_x_ - initial_x) < 3)
    {
      float[] scrFloat = new float[2];
      DestToSource(_x_,_y_, scrFloat);
    } 
    
  }
  
  /**
   * Turns the drag into rotation: each axis is normalized by its half size, squared with its sign
   * kept so small drags turn slowly and far ones fast, then scaled by 0.3 and added to the
   * orientation.
   */
  private void OnInteraction() {
    
    float deltaX, deltaY;
    float newOrientationX, newOrientationY;
    float zoomLevel = GetZoom();
    
    deltaX = _x_ - initial_x;
    deltaY = initial_y  - _y_;
    
    if (deltaX == 0 && deltaY == 0)
      return;
    
    if (!spinit)
      return;
    
    //// Turn the mouse pixels into radians.
      
    newOrientationX = deltaX / half_width;
    newOrientationY = deltaY / half_height;
    
    
    // e.g. 100 px right with half_width 200: 0.5 becomes 0.25, adding 0.075 radians of longitude
    // per pass.
    if (newOrientationX < 0)
      newOrientationX = newOrientationX*-newOrientationX;
    else
      newOrientationX = newOrientationX*newOrientationX;
            
    if (newOrientationY < 0)
      newOrientationY = newOrientationY*-newOrientationY;
    else
      newOrientationY = newOrientationY*newOrientationY;
          
    // Apply deltas to orientation
      
    GetOrientation(orientatation_mat);
    
    float oldj = orientatation_mat[1];
    
    orientatation_mat[0] = orientatation_mat[0]+.3f*newOrientationY;
    orientatation_mat[1] = orientatation_mat[1]+.3f*newOrientationX;
    // Roll is reset to zero on every drag step.
    orientatation_mat[2] = 0;
    SetOrientation(orientatation_mat);
    
    grabFocus();
    
  }
  
  
  /**
   * Maps normalized image coordinates to a buffer pixel (margins not added) through SourceToAngles
   * and AnglesToDestination; the result stays {0,0} until the buffer is sized.
   */
  public int[] convert(float x, float y) {
    
    int[] intArr = new int[2];
    float[] floatArr = new float[2];
    
    SourceToAngles(x,y,floatArr);
    
    if (floatArr != null)
      AnglesToDestination(floatArr[1],floatArr[0],intArr);
    
    return intArr;
  }
  
  
  /**
   * Inverse of the normalization in DestToSource: u runs from the low longitude bound to the high
   * one (2pi for a full wrap), and v from xMaxAngle down to xMinAngle. e.g. full wrap with plus or
   * minus pi/2: (0.25, 0.5) gives longitude pi/2 and latitude 0.
   */
  public void SourceToAngles(float u, float v, float[] angles) {
    float[] thedange = new float[2]; float[] thedunge = new float[2];
    
    AnglesToUV(yMinAngle,xMinAngle,thedange);
    if (yMaxAngle - yMinAngle < .001f) {
      AnglesToUV(6.283185f, xMaxAngle, thedunge);
    } else {
      AnglesToUV(yMaxAngle,xMaxAngle,thedunge);
    }
    float ruv[] = new float[2];
    
    ruv[0] = u;
    ruv[1] = v;
    
    // A zero-width longitude span leaves u and v as raw angles.
    if (Math.abs(thedunge[0]-thedange[0]) > .000001f) {
      ruv[0] = u*(thedunge[0]-thedange[0]) + thedange[0];
      ruv[1] = thedunge[1] - v*(thedunge[1]-thedange[1]);
    }
    UVToAngles(ruv[0],ruv[1], angles);
  }
  
  /**
   * Forward projection of one direction with the same steps initCalc applies to grid points:
   * rotate by longitude about y, tilt by latitude about x, roll about z, then divide by depth.
   */
  public void AnglesToDestination(float longitude, float latitude, int[] destination) {
    
    if (half_height <= 0) return;
    
    float screen_x,screen_y;  // : PIXEL: Where this pixel appears in dest buffer.
    float screenz, scale_y;   // Z == Distance in front of screen
    
    float cosO1, cosO2, cosO3;
    float sinO1, sinO2, sinO3;
    float cosLon, sinLon;
    float cosLat, sinLat;
    
    // screenz is the distance to a screen of half width 1 for the current field of view, e.g. 1
    // for 90 degrees; scale_y divides it by the aspect ratio and is applied to x.
    screenz = 1.0f/(float)Math.tan(currentZoom*.5);
    scale_y = screenz;
    scale_y = scale_y / (half_width/half_height);
    
    cosO1 = (float)Math.cos(orientation_j);
    sinO1 = (float)Math.sin(orientation_j);
    cosO2 = (float)Math.cos(orientation_i);
    sinO2 = (float)Math.sin(orientation_i);
    cosO3 = (float)Math.cos(orientation_k);
    sinO3 = (float)Math.sin(orientation_k);
    
    //  Convert spherical into cartesian (x,y,z)
    cosLon = (float)Math.cos(latitude);
    sinLon = (float)Math.sin(latitude);
    cosLat = (float)Math.cos(longitude);
    sinLat = (float)Math.sin(longitude);
    
    // Same unit-vector layout as DB[0..2]: the latitude sets the height on y, and the longitude
    // sets the angle around y.
    float p1_x = -cosLon * sinLat;
    float p1_y = sinLon;
    float p1_z = cosLon * cosLat;
        
    
    float p2_x, p2_y, p2_z;
    
    // p2 is p1 rotated around O1 (y). right hand rule.
    p2_x = -(cosO1*p1_x + sinO1*p1_z);
    p2_y = p1_y;
    p2_z = cosO1*p1_z - sinO1*p1_x;
    
    float p3_x, p3_y, p3_z;
    // p3 is p2 rotated around O2 (x)
    p3_x = p2_x;
    p3_y = cosO2*p2_y - sinO2*p2_z;
    p3_z = cosO2*p2_z + sinO2*p2_y;
    
    
    float p4_x, p4_y, p4_z;
    // Apply the tile rotation.
    p4_x = cosO3*p3_x - sinO3*p3_y;
    p4_y = cosO3*p3_y + sinO3*p3_x;
    p4_z = p3_z;
    
    float p5_x, p5_y, p5_z;
    // Left/right eye not included.
    p5_x = p4_x;
    p5_y = p4_y;
    p5_z = p4_z;
        
    float p6_x, p6_y;
    p6_x = p5_x;
    p6_y = p5_y;
    
    // Points at or behind depth 0.1 skip the divide and keep their unprojected x and y.
    if (p5_z > 0.1f) {
      p6_x = p5_x * scale_y / p5_z;
      p6_y = p5_y * screenz / p5_z;
    }
    
        
    // Maps -1..1 to 0..2*half with y flipped; e.g. p6 (0,0) lands at (half_width, half_height),
    // the buffer center.
    screen_x = ((p6_x/2.0f) + 0.5f)*(half_width*2.0f);
    screen_y = (0.5f - (p6_y/2.0f))*(half_height*2.0f);
    
        
    destination[0] = (int)screen_x;
    destination[1] = (int)screen_y;
    
       
  }
    
    

  /**
   * Inverse projection: turns a panel pixel into normalized image coordinates, or (-1,-1) outside
   * the display rectangle. It builds a ray through the pixel, tilts it by the view latitude,
   * converts it to angles, adds the view longitude and normalizes by the bounds; roll is not
   * applied.
   */
  private void DestToSource(int destx, int desty, float[] src) {
    if (destx < leftMargin || desty < topMargin ||
    destx >= leftMargin+displayWidth || desty >= topMargin+displayHeight)
    {
      src[0] = -1; src[1] = -1;
      return;
    }
        
    // Pixel position as a 0..1 fraction of the display rectangle.
    float screen_x_zero_to_one =  ((float)(destx-leftMargin)) / ((float)displayWidth);
    float screen_y_zero_to_one =  ((float)(desty-topMargin))  / ((float)displayHeight);
        
    float tan_height = currentZoom*.5f;   // Start with baseline vertical FOV
    float tan_width =  tan_height * half_width/half_height;
        
    GetOrientation(orientatation_mat);
        
    float orientation_i = orientatation_mat[0];
    float orientation_j = orientatation_mat[1];
    float screen_x_neg_one_to_one =  (screen_x_zero_to_one-.5f) * 2;
    float screen_y_neg_one_to_one =  (0.5f - screen_y_zero_to_one) * 2;
        
    float cosO2, sinO2;
    
    cosO2 = (float)Math.cos(orientation_i); sinO2 = (float)Math.sin(orientation_i);
    float tan_vert = (float)Math.tan(tan_height);
    
    float longitude;
    float latitude;
    float dist_vector;
    float p4_x, p4_y, p4_z;
    // Screen ray tilted by the latitude of the view.
    p4_x = cosO2 - tan_vert*screen_y_neg_one_to_one*sinO2;
    p4_z = sinO2 + tan_vert*screen_y_neg_one_to_one*cosO2;
    p4_y = (float)Math.tan(tan_width)*screen_x_neg_one_to_one;
  
    // Longitude is the ray's angle in the x-y plane, plus pi when it points backwards; a near-zero
    // x gives longitude 0.
    if (p4_x < .0001f && p4_x > -.0001f) {
      longitude = 0;
    } else if (p4_x < 0) {
      longitude = 3.141593f+(float)Math.atan(p4_y/p4_x);
    } else {
      longitude = (float)Math.atan(p4_y/p4_x);
    }
  
    // dist_vector is the ray's horizontal length, so the latitude is the atan of height over it; a
    // near-zero length means straight up or down.
    dist_vector = p4_x/(float)Math.cos(longitude);
    
    
    //-----------------------------
    if (dist_vector < .0001f  && dist_vector > -.0001f) {
      if (p4_z > 0) {
        latitude = 3.141593f/2;
      } else {
        latitude = -3.141593f/2;
      }
    } else {                                 
      latitude = (float)Math.atan(p4_z/dist_vector);
    }

    longitude = longitude + orientation_j;
            
    // A latitude past a bound is reflected back with the longitude turned half way round; e.g. 1.7
    // with xMaxAngle pi/2 becomes 1.4416.
    if (latitude <= xMinAngle) {
        
      longitude+=3.141593f;
      latitude = -latitude - 3.141593f;
    } else if (latitude > xMaxAngle) {
      longitude+=3.141593f;
      latitude = 3.141593f - latitude;
    }

    // For a full wrap, longitude is brought back into 0..2pi by one step.
    if (yMaxAngle - yMinAngle < .001f) {
      if (longitude < 0) {
        longitude += 6.283185f;
      } else if (longitude > 6.283185f) {
        longitude -= 6.283185f;
      }
    }
      
    float[] tmp1 = new float[2];
    
    AnglesToUV(longitude,latitude,tmp1);
    float[] pointA = new float[2];
    float[] pointB = new float[2];
    
    if (yMaxAngle - yMinAngle < .001f) {
      AnglesToUV(0.0f, xMinAngle, pointA);
      AnglesToUV(6.283185f, xMaxAngle, pointB);
    } else {
      AnglesToUV(yMinAngle,xMinAngle,pointA);
      AnglesToUV(yMaxAngle,xMaxAngle,pointB);
    }
    
    // Normalizes so u is 0 at the low longitude bound and 1 at the high one, and v is 0 at
    // xMaxAngle and 1 at xMinAngle, matching DB[3] and DB[4]; e.g. default full wrap, longitude pi
    // and latitude 0 give (0.5, 0.5).
    if (Math.abs(pointB[0]-pointA[0]) > .000001f) {
      
      src[0] = (tmp1[0] - pointA[0]);
      src[0] /= (pointB[0]-pointA[0]);
      src[1] = (pointB[1] - tmp1[1]);
      src[1] /= (pointB[1]-pointA[1]);
    } else {
      src[0] = tmp1[0];
      src[1] = tmp1[1];
    }
  }
    

  /**
   * For SPHERE, u is longitude and v is latitude, so angles[0] gets the latitude and angles[1] the
   * longitude.
   */
  private void UVToAngles(float u, float v, float[] angles) {
    if (orientationType == SPHERE) {
      angles[0] = v;
      angles[1] = u;
      return;
    }
    
    // For Panoramics & Planir.
  }
    
  /**
   * Identity for SPHERE: uv becomes (longitude, latitude).
   */
  private void AnglesToUV(float longitude, float latitude, float[] uv) {
    if (orientationType == SPHERE) {
      uv[0] = longitude;
      uv[1] = latitude;
      return;
    }
  }
  
  
  /**
   * Projects every grid point for the current view into DB[5..7], then rasterizes each cell whose
   * four corners have depth at least 0.1; a cell with any corner nearer or behind is not drawn.
   */
  private synchronized void initCalc() {    
        
    if (imageManager == null) return;
    // Calc screen positions in *DestBuffer using State orientation_ijk, interpolate.
    if (picpix == null) return;
    
    // Only a nonzero roll clears the buffer first; otherwise each frame overwrites the previous
    // pixels wherever cells land.
    if (orientation_k != 0.0f)
      imageManager.ClearImage(64,32,0);         // Slow way of clearing image.
    
    // Assumes any up/down change will make rotations.  Optimize in future.
    
    
    float O1 = currentZoom * 0.5f;              // Horiz. half-field
    float screenz = 1.0f/(float)Math.tan(O1);   // Virtual screen distance (pixels)
    float scale_y = screenz / (half_width/half_height);          // Vert. PixelsPerAngle is +- 1 @ edges.
    
    float cosO1, cosO2, cosO3;
    float sinO1, sinO2, sinO3;
    
    cosO1 = (float)Math.cos(orientation_j);     // Longitude (x=north)
    sinO1 = (float)Math.sin(orientation_j);     // Indep. of longitude
    
    cosO2 = (float)Math.cos(orientation_i);     // Latitude (z=north)
    sinO2 = (float)Math.sin(orientation_i);     // Indep. of latitude
    
    //  Start w/ identity, do rotations
    cosO3 = (float)Math.cos(orientation_k);
    sinO3 = (float)Math.sin(orientation_k);
    
    float p2_x, p2_y, p2_z, p3_x, p3_y, p3_z, p4_x, p4_y, p4_z, p5_x, p5_y, p5_z, p6_x, p6_y;
    int i,j = 0;
    for (i=0; i<iSize; i++)
    {
      for (j=0; j<jSize; j++)
      {
        // Stops mid-frame if release has dropped the grid.
        if (RELEASED) return;
        // O1 is longitude = rotate around y.  (in X-Z Plane)
        // O2 is latitude = rotate around x.   (in Y-Z Plane)
        
        // p2 is p1 rotated around O1 (y). right hand rule.
        p2_x = -(cosO1 * DB[i][j][0] + sinO1 * DB[i][j][2]);
        p2_y = DB[i][j][1];        
        p2_z = cosO1 * DB[i][j][2] - sinO1 * DB[i][j][0];
        
        // p3 is p2 rotated around O2 (x)
        p3_x = p2_x;
        p3_y = cosO2*p2_y - sinO2*p2_z;
        p3_z = cosO2*p2_z + sinO2*p2_y;
        
        // p4 is p3 rotated around O3 (z)
        p4_x = cosO3*p3_x - sinO3*p3_y;
        p4_y = cosO3*p3_y + sinO3*p3_x;
        p4_z = p3_z;
        
        // Left/right eye not included.
        p5_x = p4_x;
        p5_y = p4_y;
        p5_z = p4_z;
        
        p6_x = p5_x ;
        p6_y = p5_y ;
        
        /* Multiply p5.x,y scaling by screenz/2/p5.z; */
        if (p5_z > 0.1f)
        {
          p6_x = p5_x * scale_y / p5_z;
          p6_y = p5_y  * screenz / p5_z;      // Turn from a vert. dist into a pixel disp.
        }
                
        // Screen x and y, with -1..1 spanning the view, plus the depth used for culling below.
        DB[i][j][5] = p6_x;
        DB[i][j][6] = p6_y;
        DB[i][j][7] = p5_z;
      }
    }
    
    /* DB loaded with SrcRect x, SrcRect y, ScreenX, ScreenY*/
    for (i=0; i<iSize-1; i++)     // Start with x, go to next one
    {
      // With iSize 17 and jSize 33 this test always passes, because i+1 only runs from 1 to 16.
      if ((i+1)%jSize != 0)
      {
        for (j=0; j<jSize-1; j++)
        {
          if (DB[i][j][7] >= 0.1f &&
          DB[i][j+1][7] >= 0.1f &&
          DB[i+1][j][7] >= 0.1f &&
          DB[i+1][j+1][7] >= 0.1f)
          {
            // Corners in the order (i,j), (i,j+1), (i+1,j+1), (i+1,j): screen x and y, then the u
            // and v fractions.
            spinMatrixx.spint = 4;
            spinMatrixx.mat[0][0] = DB[i][j][5];      // Screen x zero point
            spinMatrixx.mat[0][1] = DB[i][j][6];      // Screen y zero point
            spinMatrixx.mat[0][2] = DB[i][j][3];      // (float) be passed to the PixelPerPixel
            spinMatrixx.mat[0][3] = DB[i][j][4];      // (float) routine.
            spinMatrixx.mat[1][0] = DB[i][j+1][5];
            spinMatrixx.mat[1][1] = DB[i][j+1][6];
            spinMatrixx.mat[1][2] = DB[i][j+1][3];
            spinMatrixx.mat[1][3] = DB[i][j+1][4];
            spinMatrixx.mat[2][0] = DB[i+1][j+1][5];
            spinMatrixx.mat[2][1] = DB[i+1][j+1][6];
            spinMatrixx.mat[2][2] = DB[i+1][j+1][3];
            spinMatrixx.mat[2][3] = DB[i+1][j+1][4];
            spinMatrixx.mat[3][0] = DB[i+1][j][5];
            spinMatrixx.mat[3][1] = DB[i+1][j][6];
            spinMatrixx.mat[3][2] = DB[i+1][j][3];
            spinMatrixx.mat[3][3] = DB[i+1][j][4];
            
            buildSpinMatrix(spinMatrixx);
          }
        }
      }
    }
    
  }
  
  /**
   * Scan-converts one quad: converts its corners to buffer pixels and texel positions, rejects
   * quads fully off screen, then walks two edge chains in opposite directions from the smallest-y
   * vertex, filling one row span at a time.
   */
  private void buildSpinMatrix(SpinMat mat) {
    
    // SPOT scanner.
    
    float left_x, right_x;  // Leftmost, rightmost x position of polygon, global
    float top_y, bottom_y;
    int ytop_idx, ybot_idx, spint;
    
    spint = mat.spint;
    
    left_x = bottom_y = 1000000.0f;
    right_x = top_y = -1000000.0f;
    
    ytop_idx = ybot_idx = 0;
    int idx;
    
    // Topologically loop through CCW vertices
    for (idx=0; idx<spint; idx++)
    {
      // Screen -1..1 becomes 0..2*half with y flipped, e.g. x 0 with half_width 200 gives 200; u
      // and v fractions become texel positions 0..imageWidth-1 and 0..imageHeight-1.
      mat.mat[idx][0] = mat.mat[idx][0] * half_width + half_width;
      mat.mat[idx][1] = -mat.mat[idx][1] * half_height + half_height;
      mat.mat[idx][2] = mat.mat[idx][2] * (imageWidth-1);
      mat.mat[idx][3] = mat.mat[idx][3] * (imageHeight-1);
      
      if (mat.mat[idx][0] < left_x)  left_x = mat.mat[idx][0];
      if (mat.mat[idx][0] > right_x) right_x = mat.mat[idx][0];
      if (mat.mat[idx][1] < bottom_y) {
        bottom_y = mat.mat[idx][1];
        ybot_idx = idx;
      }
      if (mat.mat[idx][1] > top_y) top_y = mat.mat[idx][1];
    }
    
    // A quad lying wholly beyond any edge of the buffer draws nothing.
    if (left_x > 2*half_width) return;
    if (bottom_y > 2*half_height) return;
    if (right_x < 0) return;
    if (top_y < 0) return;
    ytop_idx = ybot_idx;
    
    
    int current_y = -1;
    int going_right = -1;
    int going_left = -1;
    
    // First row whose pixel center y+0.5 is at or below the top vertex: e.g. bottom_y 3.2 gives
    // 2.7, so row 3.
    float tmp_down = bottom_y-.5f;
    
    if (tmp_down <= 0) {
      current_y = (int)tmp_down;
    } else {
      current_y = 1 + (int)tmp_down;
    }
    
    // Both edge end rows start below current_y, so the first loop pass loads one edge on each
    // side.
    going_right = current_y - 1;
    going_left = going_right;
    
    int height = 0;
    int inner_loop = 0;
    
    height = imageManager.height;
    // Counts edges left to load; each chain step uses one, so the quad stops after spint edges.
    inner_loop = spint;
    
    do {
      
      if (inner_loop <= 0) return;
      // Walk one edge backwards through the vertices.
      while (going_left <= current_y && inner_loop > 0)
      {
        inner_loop--;
        int next_idx = ybot_idx - 1;
        if (next_idx < 0) next_idx = spint-1;
        convertMatrix(mat.mat[ybot_idx],mat.mat[next_idx],orientationArray,E1,current_y);
        
        float tmpf;
        tmpf = mat.mat[next_idx][1] + .5f;
        
        going_left = (int)tmpf;
        
        if (tmpf < 0) going_left--;
        ybot_idx = next_idx;
      }
       
      // Walk the other edge forwards through the vertices.
      while (going_right <= current_y && inner_loop > 0)
      {
        inner_loop--;
        int next_idx = ytop_idx + 1;
        if (next_idx >= spint) next_idx = 0;
        convertMatrix(mat.mat[ytop_idx], mat.mat[next_idx],E0,E2,current_y);
        
        float tmpf = mat.mat[next_idx][1] + .5f;
        going_right = (int)tmpf;
        if (tmpf < 0) going_right--;
        ytop_idx = next_idx;
      }
      
      // Fills rows until either edge ends or the buffer bottom is reached; rows above 0 are
      // stepped but not drawn, and each span starts from whichever edge has the smaller x.
      while (current_y < going_left && current_y < going_right && current_y < height)
      {
            
        if (current_y >= 0)
        {
          if (orientationArray[0] < E0[0])  calculatePixels(current_y, orientationArray, E0);
          else calculatePixels(current_y, E0, orientationArray);
        }
        current_y++;
        
        // Advances both edges one row.
        orientationArray[0] += E1[0];    E0[0] += E2[0];
        orientationArray[1] += E1[1];    E0[1] += E2[1];
        orientationArray[2] += E1[2];    E0[2] += E2[2];
      }
      
    } while (current_y < height);
    
  }

  
  /**
   * Fills one row between two edges, each given as x, u, v: pixel centers inside [x1, x2] are
   * covered, clipped to the buffer width, and texels are sampled by fixed-point stepping without
   * filtering.
   */
  private void calculatePixels( int y, float[] xform1, float[] xform2) {
    int start_x, end_x;
    
    // e.g. x1 2.3 gives 1.8, rounded up to start 2, whose center 2.5 is inside; x2 5.6 gives 5.1,
    // so end is 5.
    float tmpf = xform1[0] - .5f;
    
    start_x = (int)tmpf;
    if (tmpf > 0) start_x++;
    
    tmpf = xform2[0] - .5f;
        
    end_x = (int)tmpf;
    if (tmpf < 0) end_x--;
        
    if (start_x > end_x) return;
    if (start_x < 0) start_x = 0;
    if (end_x >= imageManager.width) end_x = imageManager.width-1;
        
        
    float delta_x = xform2[0] - xform1[0];

    if (delta_x == 0)  delta_x = 1;       // Degenerate case. No divide by 0.

    // Offset from the left edge to the first pixel center, so u and v are exact at that center.
    float end_position = start_x + 0.5f;        // Pixel center-correction for FDA.
    end_position -=  xform1[0];                 
    float delta_divider = 1.0f / delta_x;       // Cramer's rule

    E4[1] = (xform2[1]-xform1[1]) * delta_divider;
    E4[2] = (xform2[2]-xform1[2]) * delta_divider;
          
    E3[1] = xform1[1] + E4[1] * end_position;
    E3[2] = xform1[2] + E4[2] * end_position;

    // 16.16 fixed point texture coordinates
    int fixed_u = (int) ((E3[1])*65536.0f);
    int fixed_v = (int) ((E3[2])*65536.0f);
    int delta_u_fp = (int) (E4[1]*65536.0f);
    int delta_v_fp = (int) (E4[2]*65536.0f);
    int count = 1+end_x-start_x;
    // Destination index in the row-major buffer of width imageManager.width.
    int lpROWindx = y*imageManager.width+start_x;
    int lpROWindx_to = count+lpROWindx;
    // Each pixel takes the texel at the integer parts of v and u, e.g. fixed u 704512 (10.75)
    // reads column 10, then both advance by their per-pixel steps.
    for (int idx=lpROWindx; idx < lpROWindx_to; idx++)      // Inner Loop
    {
      imageManager.dimensions[idx] = 
        picpix[(fixed_v>>16)*imageWidth + (fixed_u>>16)];  // Sample picpix, write imageManiplulationarea.
      fixed_u += delta_u_fp;
      fixed_v += delta_v_fp;
    }
    }

    
    
    /**
     * Sets up one polygon edge from front to side: middle gets the per-row steps of x, u and v,
     * and dest their values at the center of row y; a horizontal edge uses divider 1. e.g. front y
     * 2 to side y 6 with x 10 to 18: step 2, and at y 3 x is 13.
     */
    private void convertMatrix(float[] front, float[] side, float[] dest, 
                               float[] middle, int y) {
      float divider;
      
      divider = side[1] - front[1];
      
      if (divider == 0)
        divider = 1.0f;
      
      float dB_over_dC_dx = y + 0.5f - front[1];
      divider = 1.0f / divider;     // Cramer's rule allows brackets (slow).
      
      middle[0] = (side[0]-front[0]) * divider;  // dxa0/dCx
      dest[0] = front[0] + middle[0] * dB_over_dC_dx;    // x zero
      
      middle[1] = (side[2]-front[2]) * divider;  // delta u for dx
      dest[1] = front[2] + middle[1] * dB_over_dC_dx;    // u zero
      
      middle[2] = (side[3]-front[3]) * divider;  // delta v for dy
      dest[2] = front[3] + middle[2] * dB_over_dC_dx;    // v zero
      
      
    }




    /**
     * Returns the live table, not a copy, including its empty slots.
     */
    public VSpot[] getSpots() {
        return spot;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }
    
    
    /**
     * Writes the URL chosen in the link dialog into the spot it was created for; a null URL is
     * ignored.
     */
    class LittleLinkGeneratorListener implements LinkGeneratorListener {
      private VSpot my_spot = null;
      protected LittleLinkGeneratorListener(VSpot spot) {
        my_spot = spot;
      }
      public void setLink(String url) {
        if (url != null && my_spot != null) {
          my_spot.setLink(url);
        }
      }
    }
}
