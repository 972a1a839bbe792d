/*
 * Base for clickable spots on an image map: getSelreLia maps a type constant to a concrete spot
 * subclass, which supplies the geometry through the abstract methods. Each spot keeps selection
 * and highlight flags, colors, a title and an optional Link, and selecting through an applet also
 * fires the link's connect. read parses a coordinate line and then param lines for the title and
 * link, and keeps the reader context's resource database for getResourceDatabase. print emits the
 * coords, title and link back out as param lines.
 */
package imap;

import selrelia.CircleSpot;
import selrelia.ImageMenuSpot;
import selrelia.PolygonBubble;
import selrelia.PolygonImage;
import selrelia.PolygonMenu;
import selrelia.PolygonSpot;
import selrelia.ImageRectSpot;
import selrelia.MenuRectSpot;
import selrelia.RectESpot;
import selrelia.RectTextSpot;
import selrelia.RectangleBubble;
import selrelia.RectangleSpot;
import selrelia.TreeSpot;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import views.ReaderContext;
import views.ViewResourceDatabase;

/**
 *  The SelreLia class is the the interface used by an ImageMap to 
 *  construct defined spot on the image map.
 */ 
public abstract class SelreLia {
    //Constants defined for all types of SelreLia
    public static final String RECTANGLE="RECTANGLE";
    public static final String RECTANGLE_BUBBLE="RECTANGLE_BUBBLE";
    public static final String RECTANGLE_EDITABLE="RECTANGLE_EDITABLE";
    public static final String CIRCLE="CIRCLE";
    public static final String MENU_RECTANGLE="MENU_RECTANGLE";
    public static final String IMAGE_RECTANGLE="IMAGE_RECTANGLE";
    public static final String POLYGON="POLYGON";
    public static final String IMAGE_MENU="IMAGE_MENU";
    public static final String POLYGON_MENU="POLYGON_MENU";
    public static final String POLYGON_BUBBLE="POLYGON_BUBBLE";
    public static final String POLYGON_IMAGE="POLYGON_IMAGE";
    public static final String TREESPOT="TREESPOT";
    public static final String RECTEX="RECTEX";
    public static final Font  FONT =new Font("Times",Font.PLAIN,12);

  /**
   * Only selected changes the paint color; highlighted is tracked but not used by paint here.
   */
  protected boolean  selected=false;
  protected boolean  highlighted=false;
  protected Color    color           =Color.lightGray;
  protected Color    foregroundColor =Color.black;
  protected Color    highlightColor  =Color.green;
  protected Link     link;
  protected String   title="";
  protected boolean DISPLAY_BACKGROUND=true; //whether the spot's background should be displayed


  /**
   * Set from the ReaderContext by read(BufferedReader, ReaderContext); null until that runs.
   */
  private ViewResourceDatabase database=null;
  /**
   * Class method to determine the type of selrelia to generate
   */
    public static SelreLia getSelreLia(String type)
	{
	// Matching is exact and case-sensitive; an unknown type returns null and a null type throws
	// NullPointerException.
	if(type.equals(RECTANGLE))
	    return new RectangleSpot();
	else
	if(type.equals(CIRCLE))
	    return new CircleSpot();
	else
	if(type.equals(MENU_RECTANGLE))
	    return new MenuRectSpot();
	else
	if(type.equals(IMAGE_RECTANGLE))
	    return new ImageRectSpot();
	else
	if(type.equals(RECTANGLE_BUBBLE))
	    return new RectangleBubble();
	else
	if(type.equals(RECTANGLE_EDITABLE))
	    return new RectESpot();
	else
	if(type.equals(TREESPOT))
	    return new TreeSpot();
	else
	if(type.equals(RECTEX))
	    return new RectTextSpot();
	else
	if(type.equals(POLYGON))
	    return new PolygonSpot();
	else
	if(type.equals(POLYGON_MENU))
	    return new PolygonMenu();
	else
	if(type.equals(POLYGON_BUBBLE))
	    return new PolygonBubble();
	else
	if(type.equals(POLYGON_IMAGE))
	    return new PolygonImage();
	else
	if(type.equals(IMAGE_MENU))
	    return new ImageMenuSpot();
	return null;
	}
  /** sets the hyperlink associated with the object*/
    public void setLink(Link link_)
       {link=link_;}
    public Link getLink(){ return link;}
    public void setColor(Color color_)
       {color=color_;}

    public void setHighLightColor(Color color_)
       {highlightColor=color_;}
    public boolean isSelected()
       {return selected;}
    public boolean isHighlighted()
       {return highlighted;}
    public boolean isEditable()
       {return false;}
    public void select()
       {selected=true;}
    /**
     * Fires the link with a null argument; the applet itself is not used here.
     */
    public void select(Applet applet)
       {selected=true;if(link!=null) link.connect(null);}
    /**
     * The click coordinates are ignored by default.
     */
    public void select(Applet applet,int x,int y)
       {
	   select(applet);
       }
    public void select(int x,int y)
	{select();}
    public void highlight()
	{ highlighted=true;}
    public void highlight(int x,int y)
	{ highlight();}
    public void deselect()
	{selected=false;}
    public void dehighlight()
	{highlighted=false;}

    /**
     * Gives an empty string rather than null when no link is set.
     */
    public String getLinkString()
	{   String out="";
	if(link!=null)
	    out=link.toString();
	return out;
	}
    public String toString()
       {return getType();}

    public void print(PrintStream out, boolean full)
	{
	    if(!full)
		out.println(""+getType());
	    else
	    {
		// Full mode writes one param line each for coords, title and link; a missing link gives an
		// empty value.
		out.println("<param name=coords value="+getCoordString()+">");
		out.println("<param name=title value="+title+">");
		if(link!=null)
		    out.println("<param name=link value="+link.toString()+">");
		else
		    out.println("<param name=link value="+">");
	    }
	}
    /**
     * Geometry hooks each spot type implements; readCoords receives text that starts at "(".
     */
    public abstract void initSpot(int x, int y);
    public abstract void move(int x,int y);
    public abstract void update(int x,int y);
    public abstract boolean isHot(int x,int y);
    public abstract Point getInitialPoint();
    public abstract Dimension getDimension(); 
    public abstract void setDimension(int w,int h);
    public abstract String getType();
    public abstract String getCoordString();
    public abstract void readCoords(String coords);
    public String read(BufferedReader buf,ReaderContext con) throws IOException
	{
	database=con.getContextDatabase();
	String foo;
	// For "<param name=coords value=(1,2,3,4)>" the coordinate text is "(1,2,3,4)", from the last
	// "(" up to the last ">"; a null line throws NullPointerException.
	String line=(foo=buf.readLine()).substring(foo.lastIndexOf("("),foo.lastIndexOf(">"));
	readCoords(line);
	String param;
	boolean cont;
	int num=0;
	// read parameter lines until one is not a title, reading at most about 100 lines
	for(cont=true;cont;)
	{
	    foo=buf.readLine();
	    param=foo;
	    // readParam returns true only for title lines, so the loop stops after the first other
	    // line, which is parsed as the link and returned to the caller.
	    cont=readParam(param);
	    // The check runs before the increment, so the 102nd line read ends the loop even if it is
	    // a title.
	    if(num>100)
		break;
	    num++;
	}
	return foo;
	}
    public ViewResourceDatabase getResourceDatabase()
	{
	return database;
	}
    public void read(String line) throws IOException
	{
	String foo;
	// Coordinates are taken from the first "(" to the end of the line.
	foo=line.substring(line.indexOf("("));
	readCoords(foo);
	foo=foo.substring(foo.indexOf("("));
	// readParam gets text that starts with "(", so it counts as a title only if "title" appears
	// inside it; otherwise its value= part is parsed as a link.
	readParam(foo);
	}
    public boolean readParam(String param)
	{
	// "title" at position 0 does not count, so a param line must have text before it.
	if(param.indexOf("title")>0)
	    {title=param.substring(param.lastIndexOf("value=")+6,param.lastIndexOf(">"));
	    return true;
	    }
	// Any other line is read as the link; if Link.getLink throws, the text is logged and link
	// keeps its previous value.
	String link_string=param.substring(param.lastIndexOf("value=")+6,param.lastIndexOf(">"));
	try{
	    link=Link.getLink(link_string);
	}
	catch(Exception e){util.Log.out("BROKEN LINK:  "+link_string);}
 	return false;

	}

    public void setTitle(String title_)
	{
	title=title_;
	}
    public String getTitle()
	{return title;
	}
    public void paint(Graphics g)
	{
	// Only sets the drawing color; nothing is drawn here.
	if(selected)  
	    g.setColor(highlightColor);
	else
	    g.setColor(color);
	}
    public void saveComponentsToDirectory(File directory_)
	{
	}
    public void displayBackground(boolean bg)
	{DISPLAY_BACKGROUND=bg;
	}

}
