/*
 * Models a navigator node on an image map, drawn as a filled circle centred on (x, y) with
 * diameter width. A node can carry one SelreLia, created by Factory as the traveller, which it
 * places at its centre and paints over the circle. The node keeps the HyperPaths that touch it and
 * forwards highlight and select changes to each of them. Its state is written as param lines by
 * print and read back through readCoords and readParam.
 */
package navigation.nav;

import imap.SelreLia;
import imap.Link;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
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

/*
*  Stores a vector of pointers (manually set) 
*  to all paths which connect to it.
*  
*/

public class CircleNodeSpot extends SelreLia
    implements NodeSpot  {


    /**
     * pointers to all paths that touch this node
     */
    protected Vector available_paths = new Vector();

    /**
     * diameter of circle
     */
    private int width = 20; 

    /**
     * center x coordinate
     */
    private int x = 0;

    /**
     * center y coordinate
     */
    private int y = 0;

    /**
     * the highlight color of spot only
     */
    private Color highlightColor = Color.blue;

    /**
     * the default color of spot only
     */
    private Color defaultColor = Color.black;
    /**
     * paint tests selection before highlight, so a selected node stays red even while highlighted.
     */
    private Color selectColor = Color.red;
    
    /**
     * Set by read before it delegates to the superclass, and passed on by readParam when a human
     * line creates the traveller.
     */
    private Component component = null;

    /**
     * the spot associated with this spot 
     */
    private SelreLia selrelia = null;

    /**
     * Starts false and turns true only when a traveller is attached, by addSelreLia or a human
     * line; select does nothing while this is false.
     */
    private boolean visible = false;
   
    public CircleNodeSpot ()  {
	super();
	// The generated id becomes the title, and getUniqueID returns the title, so HyperPath can find
	// this node by either. A title line read later replaces it.
	this.setTitle(createUniqueID());
    }

    public boolean isVisible ()  {
	return visible;
    }

    public void setVisible (boolean v) {
	visible = v;
    }

 public static String createUniqueID()   {
     // Joins a random double and the current time in milliseconds, e.g. r=0.25, t=1000 gives
     // "nav.CircleNodeSpot_0.25_1000".
     double r = Math.random();
     Date d = new Date();
     long t = d.getTime();
     return "nav.CircleNodeSpot_"+r+"_"+t;
 }

    public void addPath (HyperPath p) {
	available_paths.addElement(p);
    }

   /**
    * Returns the Point location of this spot for usage 
    * in the imap.
    */
    public Point getPoint () {
	return getInitialPoint();
    }

   /**
    * Paints the circle on the screen, then the associated spot if any
    */
    public void paint (Graphics g)  {

	//get basic necessary variables out
	int r = width / 2;
	// getInitialPoint returns the centre fields, so with width 20 and centre (50, 40) the oval is
	// filled from (40, 30) at 20x20.
	int x = getInitialPoint().x;
	int y = getInitialPoint().y;
	Color color = defaultColor;
	
	if (isSelected())
	    color = selectColor;
	else if (isHighlighted())
	    color = highlightColor;

	
	//paint the circle
	g.setColor(color);
	g.fillOval(x -r,  y-r, width, width);
  
	// Painted after the circle so the traveller sits on top of it.
	if (selrelia != null)
	      selrelia.paint(g);
	
    }
    
    public void setDefaultColor(Color c)  {
	defaultColor = c;
    }

    public void setHighlightColor (Color c)  {
	highlightColor = c;
    }

    public void setSelectColor (Color c)  {
	selectColor = c;
    }

    /**
     * Tell all paths to highlight or dehighlight
     */
    protected void highlightAvailablePaths (Color color, boolean flag)   {
	// Dehighlight passes defaultColor, which each path stores as its new highlight colour while
	// clearing its highlight flag.
	Enumeration e = available_paths.elements();
	HyperPath hp = null;
	while (e.hasMoreElements())   {
	    hp = (HyperPath)e.nextElement();
	    if (flag)
		hp.highlight(color);
	    else 
		hp.dehighlight(color);
	}
    }

    /**
     * Deselecting paths ignores the colour, because HyperPath.deselect only clears its flag.
     */
    protected void selectAvailablePaths (Color color, boolean flag)   {
	Enumeration e = available_paths.elements();
	HyperPath hp = null;
	while (e.hasMoreElements())   {
	    hp = (HyperPath)e.nextElement();
	    if (flag)
		hp.select(color);
	    else 
		hp.deselect();
	}
    }

/**
 * Initiate a circle at this x and y
 */
public void initSpot (int newx, int newy)   {
    x = newx;
    y = newy;
}

    /**
     * Assigns the arguments as the new centre instead of adding them to the current one.
     */
    public void move(int dX, int dY)   {
	this.x = dX;
	this.y = dY;
    }

/**
 * Update the paramater width as we drag to fill in the oval
 */
public void update (int nx, int ny)   {
    // The drag distance becomes the diameter, not the radius. For a centre (0, 0) dragged to (30,
    // 40), width is 50 and the radius is 25.
    width = (int)Math.sqrt((nx - x)*(nx - x) + (ny - y)*(ny - y));
}

/**
 * returns a Point which is the absolute position of the spot
 */
 public Point getInitialPoint ()   {
     // Builds a fresh Point on each call, so changing the result does not move the node.
     return new Point(x, y);
 }

 public void setDimension (int w, int h) {
	width = w;
 }
 
 public Dimension getDimension ()  {
      return new Dimension (width, width);
 }


 /**
  * Both the distance and the radius are truncated to int. With width 20 the radius is 10: a point
  * at offset (7, 7) lies about 9.9 away and counts as hot, and (8, 8) lies about 11.3 away and
  * does not.
  */
 public boolean isHot (int x, int y)   {
     int r = width / 2;
     int x0 = this.x;
     int y0 = this.y;
     int d  = (int)Math.sqrt((x - x0)*(x - x0) + (y - y0)*(y - y0));
     if (d <= r) 
	 return true;
     return false;
 }

 public String getCoordString()   {
     // Produces "(x, y, width)", the form readCoords parses.
     return "("+x+", "+y+", "+width+")";
 }

public void readCoords (String str)  {
 
    // Keeps the text between the first "(" and the first ")" and splits it on commas, so "(12, 34,
    // 20)" yields "12", " 34" and " 20". Only the last two tokens are trimmed. Fewer than three
    // tokens or a non-number throws.
    str = str.substring(str.indexOf("(")+1, str.indexOf(")"));
    
    StringTokenizer st = new StringTokenizer(str, ",");
    Integer tmp = new Integer(st.nextToken());
    x = tmp.intValue();
    
    tmp = new Integer(st.nextToken().trim());
    y = tmp.intValue();
    
    tmp = new Integer ((st.nextToken()).trim());
    width = tmp.intValue();

    return;
     
}

  public String getType()   {
      return "CIRCLENODESPOT";
  }

    public void highlight()  {
	super.highlight();
	highlightAvailablePaths(highlightColor, true);
    }

 public void dehighlight ()   {
     super.dehighlight();
     highlightAvailablePaths(defaultColor, false);
 }

 
 public boolean isFull ()  {
     if (selrelia == null)
	 return false;
     return true;
 }
 
 public boolean isEmpty ()  {
     if (selrelia == null)
	 return true;
     return false;
 }

 public boolean containsPathTo(NodeSpot spot)   {
	 
     Enumeration e = available_paths.elements();
     
     while (e.hasMoreElements())  {
	 if (((HyperPath)e.nextElement()).links(this, spot))
	     return true;
     }
     return false;
 }

    /**
     * Moves the attached spot to this node's centre and makes the node visible.
     */
    public void addSelreLia (SelreLia spot) {
	selrelia = spot;
	selrelia.initSpot((getPoint()).x, (getPoint()).y);
	setVisible(true);
    }

    public String getUniqueID ()   {
	return getTitle(); //which for SelreLia is a system-wide unique id
    }

    public String read(BufferedReader br, ReaderContext rc)   throws IOException  {
	component = rc.getParentComponent();
	return super.read(br, rc);
    }

    public boolean readParam(String line)   {

	// A key only counts when indexOf returns more than 0. The value runs from the last "=" to the
	// last ">", so "<param name=title value=abc>" gives "abc". Title and human lines return true;
	// every other line takes the link branch, which returns false.
	if (line == null || line.length() <= 0)
	    return false;

	else if (line.indexOf("title")>0)  {
	    title = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">"));
	    return true;
	}
	else if (line.indexOf("human")>0)  {
	    String human = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">"));
	    if (human != null)  {
		// Creates the traveller from its title, marks the node visible and centres the traveller
		// on it.
		selrelia = Factory.createHuman (human, component);
		setVisible(true);
		selrelia.initSpot((getPoint()).x, (getPoint()).y);
	    }
	    return true;
	}
	else   {
	    String tmp = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">"));
	    if (tmp==null) return false;
	    try   {
		link = Link.getLink(tmp);
		if (link==null)
		    return false;
	    } catch (Exception ex)   {
		//while there may be an exception, it won't harm the system too much
		Log.out("BROKEN LINK:  "+tmp);
	    }
	    return false;
	}
    }
 
 /**
  * Without detail only the type name is printed. With detail, the lines follow the order coords,
  * title, optional human, then link, which is left blank when none is set.
  */
 public void print(PrintStream out, boolean detail)  {

     if (!detail)   {
	 out.println(""+getType());
     }   else  {
	 out.println("<param name=coords value="+getCoordString()+">");
	 out.println("<param name=title value="+getTitle()+">");
	 if (selrelia != null)
	     out.println("<param name=human value="+selrelia.getTitle()+">");
	 if (link != null)
	     out.println("<param name=link value="+link.toString()+">");
	 else
	     out.println("<param name=link value=>");
     }
 }

 public SelreLia getSelreLia ()  {
     return selrelia;
 }

 /**
  * The other node must hold a spot, because addSelreLia calls initSpot on it. It is released only
  * after this node stores it, since releaseSpot compares against that reference.
  */
 public void transferSpotFromNode (NodeSpot spot)  {
     addSelreLia(spot.getSpot());
     spot.releaseSpot(selrelia);
 }

 public SelreLia getSpot ()   {
     return selrelia;
 }

 /**
  * The superclass and the traveller are selected only when a traveller exists, but the paths are
  * selected red in either case.
  */
 public void select()   {

     if (!isVisible())
	 return;
     if (selrelia != null)   {
	 super.select();
	 selrelia.select();
     }
     selectAvailablePaths(Color.red, true);
 }

 public void releaseSpot (SelreLia spot)   {
     if (selrelia == spot)
	 selrelia = null;
 }

 /**
  * Unlike select(), this version has no visibility check.
  */
 public void select(Applet v)   {
     if (selrelia != null)  {
	 super.select(v);
	 selrelia.select(v);
     }
     selectAvailablePaths(Color.red, true);
 }

 public Link getLink()   {
     // The traveller's link takes precedence over the node's own link.
     if (selrelia != null && selrelia.getLink() != null)
	 return selrelia.getLink();
     return super.getLink();
 }
 
 public void deselect()   {
    super.deselect();
    if (selrelia != null) 
	selrelia.deselect();
    selectAvailablePaths(defaultColor, false);
 }

 public void  removePath (HyperPath p)   {
    available_paths.removeElement(p);
 }
 
    public void removeAllPaths ()   {
	// Each path is asked to remove itself from an IMapNav map before the local list is cleared.
	Enumeration e = available_paths.elements();
	while (e.hasMoreElements())   {
	    ((HyperPath)e.nextElement()).remove();
	}
	available_paths.removeAllElements();
    }
 
}
