/*
 * Represents a backpack entry that draws an icon at a model position through the surface's grid,
 * loading the icon lazily from a resource database. It also swaps selection and highlight views
 * into its backpack view. display refreshes the grid and component from each graphics context
 * before drawing, so getSize reads zero until the first display. The item's name and its content
 * file name share one field. Selection and highlight views are loaded through the resource
 * database and then cached.
 */
package backpack;

import zalveria.Grid;

import imap.Link;
import imap.LinkFactory;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.tree.TreePath;

import util.JPEGWriter;
import util.Log;

import views.GraphicsContext;
import views.View;
import views.ViewAdapter;
import views.ViewResourceDatabase;

/**
 * The @BackPackItemView "item" is an entry in the @BackPackView.
 */
public class BackPackItemView
   extends ViewAdapter
   implements Serializable
{
  private transient Image icon = null  ;
  private Grid                     grid = null ;
  private transient Component component = null ;
  private transient ViewResourceDatabase database  = null ;
  private double                      x = 0.0  ;
  private double                      y = 0.0  ;
  private double                  width = 1.0  ;
  private double                 height = 1.0  ;
  private String   imagefileName = "defaultBackPackImageName.png"  ;
  /**
   * True while the icon has not yet been loaded. Unlike the transient icon, this flag is
   * serialized with the item.
   */
  private boolean NO_IMAGE_LOAD_ATTEMPT = true ;
  private boolean USE_DEFAULT_VIEW_SIZE = true ;
  /**
   * Default link text; getLinkObject skips the factory only when the link is null.
   */
  private String         link = "unused"  ;
  private Link       linkObject = null ;
  private String dataFileName = "defaultdata.bpi" ;
  private String      description = ""     ;
  private String type = "" ;
  private Object object = null   ;

  private String selectionView = "selectionView" ;
  private String highlightView = "highlightView" ;

  public static final int SELECTION = 0  ;
  public static final int HIGHLIGHT = 1  ;
  //
  // the back pack view is the default view creation manager for this view
  //
  private BackPackView backpackview = null ;
  /**
   * Cached after the first successful load. A null load leaves the cache empty, so the next update
   * tries again.
   */
  private View selectionViewCache = null   ;
  private View highlightViewCache = null   ;




  private static int index = 0 ;
static {
  index++ ;
}

public BackPackItemView()
{
  super() ;
}

public BackPackItemView(BackPackView backpack)
{
  this()  ;
  this.backpackview = backpack ;
}

/**
 * sets the resource database used to load the item's icon and views.
 * @param vrd the resource database to use with the item view.
*/
public void setResourceDatabase(ViewResourceDatabase vrd)
{
  database = vrd ;
}


public Link getLinkObject()
  { if (link != null)
    {
      // A fresh link is requested from LinkFactory on every call and stored in linkObject, so any
      // change made by setLink is picked up.
      linkObject = LinkFactory.getLink(link)  ;
      return linkObject ;
    }
    else return null ;
  }

  public ViewResourceDatabase getResourceDatabase()    { return database ; }

  public String getType() { return type ; }

  public void setType(String t) { type  =  t ; }

  public void setImageFileName(String  iname)  { imagefileName = iname ;  }

  public String getImageFileName() { return imagefileName  ; }

  public String getContentFileName() { return dataFileName ; }

  public String getIconFileName() { return imagefileName ;  }

  public void setIconFileName(String  filename) {}

  public void setContentFileName(String cfile)   { dataFileName = cfile ; }

  public void setContentObject(Object obj )  { object = obj  ; }

  public Object getContentObject() { return  object ; }


  public Vector _getRecursiveData_()   {
    // Position 0 holds the link and position 1 the name; _setRecursiveData_ reads them back with
    // indices 1 and 2.
    Vector vec = new Vector() ;
    vec.addElement(link) ;
    vec.addElement(this.getName()) ;
    return vec    ;
  }

  public void _setRecursiveData_(TreePath tpath, int index, Object data) {
    Object obj = tpath.getLastPathComponent() ;
    // Indices are one-based against _getRecursiveData_: 1 sets the link and 2 sets the name. Any
    // other index changes nothing.
    if (index == 1 ) { setLink(data.toString())   ;  }
    if (index == 2)  { setName(data.toString())   ;  }
  }


  public String getDescription() { return description  ; }

  public void setDescription(String desc)  { description = desc  ;  }

  public void display(Graphics g, GraphicsContext context)
  {
    // Refreshed from every context, so drawing follows whatever surface and component the caller
    // passes in.
    if( grid    == null || grid     != context.getSurface() )
        setGrid  (context.getSurface())   ;
    if (component == null || component != context.getComponent() )
        setParentComponent( context.getComponent())  ;

    if (icon != null && component != null)
        g.drawImage(icon,grid.X(x), grid.Y(y),component) ;
    else if (NO_IMAGE_LOAD_ATTEMPT)
    {
      // loadData clears the flag only once both the database and the component exist, so loading
      // is retried on each display until then. If the database returns no image, the flag is still
      // cleared and no retry happens.
      loadData() ;
      if (icon != null && component != null)
      { g.drawImage(icon,grid.X(x), grid.Y(y),component)  ; }
    }
  }

  private void setGrid(Grid grid)
  {
    this.grid = grid;
  }

  public void setX( double val) { x = val ;  }

  public double getX()  { return x ;  }

  public void setY( double val) { y = val ;  }

  public double getY()  { return y ;  }

  public void setWidth( double val) { width = val ; }

  public double getWidth()  { return width  ;  }

  public void setHeight( double val) { height = val ; }

  public double getHeight()  { return height  ;  }

  /**
   * The name is stored in dataFileName, so setName also changes getContentFileName, and
   * setContentFileName changes the name.
   */
  public String getName()    { return dataFileName ;  }

  public void   setName(String name)   {  dataFileName = name ; }

  private void loadData()
  {
    if ( database != null  &&  component != null)
    {
      icon = database.getImage( imagefileName, component) ;
      NO_IMAGE_LOAD_ATTEMPT = false ;
    }
  }

  public Dimension getSize()
  {
     int w = 0 ;
     int h = 0 ;
     if (grid != null)
     {
       // The model width and height, both 1.0 by default, are converted to pixels by the current
       // grid.
       w  = grid.screenWidth(width)   ;
       h = grid.screenHeight(height) ;
       return new Dimension(w, h) ;
     }
     else { return new Dimension(0, 0)  ; }

  }

  public void setLink(String L)   { link = L                   ;  }
  public String getLink()         { return link                ;  }
  protected void setParentComponent(Component comp){ component = comp  ; }

  /**
   * Sets an extra property to add to the correct adapter.
   * This method should be overriden based upon the model
   * object set in the view.
   * @param key String the property name
   * @param value Object the object to set.
   */
  public void setProperty(String key, Object value)   {

      System.out.println(" key : " + key) ;
      // value must not be null, since its class name is read.
      System.out.println(" value instanceof : " + value.getClass().getName()) ;
  }

  public void save(File file)
  {
     // The icon is written as a PNG named after the item into the directory that contains file,
     // not into file itself.
     File dirFile = file.getAbsoluteFile().getParentFile()   ;
     JPEGWriter.writePNG(icon, getName(), dirFile)   ;
  }

  public void setHighlight(boolean enable)
  {
     // Only enabling acts; passing false leaves the backpack view unchanged.
     if (enable)
     updateBackPackView(HIGHLIGHT)  ;
  }

  public void setSelected(boolean enable)
  {
    if (enable)
        updateBackPackView(SELECTION)   ;
  }

  public String getSelectionView() { return selectionView ; }

  public String getHighlightView() { return highlightView  ; }

  public void updateBackPackView(int action)
  {
    // backpackview is set only by the constructor that takes a BackPackView. Without it, the
    // update is logged and skipped.
    if ( backpackview == null )
    {
      Log.err("mxReception.BackPackItemView::updateBackPackView") ;
      Log.err("\t\t could not find the back pack view object for the back pack view item.") ;
      Log.err("\t\t Therefore we are unable to update the BackPackView Action display object ") ;
      Log.err("\t\t The back pack view item is : " + this.getName()) ;
      return ;
    }

    if (action == SELECTION)
    {
      if (selectionViewCache == null)
        selectionViewCache = loadView( getSelectionView() ) ;
      // Both actions write into slot 0 of the backpack view, so a highlight replaces a selection
      // view shown there, and a selection replaces a highlight.
      backpackview.setView(0, selectionViewCache)  ;
      return ;
    }

    if (action == HIGHLIGHT)
    {
      if (highlightViewCache == null)
          highlightViewCache = loadView( getHighlightView() ) ;
      backpackview.setView(0, highlightViewCache)  ;
    }

  }

  public View loadView(String vname)
  {
     if ( database != null )
     {
       // Views are looked up under the backpack view's name. For example, a backpack named bp with
       // the default selection name gives bp/selectionView. A missing database or an IOException
       // yields null.
       vname = backpackview.getName() + "/" + vname ;
       try { return database.loadView(vname) ; }
       catch (IOException e) { Log.err("could not load the view " + vname) ; }
     }
    return null  ;
  }


}
