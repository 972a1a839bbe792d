package navigation.nav;

import calnelio.Dilate;
import calnelio.InstantFilter;

import imap.SelreLia;
import imap.Link;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import util.Log;

import views.ReaderContext;

public class ImageNodeSpot extends CircleNodeSpot
{

protected Vector available_paths = new Vector();
private int t = 45, x, y;
private Color highlightColor = Color.blue;
private Color defaultColor = Color.black;
private Color selectColor = Color.red;
private Component component = null;
private Image image = null;
private SelreLia selrelia = null;
private boolean visible = false;
private Image buttonImage = null;
private InstantFilter filter = new Dilate();
private java.awt.Point buttonImageLocation = new java.awt.Point(0,0);

/**
* No args constructor
*/
public ImageNodeSpot()
{
    this.setTitle( ImageNodeSpot.createUniqueID() );
}

public void setFilter( InstantFilter filt )
{
    this.filter = filt;
}

/**
* Constructor -- Create an ImageNodeSpot with "p" as its parent component
* and "image" as its button image.
*/
public ImageNodeSpot( Component p, Image image)
{
    this.setTitle( ImageNodeSpot.createUniqueID() );
    this.component = p;
    this.setImage( image );
}

/**
* Return true if the ImageNodeSpot is visible
*/
public boolean isVisible()
{
    return this.visible;
}

/**
* Sets the parent Component of this node
*/
public void setParent(Component parent)
{
    this.component = parent;
}

/**
* Sets the visible state of the node
*/
public void setVisible(boolean visible)
{
    this.visible = visible;
}

public static String createUniqueID()
{
    double rand = Math.random();
    java.util.Date date = new java.util.Date();
    return "nav.CircleNodeSpot_"+rand+"_"+date.getTime();
}

/**
* Add a path to the spot
*/
public void addPath (HyperPath path)
{
    available_paths.addElement (path);
}

public Point getPoint()
{
    return this.getInitialPoint();
}

public void paint(Graphics g)
{
    int fsize = t+(t/2);

    if ( (this.buttonImage==null) && this.image!=null )
        this.buildButtonImage();

    // Repositions
    int d2 = t/2;
    int ox = (this.getInitialPoint()).x;
    int oy = (this.getInitialPoint()).y;

    Color c = defaultColor;
    if ( this.isSelected() )
        c = selectColor;
    if ( this.isHighlighted() )
    {
        c = highlightColor;

        // DRAW A FILLRECT TO SHOW BUTTON BOUNDARIES
        g.setColor(Color.darkGray);
        g.fill3DRect(this.buttonImageLocation.x, this.buttonImageLocation.y, this.t, this.t, true);

        // OTHERWISE DRAW THE UNSCALED IMAGE
        if (buttonImage!=null)
            g.drawImage( buttonImage, this.buttonImageLocation.x, this.buttonImageLocation.y, this.component );
    }
    else
    {
        // DRAW COLORED BACKGROUND
        g.setColor(Color.gray);
        g.fillOval (ox-d2-1, oy-d2-1, t, t);

        g.setColor(c);

        if ( this.selrelia != null )
            this.selrelia.paint(g);
    }
}
/**
* Sets the color to draw in the default/normal state
*/
public void setDefaultColor(Color c)
{
    this.defaultColor = c;
}

/**
* Sets the color to draw in the highlighted state
*/
public void setHighlightColor(Color c)
{
    this.highlightColor = c;
}

/**
* Sets the color to draw in the selected state
*/
public void setSelectColor(Color c)
{
    this.selectColor = c;
}

/**
* Set the image to be included on the button or an empty spot if null.
*/
public synchronized void setImage(Image img)
{
    this.image = img;
}

/**
* Set the state of all the available paths to the spots specified in this node
*/
protected void highlightAvailablePaths(Color cross_color, boolean on)
{
    Enumeration enum_vector = available_paths.elements();
    while (enum_vector.hasMoreElements())
    {
        HyperPath path = (HyperPath)enum_vector.nextElement();
        if ( on )
            path.highlight (cross_color);
        else
            path.dehighlight(cross_color);
    }
}

/**
* Set the state of all the available paths to the spots specified in this node
*/
protected void  selectAvailablePaths(Color cross_color, boolean on)
{
    Enumeration enum_vector = available_paths.elements();
    while (enum_vector.hasMoreElements())
    {
        HyperPath path = (HyperPath)enum_vector.nextElement();
        if ( on )
            path.select(cross_color);
        else
            path.deselect();
    }
}

public void initSpot(int width, int height)
{
    this.x = width;
    this.y = height;

    if ( (this.buttonImage==null) && this.image!=null )
        this.buildButtonImage();
}

private void buildButtonImage()
{
    int ssize = this.t;
    Dimension sd = new Dimension( ssize, ssize );
    Point ci = new Point( this.x-(this.t/2), this.y-(this.t/2) );
    if ( (this.image!=null) && (this.component!=null) )
    {
        Dimension m = new Dimension( this.image.getWidth(this.component), this.image.getHeight(this.component) );
        Image mci = this.component.createImage( m.width, m.height );
        Graphics mg = mci.getGraphics();
        mg.drawImage( this.image, 0, 0, this.component );
        mg.dispose();
        Image im = pelrenia.image.Process.clipImage( this.component, mci, ci, sd );
        InstantFilter filt = this.filter;
        filt.setImageDimensions( sd.width, sd.height );
        this.buttonImageLocation = ci;
        this.buttonImage = filt.filter( im, this.component );
    }
}

public void move(int x, int y)
{
    this.x = x;
    this.y = y;
}

public void update(int x, int y)
{
}

public Point getInitialPoint()
{
    return new Point(this.x, this.y);
}

public void setDimension( int height, int width )
{
    this.t = height;
}

public Dimension getDimension ()
{
    return new Dimension (this.t, this.t);
}

/*
 * Return true iff the point (x, y) is inside the oval spot.
 */
public boolean isHot(int x, int y)
{
    boolean result = true;
    int i = t/2;
    int x1 = this.x;
    int y1 = this.y;

    // COMPUTE THE DISTANCE
    int distance = (int) Math.sqrt( (x-x1)*(x-x1) + (y-y1)*(y-y1) );

    if ( distance > i )
    {
        result = false;
    }
    return result;
}

/**
* Return the coordinates as "(x, y, size)".
*/
public String getCoordString()
{
    String result = "("+x+", "+y+", "+t+")";
    return result;
}

/**
* Read the coordinates from a string of the form "(x, y, size)".
*/
public void readCoords(String s)
{
    String s2 = s.substring(s.indexOf("(") +1, s.indexOf(")"));
    StringTokenizer tok = new StringTokenizer(s2, ",");
    this.x = new Integer( tok.nextToken() ).intValue();
    this.y = new Integer( tok.nextToken().trim() ).intValue();
    this.t = new Integer( tok.nextToken().trim() ).intValue();
}

/**
* Return the type of the object
*/
public String getType()
{
    return "IMAGENODESPOT";
}

/**
* Highlight the shape within the image map.
*/
public void highlight ()
{
    super.highlight();
    this.highlightAvailablePaths(this.highlightColor, true);
}

/**
* Dehighlight the shape within the image map.
*/
public void dehighlight ()
{
    super.dehighlight ();
    this.highlightAvailablePaths(this.defaultColor, false);
}

/**
* Returns a boolean value indicating whether or not the ImageNodeSpot is
* empty or full
*/
public boolean isFull()
{
    if ( this.selrelia == null )
        return false;
    return true;
}

/**
* Returns a boolean value indicating whether or not the ImageNodeSpot is
* empty or full
*/
public boolean isEmpty()
{
    if ( this.selrelia == null )
        return true;
    return false;
}

/*
 * Return true iff the receiver contains a path to spot.
 */
public boolean containsPathTo(NodeSpot spot)
{

    Enumeration enum_vector = available_paths.elements();
    while (enum_vector.hasMoreElements())
    {
        HyperPath path = (HyperPath)enum_vector.nextElement();

        if ( path.links(this, spot) )

            return true;
    }
    return false;

}

/*
 * Place a spot inside this node
 */
public void addSelreLia(SelreLia spot)
{
    this.selrelia = spot;
    this.selrelia.initSpot( this.getPoint().x, this.getPoint().y );
}

/*
 * Return a string that uniquely identifies this node.
 */
public String getUniqueID()
{
    return this.getTitle();
}

// IMPLEMENTATION OF IHyperDataRW
///////////////////////////////////////////////////////////

/**
* Implementation of  IHyperDataRW
*/
public String read(BufferedReader bufferedreader, ReaderContext readerContext) throws IOException
{
    Image img = (Image)readerContext.getContextObject("image");
    Component com_source = readerContext.getParentComponent();

    if ( img != null )
        this.setImage( img );

    if ( com_source != null )
        this.setComponent( com_source );

    return super.read( bufferedreader, readerContext );
}

public void setComponent(Component source)
{
    this.component = source;
}

/**
* Read a single parameter line of the node.
*/
public boolean readParam(String readLine)
{
    if ( readLine == null || readLine.length()<=0 )
        return false;

    boolean titleb = readLine.indexOf("title") > 0;
    if ( titleb )
    {
        this.title = readLine.substring( readLine.lastIndexOf("=")+1, readLine.lastIndexOf(">") );
        return true;
    }
    else
    {
        // GET THE VALUE AND USE IT AS THE LINK
        String name = readLine.substring(readLine.lastIndexOf("=")+1, readLine.lastIndexOf(">"));
        if (name==null)
            return false;
        try
        {
            this.link = Link.getLink(name);
            return false;
        }
        catch (Exception e)
        {
            Log.out("BROKEN LINK:  "+name);
        }
        return false;
    }
}


/**
* Print the node to the output stream specified by "out".
*/
public void print ( PrintStream out, boolean showKids )
{
    if ( !showKids )
    {
        out.println( ""+ this.getType() );
        return;
    }

    out.println("<param name=coords value="+this.getCoordString()+">");
    out.println("<param name=title value="+this.getTitle()+">");
    if ( this.selrelia != null )
        out.println("<param name=human value="+this.selrelia.getTitle()+">");
    if ( this.link != null )
    {
        out.println("<param name=link value="+ this.link.toString() +">");
    }
    else
        out.println("<param name=link value=>");
}

public SelreLia getSelreLia()
{
    return this.selrelia;
}

public void transferSpotFromNode(NodeSpot from)
{
    this.addSelreLia( from.getSpot() );
    from.releaseSpot( this.selrelia );
}


public SelreLia getSpot()
{
    return this.selrelia;
}

public void select()
{
    if ( !this.isVisible() )
        return;

    // COLOR CHANGE OF SUBSPOT
    if ( this.selrelia != null )
    {
        super.select();
        this.selrelia.select();
    }
    this.selectAvailablePaths(Color.red, true);

}

/**
* released the selrelia spot (EMPTIES THE NODE)
*/
public void releaseSpot( SelreLia spot )
{
    if ( this.selrelia == spot )
        this.selrelia = null;
}

/**
* Select the spot.
*/
public void select(Applet a)
{

    // AND CALL IT'S CLICK EVENT
    if ( this.selrelia != null )
    {
        super.select(a);
        this.selrelia.select(a);
    }
    this.selectAvailablePaths(Color.red, true);
}

public Link getLink()
{
    if ( this.selrelia != null )
        return this.selrelia.getLink();
    else
        return super.getLink();
}

/**
* Deselect the spot.
*/
public void deselect()
{
    super.deselect();
    if ( this.selrelia != null )
        this.selrelia.deselect();
    this.selectAvailablePaths(this.defaultColor, false);
}

/**
* Deslect a path .. this just means removing it from the list of paths
*/
public void removePath( HyperPath path )
{
    this.available_paths.removeElement( path );
}


public void removeAllPaths()
{
    Enumeration paths_enum = this.available_paths.elements();
    while ( paths_enum.hasMoreElements() )
    {
        HyperPath path = (HyperPath)paths_enum.nextElement();
        path.remove();
    }
    this.available_paths.removeAllElements();
}

}
