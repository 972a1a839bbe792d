package navigation.nav;

import imap.SelreLia;
import imap.SelreLiaListener;
import imap.ImageMap;

import java.awt.Color;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;

import util.Log;

import views.ReaderContext;

/**
*
* This is a class to allow paths between two nodes to be created.
* It listens to HyperSpots so that it can reestablish its connectivity with the
* nodes as the imap is read.  It also shares the same image map in order
* to listen to the HyperSpots.
*
*
*/

public class HyperPath implements SelreLiaListener  {

    //two endpoints of the path
    private NodeSpot spot_a = null;
    private NodeSpot spot_b = null;
    
    // the default color of path
    private Color defaultColor = Color.black;

    // the highlight color of path
    private Color highlightColor = Color.orange;

    //the selected color of the path
    private Color selectedColor = Color.green;

    //the title of the path
    private String title = "";

    //stores the title of spot_a and spot_b so that they can be reset when calling method
    private String title_a = "";
    private String title_b = "";

    //need to store the imap
    private ImageMap imap = null;

    //is a flag which tells whether the path is completely constructed (is not broken)
    private boolean complete = false;
   
    private boolean highlight = false;
    
    private boolean selected = false;

    private boolean visible = false;

    public HyperPath (NodeSpot spot_a, NodeSpot spot_b)   {
	this.spot_a = spot_a;
	this.spot_a.addPath(this);
	this.spot_b = spot_b;
	this.spot_b.addPath(this);
    }
    
    public HyperPath ()  {
	
    }

    public void setVisible (boolean v)  {
	visible = v;
    }

    public boolean isVisible () {
	return visible;
    }

  public void setNodes (NodeSpot spot_a, NodeSpot spot_b)   {

	if (this.spot_a != null) 
	    this.spot_a.removePath(this);
	if (this.spot_b != null)
	    this.spot_b.removePath(this);

	this.spot_a = spot_a;
	this.spot_a.addPath(this);
	this.spot_b = spot_b;
	this.spot_b.addPath(this);
    }

    public void paint (Graphics g, IMapGraphicsContext igc)  {

	//get image map
	if (imap == null)
	    imap = igc.getImageMap();

	Color color = defaultColor;
	
	if (selected)
	    color = selectedColor;

	else if (highlight)
	    color = highlightColor;
	
	g.setColor(color);

	if (spot_a == null || spot_b == null)   {
	  return;
      }
	g.drawLine(spot_a.getPoint().x, spot_a.getPoint().y, spot_b.getPoint().x,  spot_b.getPoint().y);
    }

    public String read(BufferedReader br, ReaderContext rc, ImageMap im)  throws IOException  {
 
	String line = "";
	this.imap = im;
	this.imap.addSelreLiaListener(this);

	int cnt = 0;
	boolean tmp = true;
	while (tmp)   {
	    line = br.readLine();
	    tmp = line != null && readParam(line);
	    if( cnt > 100) break;
	    cnt++;
	}
	return line;
    }


    public boolean readParam (String line)   {
	
	if (line.indexOf("title")>0)  {
	    title = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">"));
	    return true;
	}
	else if (line.indexOf("begin")>0)   {
	    String tmp = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">"));

	   SelreLia spot = getSpotWithTitle(tmp);
	    if (spot != null && spot instanceof NodeSpot)
		setSpotBegin((NodeSpot)spot);
	
	    title_a = tmp;
	    return true;
	}

	 else if (line.indexOf("end")>0)   {
	    String tmp = line.substring(line.lastIndexOf("=")+1, line.lastIndexOf(">"));

	    SelreLia spot = getSpotWithTitle(tmp);
	    if (spot != null && spot instanceof NodeSpot)
		setSpotEnd((NodeSpot)spot);
	    else 
		Log.err(" we have a problem "+tmp);
	    title_b =  tmp;
	    return false;
	}

	return false;

    }

    private SelreLia getSpotWithTitle (String ttl)   {

	if (imap == null)
	    return null;

	Enumeration e = imap.getSpots().elements();
	SelreLia hs = null;
	while ( e.hasMoreElements())   {
		hs = (SelreLia)e.nextElement();
		if (matchesSpot(hs, ttl))
		    return hs;
	}
	return null;
    }

    private boolean matchesSpot (SelreLia hs, String key)   {
	if (hs.getTitle().equalsIgnoreCase(key))
	    return true;
	return hs instanceof NodeSpot && String.valueOf(((NodeSpot)hs).getUniqueID()).equals(key);
    }

    public void setSpotBegin (NodeSpot spot)   {
	spot_a = spot;
	spot_a.addPath(this);
    }

    public void setSpotEnd (NodeSpot spot)   {
	spot_b = spot;
	spot_b.addPath(this);
    }


     /**
     * Listener method fired by an selrelia.
     * 
     * @param spot -  source spot which has been acted upon
     * @param event - event that occurred
     * @see ImageMap
     */
    public void selreliaAction(SelreLia spot, int event)  {
      
	  if (spot instanceof NodeSpot)   {
	      if (matchesSpot(spot, title_a))
		  setSpotBegin((NodeSpot)spot);
	      else if (matchesSpot(spot, title_b))
		  setSpotEnd((NodeSpot)spot);
	  }
     }

    public void select (Color c)   {
	selectedColor = c;
	selected = true;
	setVisible(true);
    }

    public void deselect()   {
	selected = false;
    }

     public void highlight()   {
	visible = true;
	this.highlight = true;
     }

   public void dehighlight ()   {
	this.highlight = false;
    }
   
   public void highlight (Color c)   {
	this.highlight = true;
        highlightColor = c;
    }

    public void dehighlight (Color c)   {
	this.highlight = false;
        highlightColor = c;
    }
   
    public boolean links (NodeSpot a, NodeSpot b)   {
	
	if (spot_a.getUniqueID().equals(a.getUniqueID()))   {
	    if (spot_b.getUniqueID().equals(b.getUniqueID()))
		return true;
	}
	if (spot_a.getUniqueID().equals(b.getUniqueID())) 
	    if (spot_b.getUniqueID().equals(a.getUniqueID()))
		return true;
	return false;
    }

  public void remove ()    {
      if (imap != null && imap instanceof IMapNav)
	  ((IMapNav)imap).removeHyperPath(this);
  }

  public boolean isComplete ()   {
      if (spot_a != null && spot_b != null)
	  return true;
      return false;
  }
 
  public void print (PrintStream out) {

      if (spot_a==null)  {
	  Log.err(" ......broken path in imap file ");
	  Log.err( " ......the path title is :  "+title);
      }
      if (spot_b==null)  {
	  Log.err(" ......broken path in imap file ");
	  Log.err( " ......the path title is :  "+title);
      }

      if (spot_b == null || spot_a == null || out==null)
	  return;

      out.println("<param name=title value="+title+">");
      out.println("<param name=begin value="+spot_a.getUniqueID()+">");
      out.println("<param name=end value="+spot_b.getUniqueID()+">");
  } 

}
