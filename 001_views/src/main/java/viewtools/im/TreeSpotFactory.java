/*
 * Builds tree spots on the image map: a press starts the spot, drags update it, and a release
 * opens a window holding a processing panel over the view's image and map. commit closes that
 * window, adds the spot with or without a link, and reset prepares a new TreeSpot. The type code
 * is ignored, since both factory methods return a TreeSpot. Painting draws the spot plus a line
 * between the last two pointer positions.
 */
package viewtools.im;

import selrelia.TreeSpot;

import imap.SelreLia;
import imap.ImageMap;
import imap.Link;

import pelrenia.TreeSpotProcessPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.EventObject;

import javax.swing.BoxLayout;
import javax.swing.JFrame;

import util.WindowManager;

import views.GraphicsContext;
import views.IMapViewer;
import views.View;

import workbench.JWorkBench;

public class TreeSpotFactory extends SelreLiaFactory {
    /**
     * Last two pointer positions; -1 means none, and paint then skips the line.
     */
    private int prevx = -1, prevy = -1;
    private int x = -1, y = -1;
    private SelreLia spot;
    /**
     * Window opened on release; at most one is kept, as each release disposes the previous one.
     */
    private JFrame drag_frame = null;

    public TreeSpotFactory(JWorkBench wb, int spotIndex) {
	super(wb, spotIndex);
	// The base constructor builds a separate spot through its own type mapping; reset makes both
	// the same object.
	spot = getSelreLia(spotIndex);
    }

    public TreeSpotFactory() {

    }

    public void initialize(Object initObj) {
	if (initObj instanceof String) {
	    String type = initObj.toString();
	    if (type.indexOf(",") < 0) {
		spot = getSelreLiaPolygonSpot(super.setType(type));

	    }
	}
    }

    public static SelreLia getSelreLiaPolygonSpot(int type) {
	return new TreeSpot();
    }

    public static SelreLia getSelreLia(int type) {
	return new TreeSpot();
    }


    public void reset() {
	super.setRefreshed(true);
	// The instance-qualified call still resolves to this class's static method, so a TreeSpot
	// results.
	spot = this.getSelreLiaPolygonSpot(super.getCurrentSpotIndex());
	super.setSelreLia(spot);
    }

    public void updateKeyDown(EventObject e, int key) {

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
	if (spot != null)
	    super.getImageMap().addSelreLia(spot);
	// Afterwards the factory holds no spot, so press, drag and paint skip it until reset.
	spot = null;
    }

    public void setCurrentSelreLia(Link link) {
	// Requires a non-null link. Unlike the base method, no reset follows.
	util.Log.err(" setting the link "+link.toString());
	if (spot != null) {
	    util.Log.err(" spot is not null ");
	    spot.setLink (link);
	    super.getImageMap().addSelreLia(spot);
	} else {
	    super.setCurrentSelreLia(link);
	}
    }

    public void updateDrag(int x, int y) {
	prevy = this.y;
	prevx = this.x;
	this.x = x;
	this.y = y;

	if (super.getWorkBench() != null) {
	    super.getWorkBench().repaint();
	}

	if (spot != null) {
	    spot.update(x, y);
	}
    }

    public void updateUp(int x, int y) {
	// Requires a workbench; a view that is not an IMapViewer leaves the window empty.
	JWorkBench wb = getWorkBench();
	if (drag_frame != null)
	    drag_frame.dispose();
	drag_frame = new JFrame();

	Container drag_content_panel = drag_frame.getContentPane();
	View v = wb.getView();
	if (v instanceof IMapViewer) {
	    IMapViewer view = (IMapViewer) v;
	    Image im  = view.getImage();
	    ImageMap map = view.getImageMap();
	    TreeSpotProcessPanel dragpanel = new TreeSpotProcessPanel(this, im, map, (TreeSpot)spot);
	    if (drag_content_panel != null) {
		drag_content_panel.setLayout(new BoxLayout(drag_content_panel, BoxLayout.X_AXIS));
		drag_content_panel.add(dragpanel);
	    }
	    dragpanel.repaint();
	}

	// The window is centred at 680 by 550 pixels.
	WindowManager.center(drag_frame, new Dimension(680,550));
	drag_frame.setVisible(true);
    }
    
    public void updateDown(int x, int y) {
	if (super.getWorkBench() != null)
	    super.getWorkBench().repaint();

	if (spot != null) {
	    spot.initSpot(x, y);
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
	if (this.spot == null) 
	    return;

	spot.paint(g);
	g.setColor(Color.blue);
	if (prevx > 0 && prevy > 0)
	    g.drawLine(x, y, prevx, prevy);
	g.setColor(Color.cyan);
	g.fillOval(x, y, 5, 5);
    }
    
    public String getType() {
	return "POLYGON_FACTORY";
    }

    public void hideCommitFrame() {
	if (drag_frame != null) {
	    drag_frame.dispose();
	}
	drag_frame = null;
    }

    public void commit(Object obj) {
	ImageMap im = getImageMap();
	// Closes the panel window before the spot is added.
	if (drag_frame != null) {
	    drag_frame.dispose();
	    drag_frame = null;
	}

	if (obj != null && (obj instanceof Link)) {
	    Link link = (Link) obj;
	    if (spot != null) {
		spot.setLink(link);
		im.addSelreLia(spot);
	    }
	} else {
	    if (spot != null) {
		util.Log.interaction(" adding the spot without the link ");
		im.addSelreLia(spot);
	    }
	}
	
	reset();
    }

    public void setAction(String actionString) {
	util.Log.out(" action : "+actionString);
    }

}
