/*
 * Describes a rectangular hotspot in panorama coordinates, bounded by (x, y) and (xMax, yMax),
 * with a title, a link string and selection and highlight flags. isHot tests whether a point lies
 * strictly inside the bounds. select marks the spot and connects its link through LinkFactory.
 * paint draws the attached SelreLia outline in blue while the spot is selected. setGrid and
 * updateGrid pass bounds on to a Grid when one is set.
 */
package navigation.pano;

import zalveria.Grid;

import imap.SelreLia;
import imap.Link;
import imap.LinkFactory;

import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;

/** HotSpot class for VSpin.
 *	Its the hot area in a panoramic image that when clicked on navigates to
 *	other parts of the 3-d observation tour. Its an abstraction of a bounding box.
 * 
 */

public class VSpot {
	private float xMax,yMax,x,y;
	private boolean hot;
	private Grid conversion = null;
	private SelreLia spot = null;
	private boolean selected = false;
	private boolean highlight = false;
	private String title = "";
	private String link = "";

	private Link linkAction = null;

   public VSpot() {
      this.x = y = xMax = yMax = 0.0f;
      hot = false;
   }

   /**
    * xMax and yMax stay 0 here, so VSpot(10, 20) is never hot until setXMax and setYMax raise
    * them.
    */
   public VSpot(float x, float y) {
      this.x = x; this.y = y;
   }

   public VSpot(float x, float y, float xMax, float yMax) {
      this.xMax = xMax; this.yMax = yMax;
      this.x = x; this.y = y;
   }

	public void readCoords(String desc) {
	}

	public String getCoordString() {
		return null;
	}
	
	public void setSpot(int mode,SelreLia spot) {
		this.spot = spot;
	}

   public void setXMax(float xMax) {
      this.xMax = xMax;
   }

   public void setYMax(float yMax) {
      this.yMax = yMax;
   }

	public void updateGrid(int x,int y,int width,int height) {
		if (conversion != null)
			conversion.setBounds(x,y,width,height);
	}
	
	public void update(float x,float y) {
	}

	public void setGrid(Grid grid) {
		this.conversion = grid;
	}
	
	/** Selects this spot and fires its link.
	 */
	
	public void select() {
		this.selected = true;
		fireLink();
	}

	/**
	 * Looks the link up again on every call. A failure is logged with the link text instead of
	 * being thrown, and connect gets an empty string.
	 */
	public void fireLink() {
	   try {
	       this.linkAction = LinkFactory.getLink(this.link);
           if (this.linkAction != null)
              this.linkAction.connect("");
       }
       catch(Exception err) {
          util.Log.err("invalid link : " + this.link);
       }
	}
	
	public boolean isHighlighted() {
	   return this.highlight;
	}
	
	public void highlight() {
	   this.highlight = true;
	}
	
	public void dehighlight() {
	   this.highlight = false;
	}

	public void deselect() {
		this.selected = false;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	/** are we on an observation point?
	 */
	
	public boolean isHot(float x,float y) {
		// An empty or inverted box is never hot. With x=10, xMax=50, y=5, yMax=30, the point (10,
		// 12) is on the edge and returns false because the tests are strict.
		if (this.xMax > this.x) {
			if ((x > this.x && x < this.xMax) && (y > this.y && y < this.yMax)) {
				hot = true;
			}
			else if (hot) {
				hot = false;
			}		
			// The result is also kept in hot, so the flag holds the outcome of the last test.
			return hot;
		}
		return false;
	}	
	public void Click(float x,float y,URL base) {
		try {
			if (this.x > this.xMax || ((x < this.x) || (x > this.xMax)) || (y > this.yMax || y < this.y))
				return; 
		}
		catch (Exception err) { }
	}

	public void paint(Graphics g) {
		// Relies on an outline attached through setSpot, as the factory's release does.
		if (selected) {
			g.setColor(Color.blue);
			spot.paint(g);
		}
	}

	public float getX() {
		return this.x;
	}
	
	public float getY() {
		return this.y;
	}
	
	public float getXMax() {
		return this.xMax;
	}
	
	public float getYMax() {
		return this.yMax;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return this.title;
	}
	
	public void setLink(String value) {
		this.link = value;
		// Null is stored as given; any other value is trimmed, so " a " becomes "a".
		if (this.link != null)
		   this.link = value.trim();
	}
	
	public String getLink() {
		return this.link;
	}
}
