/*
 * Creates image-map spots from mouse input: a press starts the current spot at the pointer, drags
 * reshape it, and a release either adds it straight to the image map or opens a link dialog that
 * is given this factory. In this class adding a spot is followed by reset, which builds a new
 * empty spot from the stored type code. Motion events hit-test the map to track and highlight the
 * spot under the cursor, which promptUserForCurrentSelreLiaLink later edits. The refreshed flag
 * keeps an unstarted spot from being painted.
 */
package viewtools.im;

import selrelia.CircleSpot;
import selrelia.ImageMenuSpot;
import selrelia.ImageRectSpot;
import selrelia.MenuRectSpot;
import selrelia.PolygonSpot;
import selrelia.RectESpot;
import selrelia.RectTextSpot;
import selrelia.RectangleBubble;
import selrelia.RectangleSpot;

import imap.SelreLia;
import imap.ImageMap;
import imap.Link;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.EventObject;

import javax.swing.JOptionPane;

import util.ApplicationContext;
import util.WindowManager;

import views.GraphicsContext;
import views.IMapViewer;
import views.View;

import workbench.CommittDialog;
import workbench.DefaultLinkGenerator;
import workbench.JWorkBench;
import workbench.URLGenerator;

public class SelreLiaFactory implements InteractiveBuilderFactory {

    /**
     * Type codes read by setType and getSelreLia; getSelreLia has no case for 6, 9 or 10, which
     * fall back to a RectangleSpot.
     */
    public final static int RECTANGLE = 0;
    public final static int CIRCLE = 1;
    public final static int RECTANGLE_MENU = 2;
    public final static int IMAGE_RECTANGLE = 3;
    public final static int IMAGE_MENU = 4;
    public final static int POLYGON = 5;
    public final static int POLYGON_MENU = 6;
    public final static int RECTANGLE_BUBBLE = 7;
    public final static int RECTANGLE_EDITABLE = 8;
    public final static int POLYGON_IMAGE = 9;
    public final static int POLYGON_BUBBLE = 10;
    public final static int RECT_TEXT = 11;

    int editMode = 0;

    public final static int DEFAULT_LINK = 0;
    public final static int ALTITUDE_LINK = 1;
    public final static int INDEX_LINK = 2;

    private JWorkBench workbench;
    private SelreLia selrelia;
    private ImageMap imap;
    private int spotIndex = 0;
    /**
     * True hides the current spot in paint and display; a press clears it and reset sets it again.
     */
    private boolean refreshed = true;
    private boolean linkable = true;
    /**
     * Spot index under the cursor from the last motion event, -1 for none; highlighted is the spot
     * currently drawn highlighted.
     */
    private int currentIndex = -1;
    private int highlighted = -1;
    /**
     * Used when the workbench supplies none; updateUp replaces it with the workbench's generator
     * when one exists.
     */
    private URLGenerator urlGenerator = new DefaultLinkGenerator();

    /**
     * Leaves everything unset, so setWorkBench or setImageMap must run before events arrive; with
     * spotIndex -1, reset yields the default RectangleSpot.
     */
    public SelreLiaFactory () {
	this.workbench = null;
	this.spotIndex = -1;
	this.imap      = null;
	this.selrelia = null;
    }

    public SelreLiaFactory (JWorkBench wb, int spot, ImageMap imap) {
	this.workbench = wb;
	this.spotIndex = spot;
	this.selrelia = getSelreLia(spot);
	this.imap = imap;
	// Falls back to a new map when none is given.
	if (this.imap == null)
	    this.imap = new ImageMap(wb);
    }

    public SelreLiaFactory (JWorkBench wb, int spot) {
	// Takes the map from the workbench view when it is an IMapViewer; otherwise a new map is
	// created below.
	setWorkBench(wb);
	this.spotIndex = spot;
	this.selrelia = getSelreLia(spot);
	if (imap == null)
	    this.imap = new ImageMap(wb);
    }
    
    /**
     * Requires a non-null workbench; the image map stays unchanged unless its view is an
     * IMapViewer.
     */
    public void setWorkBench(JWorkBench workbench) {
	this.workbench = workbench;
	View v = workbench.getView();
	if (v instanceof IMapViewer) {
	    IMapViewer iv = (IMapViewer) v;
	    setImageMap(iv.getImageMap());
	}
    }

    public void initialize(Object initObj) {
	if (initObj instanceof String) {
	    String type = initObj.toString();
	    // A comma in the string makes the call do nothing.
	    if (type.indexOf(",") < 0) {
		setType(type);
		selrelia = getSelreLia(spotIndex);
	    }
	}
    }

    /**
     * Case-insensitive; for example "Circle" sets 1. An unknown name leaves spotIndex as it was
     * and returns that value.
     */
    public int setType(String type) {
	if (type.equalsIgnoreCase("RECTANGLE")) {
	    spotIndex = RECTANGLE;
	}
	if (type.equalsIgnoreCase("RECTANGLE SPOT")) {
	    spotIndex = RECTANGLE;
	} else if (type.equalsIgnoreCase("CIRCLE")) {
	    spotIndex = CIRCLE;
	} else if (type.equalsIgnoreCase("MENU")) {
	    spotIndex = RECTANGLE_MENU;
	} else if (type.equalsIgnoreCase("RECTANGLE BUBBLE")) {
	    spotIndex = RECTANGLE_BUBBLE;
	} else if (type.equalsIgnoreCase("RECTANGLE EDITABLE")){
	    spotIndex = RECTANGLE_EDITABLE;
	} else if (type.equalsIgnoreCase("IMAGE RECTANGLE")) {
	    spotIndex = IMAGE_RECTANGLE;
	} else if (type.equalsIgnoreCase("IMAGE MENU")) {
	    spotIndex = IMAGE_MENU;
	} else if (type.equalsIgnoreCase("POLYGON")) {
	    spotIndex = POLYGON;
	} else if (type.equalsIgnoreCase("RECTANGLE TEXT")) {
	    spotIndex = RECT_TEXT;
	}
	return spotIndex;
    }

    public void setImageMap(ImageMap imap) {
	this.imap = imap;
    }
 
    public String getLinkModeString() {
	URLGenerator gen = workbench.getURLGenerator();
	// Falls back to this factory's own generator; the workbench itself must be non-null.
	if (gen == null) {
	    util.Log.err("was unable to get the link mode string... there was not URLGenerator found ");
	    gen = this.urlGenerator;
	}
	return gen.getURLString();
    }

    public JWorkBench getWorkBench() {
	return workbench;
    }

    public void setLinkable(boolean linkable) {
	this.linkable = linkable;
    }

    public String filterLinkMode(String linkMode) {
	if (linkMode.indexOf(":") >= 0)
	    return linkMode;
	return "http://";
    }

    public static SelreLia getSelreLia(int type) {
	switch (type) {
	case RECTANGLE:
	    System.out.println(" RECTANGLE SPOT ");
	    return new RectangleSpot();
	case CIRCLE:
	    System.out.println(" CIRCLE SPOT ");
	    return new CircleSpot();
	case RECTANGLE_MENU:
	    System.out.println(" MENU SPOT ");
	    return new MenuRectSpot();
	case IMAGE_RECTANGLE:
	    System.out.println(" IMAGE RECTANGLE ");
	    return new ImageRectSpot();
	case IMAGE_MENU:
	    System.out.println(" IMAGE MENU ");
	    return new ImageMenuSpot();
	case POLYGON:
	    System.out.println(" POLYGON ");
	    return new PolygonSpot();
	case RECTANGLE_BUBBLE:
	    System.out.println(" RECTANGLE BUBBLE ");
	    return new RectangleBubble();
	case RECTANGLE_EDITABLE:
	    System.out.println(" RECTANGLE EDIABLE ");
	    return new RectESpot();
	case RECT_TEXT:
	    return new RectTextSpot();
	}
	
	System.out.println(" DEFAULT ");
	return new RectangleSpot();
    }

    public void setCurrentSpotIndex(int spot) {
	spotIndex = spot;
    }

    public int getCurrentSpotIndex() {
	return spotIndex;
    }

    public SelreLia getCurrentSelreLia() {
	return selrelia;
    }

    public void setSelreLia(SelreLia spot) {
	this.selrelia = spot;
    }

    public void reset() {
	setSelreLia(getSelreLia(spotIndex));
	refreshed = true;
    }

    public void setRefreshed(boolean r) {
	this.refreshed = r;
    }

    public void updateDown(int x, int y) {
	if (selrelia != null) {
	    selrelia.initSpot(x, y);
	}
	// From here paint and display draw the spot being built.
	refreshed = false;
    }

    public void updateKeyDown(EventObject e, int key) {
	if (workbench != null) {
	    workbench.repaint();
	}
    }
    
    public void repaint() {
	workbench.repaint();
    }    

    public void setCurrentSelreLia(Link link) {
	if (selrelia != null) {
	    if (link != null) {
		link.setConnectable(workbench.getConnectableObjects());
		selrelia.setLink(link);
	    }
	    imap.addSelreLia(selrelia);
	}
	// Runs even when there is no spot, so a new one is always prepared; a null link adds the spot
	// with whatever link it already has.
	reset();
    }

    public void setCurrentSelreLia() {
	if (selrelia != null) {
	    Link link = selrelia.getLink();
	    if (link != null) {
		link.setConnectable(workbench.getConnectableObjects());
	    }
	    imap.addSelreLia(selrelia);
	} else {
	    util.Log.err(" THERE WAS NO SELRELIA TO BE SET... ");
	}
	reset();
    }

    public void updateDrag(int x, int y) {
	// Requires a current spot, which the constructors taking a workbench, initialize and reset
	// create.
	selrelia.update(x, y);
	if (workbench != null) {
	    workbench.repaint();
	}
    }

    public void display(Graphics g, GraphicsContext gc) {
	if (selrelia != null && !refreshed)
	    selrelia.paint(g);
    }

    public ImageMap getImageMap() {
	return imap;
    }

    public void paint(Graphics g, Component obs) {
	if (selrelia != null && !refreshed)
	    selrelia.paint(g);
    }

    public URLGenerator getURLGenerator() {
	return urlGenerator;
    }

    public void updateUp(int x, int y) {
	// Without links the spot is added at once and no dialog opens.
	if (!linkable) {
	    setCurrentSelreLia();
	    return;
	}

	if (workbench != null && workbench.getURLGenerator() != null)
	    urlGenerator = workbench.getURLGenerator();
	if (workbench!= null) {
	    workbench.repaint();
	}
	
	// With no generator, getLinkBuilderDialog returns null and no dialog is shown.
	if (urlGenerator == null) {
	    util.Log.err(" THERE WERE NO URLGENERATORS SPECIFIED ");
	}
	CommittDialog committDialog = getLinkBuilderDialog(urlGenerator);
	if (committDialog !=  null) {
	    WindowManager.center(committDialog, new Dimension(500, 120));
	    committDialog.setVisible(true);
	}
    }

    public CommittDialog getLinkBuilderDialog(URLGenerator gen) {
	if (gen != null)
	    return new CommittDialog(this, gen);
	return null;
    }

    public void promptUserForCurrentSelreLiaLink() {
	ImageMap im = getImageMap();
	// Set by updateMotion; negative means the cursor was over no spot.
	int currentIndex = getCurrentIndex();
	if (currentIndex < 0) {
	    JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "No Spot highighted ");
	    return;
	}
	
	SelreLia hs = im.getSpot(currentIndex);
	if (hs != null) {
	    Link link = hs.getLink();
	    // An existing link is loaded into the generator for editing; a spot without one gets the
	    // generator's input panel built for it and an empty URL.
	    if (link != null) {
		String linkString = link.toString();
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
	    } else {
		URLGenerator gen = getURLGenerator();
		if (gen == null) {
		    util.Log.err(" THERE WERE NO URLGENERATORS SPECIFIED ");
		} else {
		    gen.buildURLUserPanel(hs);
		    gen.setURLString("");
		}
		
		CommittDialog committDialog = getLinkBuilderDialog(gen);
		if (committDialog !=  null) {
		    WindowManager.center(committDialog, new Dimension(500, 120));
		    committDialog.setVisible(true);
		    
		}
	    }
	} else {
	    JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "No Spot Found");
	}
    }

    public void setCurrentIndex(int index) {
	currentIndex = index;
    }

    public int getCurrentIndex() {
	return currentIndex;
    }

    public void updateMotion(int x, int y) {
	if (imap == null) return;
	ImageMap im = getImageMap();
	int index = im.spotIndex(x, y);
	setCurrentIndex(index);
	// Only a change of spot dehighlights the old one, highlights the new one at the cursor and
	// repaints. For example, moving from spot 2 to empty space calls dehighlight(2) and stores -1.
	if (index != highlighted) {
	    im.dehighlight(highlighted);
	    highlighted = index;
	    if (highlighted >= 0) {
		im.highlight(highlighted, x, y);
	    } else {
		highlighted = -1;
	    }
	    workbench.repaint();												
	}
    }
    
    public String getType() {
	return "SELRELIA_FACTORY";
    }

    public void setAction(String action) {
	
    }
    
    public void commit(Object obj) {
	// A Link is attached before adding; any other argument adds the spot as it is. reset then
	// starts a new spot.
	if (obj != null && (obj instanceof Link)) {
	    Link link = (Link) obj;
	    if (selrelia != null) {
		selrelia.setLink(link);
		imap.addSelreLia(selrelia);
	    }
	} else {
	    imap.addSelreLia(selrelia);
	}
	
	reset();
    }

    public void setView(View view) {
	
    }
    
}
