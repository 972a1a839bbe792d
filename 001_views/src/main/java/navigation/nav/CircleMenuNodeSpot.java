package navigation.nav;

import selrelia.MenuRectSpot;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Enumeration;
import java.util.Vector;

/*
*  Stores a vector of pointers (manually set) 
*  to all paths which connect to it.
*  
*/

public class CircleMenuNodeSpot extends MenuRectSpot 
    implements NodeSpot  {


    // pointers to all paths that touch this node
    private Vector available_paths = new Vector();

    //diameter of circle
    private int width = 20; 

    //center x coordinate
    private int x = 0;

    //center y coordinate
    private int y = 0;

    // the highlight color of spot only
    private Color highlightColor = Color.blue;

    // the default color of spot only
    private Color defaultColor = Color.darkGray;

    //the spot associated with this spot 
    private SelreLia selrelia = null;

    private boolean visible = true;
   

    public void addPath (HyperPath p) {
	available_paths.addElement(p);
    }
    
    public void setVisible (boolean v)  {
	visible = v;
    }

    public boolean isVisible ()  {
	return visible;
    }

   /**
    * Returns the Point location of this spot for usage 
    * in the imap.
    */
    public Point getPoint () {
	return getInitialPoint();
    }

   /**
    * Paints the circle on the screen, then the spot itself
    */
    public void paint (Graphics g)  {

	//get basic necessary variables out
	int r = width / 2;
	int x = getInitialPoint().x;
	int y = getInitialPoint().y;
	Color color = Color.black;
	
	if (isHighlighted())
	    color = highlightColor;
	else if (isSelected()) 
	    color = defaultColor;
	
	//paint the circle
	g.setColor(color);
	g.fillOval(x -r,  y-r, width, width);
	
	//paint the spot
	super.paint(g);
	
    }

    
    private void highlightAvailablePaths (boolean flag)   {
	Enumeration e = available_paths.elements();
	HyperPath hp = null;
	while (e.hasMoreElements())   {
	    hp = (HyperPath)e.nextElement();
	    if (flag)
		hp.highlight(highlightColor);
	    else 
		hp.dehighlight(defaultColor);
	}
    }

  public String getType()   {
      return "CIRCLEMENUNODESPOT";
  }

    public void highlight()  {
	super.highlight();
	highlightAvailablePaths(true);    
    }

  public void highlight(int x, int y) {
	super.highlight(x,y);
	highlightAvailablePaths(true);		
    }

 public void dehighlight ()   {
     super.dehighlight();
     highlightAvailablePaths(false);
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
     
     while (e.hasMoreElements())   {
	 if (((HyperPath)e.nextElement()).links(this, spot))
	     return true;
     }
     return false;
 }

    public void addSelreLia (SelreLia spot)   {
	selrelia = spot;
    }

    public String getUniqueID ()   {
	return getTitle();
    }

 public SelreLia getSpot ()   {
     return selrelia;
 }

 public void releaseSpot (SelreLia spot)  {
     if (selrelia == spot)
	 selrelia = null;
 }

 public void transferSpotFromNode (NodeSpot spot)  {
     addSelreLia(spot.getSpot());
     spot.releaseSpot(selrelia);
 }

 public void removePath (HyperPath p)  {
     available_paths.removeElement(p);
 }

 public void removeAllPaths ()  {
     available_paths.removeAllElements();
 }
}
