/*
 * Opens a window without a menu whose whole layout comes from an XML bookmark file. main sets up
 * the global resources, then reads an optional bookmark path and an optional full-screen flag from
 * the arguments into static fields, and only after that does build run. build loads the living
 * objects and then the bookmark. Loading a bookmark empties the shared browser manager, sizes the
 * root panel from the bookmark, and adds one absolutely placed ViewBrowser for each bookmark
 * frame, each showing a view looked up by name in the current user's project database. The frame
 * is then shown either full screen or as a centred window 50 pixels larger than the bookmark size.
 */
package educate;

import selbeNex.bookmarks.Bookmark;
import selbeNex.bookmarks.Frame;

import imap.LinkFactory;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;
import java.util.ListIterator;

import javax.swing.JFrame;
import javax.swing.UIManager;

import living.LoadLivingObjects;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationContext;
import util.WindowManager;

import views.ApplicationBrowserManager;
import views.View;
import views.ViewBrowser;

/**
 * 
 * <p>The <code>MikesCreateViewer</code> is a class that creates
 * a frame without a menu and associates a default bookmark
 * which may be loaded on the command line.  Its appearance
 * and behavior is entirely set by the bookmark.</p>
 */

public class MikesCreateViewer {
  
  /**
   * Bookmark path read by build. main or handleArgument can replace it, so they must run before
   * build.
   */
  private static String fileName = "movieLaunch.xml";
  /**
   * Root panel that receives one ViewBrowser per bookmark frame. loadBookmark gives it a null
   * layout, so each browser keeps the coordinates stored in the bookmark.
   */
  private ViewBrowser topPanel = new ViewBrowser("root");
  /**
   * Width and height start at 100 and are overwritten with the bookmark's size. The windowed frame
   * adds 50 to each.
   */
  private int width = 100;
  private int height = 100;
  /**
   * Read only by build. It is set from a command-line argument equal to "true".
   */
  public static boolean fullScreen = false;

  public MikesCreateViewer(){}
  
  // MikesCreateViewer [file.xml] [true]
  public static void main(String[] _args){
    
    // build resources
    buildGlobalResources();
    // Two arguments are each tested separately, in any order. A single argument gets the same
    // test. Three or more arguments are ignored, so the defaults stay in place.
    if ( _args != null && _args.length > 0 ){
      String temp = _args[0];
      // full screen hack
      if ( _args.length == 2 ){
        // Example: ["show.xml", "true"] sets fileName to show.xml and turns full screen on.
        // ["true", "true"] keeps the default file but turns full screen on.
        for(int i=0; i<2; ++i){
          handleArgument(_args[i]);
        }
      }
      else if ( _args.length == 1 ){
        if ( temp != null && temp.endsWith(".xml")){
          fileName = temp;
        }
        else if ( temp != null && temp.equalsIgnoreCase("true")){
          setFullScreen(true);
        }
      }
    }
    MikesCreateViewer c = new MikesCreateViewer();
    c.build();
  }
  
  /**
   * The ".xml" test is case-sensitive and "true" is matched ignoring case. Any other value is
   * silently ignored. A later ".xml" argument overrides an earlier one.
   */
  public static void handleArgument(String _argument){
    if ( _argument != null && _argument.endsWith(".xml")){
      fileName = _argument;
    }
    else if ( _argument != null && _argument.equalsIgnoreCase("true")){
      setFullScreen(true);
    }
  }
  
  public static void setFullScreen(boolean _value){
    fullScreen = _value;   
  }
  
  /** construct the resources needed to run PDM */
  public static void buildGlobalResources(){
    // The context is constructed here; its resources are loaded at the end of this method, after
    // the look and feel and the link factory are set up.
    new ApplicationContext();
    
    try {
      // If Metal cannot be set, the failure is reported on stderr and startup continues with the
      // default look and feel.
      UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel"); 
    }
    catch(Exception e) {
      System.err.println("Could not initialize java.awt Metal lnf");
    }
    new LinkFactory();
    
    ApplicationContext.loadApplicationResources();
  }
  
  /** build the GUI */
  public void build(){
    // build the framework
    File bookmarkFile = new File(fileName);
    
    // Runs before the bookmark file is examined, so it happens even when that file is missing or
    // cannot be parsed.
    LoadLivingObjects l = new LoadLivingObjects();
    l.loadLivingObjects();
    
    // load the bookmark
    this.loadBookmark(bookmarkFile);
    // hook up frame to show it
    JFrame frame = new JFrame(fileName);
    // The frame created just above is replaced in either branch. Full screen is used only when it
    // was requested and the default device supports it; otherwise the windowed branch runs.
    GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
    GraphicsDevice dvc = graphicsEnvironment.getDefaultScreenDevice();
    if ( fullScreen && dvc.isFullScreenSupported() ){
      // full screen
      GraphicsConfiguration gc = dvc.getDefaultConfiguration();
      frame = new JFrame(fileName,gc);
      // Swing rejects setUndecorated once a frame is displayable, and setFullScreenWindow makes it
      // displayable, so these two calls must come first.
      frame.setUndecorated(true);
      frame.setResizable(false);
      try {
        
        // If entering full screen fails, the error is printed and the frame is still filled and
        // shown.
        dvc.setFullScreenWindow(frame);
      }
      catch(Exception _e){
        _e.printStackTrace();
      }
      finally {
      }
      
      // setup
      Container pane = frame.getContentPane();
      // A one-cell grid stretches the root panel over the whole screen.
      pane.setLayout(new GridLayout(1,1));
      pane.add(this.topPanel);
      
      // show
      frame.setVisible(true);
    }
    else {
      // create frame
      frame = new JFrame(fileName);
      
      // setup
      Container pane = frame.getContentPane();
      pane.setLayout(new BorderLayout());
      pane.add(this.topPanel);
      // Example: a 640x480 bookmark gives a 690x530 window, centred using that same size.
      frame.setSize(this.width+50, this.height+50);
      WindowManager.center(frame, new Dimension(this.width+50, this.height+50));
      
      // show
      frame.setVisible(true);
    }
    
    
    
  }
  
  /**
   * Empties the application-wide browser manager, so reloading does not leave browsers from an
   * earlier bookmark registered there.
   */
  public void clearPanels(){
    ApplicationBrowserManager applicationBrowsers = PDMApplicationContext.getApplicationBrowserManager();
    applicationBrowsers.removeAllBrowsers();
  }
  
  /**
   * Each setter builds the preferred size from both fields, so right after this call the height
   * part is still the old value until setMainWindowHeight runs.
   */
  private void setMainWindowWidth(int _swidth){
    this.width = _swidth;
    this.topPanel.setPreferredSize(new Dimension(this.width, this.height));
  }
  
  private void setMainWindowHeight(int _sheight){
    this.height = _sheight;
    this.topPanel.setPreferredSize(new Dimension(this.width, this.height));
  }
  
  public void loadBookmark(Bookmark _sbookmark){
    // load the frames
    // clear previous windows if they exist
    this.clearPanels();
    // go through bookmark frames and recreate
    _sbookmark.name();
    // Both dimensions are applied before any frame is added, so the panel's preferred size matches
    // the bookmark.
    int swidth = _sbookmark.width();
    int sheight = _sbookmark.height();
    this.setMainWindowWidth(swidth);
    this.setMainWindowHeight(sheight);
    ApplicationBrowserManager applicationBrowsers = PDMApplicationContext.getApplicationBrowserManager();
    List _sframes = _sbookmark.frame();
    ListIterator frame_iterator = _sframes.listIterator();
    // With a null layout, placement comes only from the setBounds call below.
    this.topPanel.setLayout(null);
    while(frame_iterator.hasNext()){
      // The list is raw, so each element is cast. A non-Frame element would throw
      // ClassCastException and stop the loop.
      Frame nextFrame = (Frame)frame_iterator.next();
      // create the visual components
      ViewBrowser browser = new ViewBrowser();
      browser.setLocation(nextFrame.x(), nextFrame.y());
      browser.setSize(new Dimension(nextFrame.w(), nextFrame.h()));
      browser.setTitle(nextFrame.title());
      // create the view
      try {
        // If the view fails to load, the exception is printed and the browser is still registered
        // and added, but without a view.
        View view = loadView(nextFrame.view());
        browser.setView(view);
      }
      catch(Exception _e){
        _e.printStackTrace();
      };
      // add frame to list
      applicationBrowsers.addViewBrowser(browser);
      // add to panel and position
     
      this.topPanel.add(browser);
      // Bounds are set after the browser is added, from the frame's x, y, w and h.
      browser.setBounds(nextFrame.x(), nextFrame.y(), nextFrame.w(), nextFrame.h());
    }
  }
  
  public void loadBookmark(File _file){
    // The file is read only if it exists and "xml" or "XML" appears after its first character.
    // Example: "show.xml" passes, "show.Xml" does not. When the file is rejected nothing happens,
    // and build shows an empty panel.
    if ( (_file.getName().indexOf("xml") > 0 || _file.getName().indexOf("XML") > 0 ) && _file.exists() ){
      try {
        // Any parse or load error is printed rather than thrown, so build still opens its frame.
        InputStream inputstream = new FileInputStream(_file);
        try {
          
          Bookmark sbookmark = Bookmark.unmarshal(inputstream);
          this.loadBookmark(sbookmark);
          
        } finally {
          // The finally block closes the stream even when unmarshalling or loading throws.
          inputstream.close();
        }
      }
      catch(Exception _e){
        _e.printStackTrace();
      }
    }
  }
  /** give view by name, return view */
  public View loadView(String _viewName) throws Exception {
    ProjectDB project = PDMApplicationContext.getCurrentUserProjectDB();
    // The null first argument is passed through unchanged. Any exception from the lookup reaches
    // loadBookmark, which prints it.
    return project.loadView(null, _viewName);
  }
  
}
