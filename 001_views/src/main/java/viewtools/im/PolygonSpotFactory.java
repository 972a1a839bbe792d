/*
 * Builds polygon spots on an image map one click at a time: each press starts or extends the
 * current polygon, motion tracks the cursor and the spot under it, and a key press closes the
 * polygon and opens a link dialog. The finished polygon reaches the image map through commit or
 * setCurrentSelreLia, and after commit, reset starts a fresh polygon of the current type. Painting
 * draws the polygon plus a line between the last two recorded points.
 */
package viewtools.im;

import selrelia.PolygonImage;
import selrelia.PolygonMenu;
import selrelia.PolygonSpot;

import imap.SelreLia;
import imap.ImageMap;
import imap.Link;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.util.EventObject;

import util.WindowManager;

import views.GraphicsContext;

import workbench.CommittDialog;
import workbench.JWorkBench;
import workbench.URLGenerator;

public class PolygonSpotFactory extends SelreLiaFactory {
    /**
     * Last two pointer positions; -1 means none yet, which paint uses to skip the connecting line.
     */
    private int prevx = -1, prevy = -1;
    private int x = -1, y = -1;
    private PolygonSpot polygonspot;

    /**
     * The base constructor builds its own spot through its own type mapping; this field is the
     * polygon that presses extend, and reset makes both the same object.
     */
    public PolygonSpotFactory(JWorkBench wb, int spotIndex) {
	super(wb, spotIndex);
	polygonspot = (PolygonSpot) getSelreLia(spotIndex);
    }

    public PolygonSpotFactory() {

    }

    public void initialize(Object initObj) {
	if (initObj instanceof String) {
	    String type = initObj.toString();
	    // A string containing a comma is ignored. setType knows no string for 6 or 9, so "POLYGON"
	    // gives 5 and the default branch yields a plain PolygonSpot.
	    if (type.indexOf(",") < 0) {
		polygonspot = (PolygonSpot) getSelreLiaPolygonSpot(super.setType(type));

	    }
	}
    }

    public static SelreLia getSelreLiaPolygonSpot(int type) {
	switch (type) {
	case POLYGON_IMAGE:
	    return new PolygonImage();
	case POLYGON_MENU:
	    return new PolygonMenu();
	default:
	    return new PolygonSpot();
	}
    }

    public static SelreLia getSelreLia(int type) {
	switch (type) {
	case POLYGON_IMAGE:
	    return new PolygonImage();
	case POLYGON_MENU:
	    return new PolygonMenu();
	default:
	    return new PolygonSpot();
	}
    }


    public void reset() {
	super.setRefreshed(true);
	SelreLia spot = getSelreLiaPolygonSpot(super.getCurrentSpotIndex());
	super.setSelreLia(spot);
	polygonspot = (PolygonSpot) spot;
    }

    private void applyLink() {
	// Acts only while the polygon has no vertices, and then prompts for the link of the spot under
	// the cursor.
	if (polygonspot != null && polygonspot.getNumVerts() <= 0) {
	    promptUserForCurrentSelreLiaLink();
	}
    }

    public void updateKeyDown(EventObject e, int key) {
	if (key == KeyEvent.VK_L) {
	    applyLink();
	    return;
	}
	if (polygonspot == null) return;
	// Any key other than L closes the polygon; only when its type string is POLYGON does the link
	// dialog open, prefilled with the link's action string or empty.
	polygonspot.close();
	if (polygonspot.getType().equals("POLYGON")) {
	    Link l = polygonspot.getLink();
	    String linkString = "";
	    if (l == null) {
		linkString = "";
	    } else {
		linkString = l.getActionString();
	    }
	    URLGenerator gen = getURLGenerator();
	    if (gen == null) {
		util.Log.err(" THERE WERE NO URLGENERATORS SPECIFIED ");
	    } else {
		gen.setURLString(linkString);
	    }
	    
	    CommittDialog committDialog = getLinkBuilderDialog(gen);
	    if (committDialog !=  null) {
		WindowManager.center(committDialog, new Dimension(500, 120));
		committDialog.setVisible(true);
		
	    }
	}
    }

    public void updateMotion(int x, int y) {
	prevx = this.x;
	prevy = this.y;
	this.x = x;
	this.y = y;
	if (super.getWorkBench() != null)
	    super.getWorkBench().repaint();
	super.setCurrentIndex(super.getImageMap().spotIndex(x, y));
    }

    public void setCurrentSelreLia() {
	if (polygonspot != null)
	    super.getImageMap().addSelreLia((SelreLia)polygonspot);
	polygonspot = null;
    }

    public void setCurrentSelreLia(Link link) {
	if (polygonspot != null) {
	    polygonspot.setLink (link);
	    super.getImageMap().addSelreLia((SelreLia)polygonspot);
	} else {
	    super.setCurrentSelreLia(link);
	}
    }

    public void updateDrag(int x, int y) {
    }
    
    public void updateUp(int x, int y) {
	util.Log.out(" update up : "+x+" "+y);
    }
    
    public void updateDown(int x, int y) {

	if (super.getWorkBench() != null)
	    super.getWorkBench().repaint();

	// Requires a current polygon. The first press sets the start vertex; each later press passes
	// the new point to update.
	if (polygonspot.getNumVerts() <= 0) {
	    polygonspot.initSpot(x, y);
	} else {
	    polygonspot.update(x, y);
	}

	prevy = this.y;
	prevx = this.x;
	this.x = x;
	this.y = y;
    }

    public void display(Graphics g, GraphicsContext gc) {
	paint(g, gc.getComponent());
    }

    public void paint(Graphics g, Component obs) {
	if (this.polygonspot == null) 
	    return;

	polygonspot.paintWide(g);
	g.setColor(Color.blue);
	// Skipped until a previous point exists, since both start at -1.
	if (prevx > 0 && prevy > 0)
	    g.drawLine(x, y, prevx, prevy);
	g.setColor(Color.cyan);
	g.fillOval(x, y, 5, 5);
    }
    
    public String getType() {
	return "POLYGON_FACTORY";
    }

    public void commit(Object obj) {
	ImageMap im = getImageMap();
	// A Link is attached before the polygon is added; any other argument adds it unlinked. reset
	// then replaces it with a fresh spot.
	if (obj != null && (obj instanceof Link)) {
	    Link link = (Link) obj;
	    if (polygonspot != null) {
		polygonspot.setLink(link);
		im.addSelreLia((SelreLia)polygonspot);
	    }
	} else {
	    if (polygonspot != null) {
		im.addSelreLia((SelreLia)polygonspot);
	    }
	}
	
	reset();
    }
}
