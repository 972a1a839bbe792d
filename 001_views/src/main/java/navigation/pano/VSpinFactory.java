/*
 * Tracks a hotspot while the user drags it out. initialize creates a fresh VSpot and a
 * RectangleSpot at the press point and sets mode START; update and build move the rectangle's
 * corner or the spot's bounds and set BUILD; release applies the last point, attaches the
 * rectangle to the spot and sets END. initialize must come before update or release. paint draws
 * the spot and rectangle until END.
 */
package navigation.pano;

import selrelia.RectangleSpot;

import imap.SelreLia;

import java.awt.Graphics;

/**
 * Used by the hyperlink editor applet to help draw the hotspot while the user is still resizing it by dragging it.
 * 
 */

public class VSpinFactory {
	
	/**
	 * The same mode constants are passed to the editor's setMode by the key manager.
	 */
	public static final int START = 1,BUILD = 0,END = -1;
	private int mode = START;

	private VSpot spot = null;
	private VSpinEditor editor = null;
	private SelreLia selreLia = null;

	public VSpinFactory(VSpinEditor editor) {
		this.editor = editor;
	}

	public void initialize(int x, int y) {
		mode = START;
		spot = new VSpot();
		selreLia = new RectangleSpot(x,y);
	}

    public void initialize(int x, int y, float xMax, float yMax) {
		mode = START;
		spot = new VSpot(xMax,yMax);
		selreLia = new RectangleSpot(x,y);
	}

	public void update(int x, int y) {
		mode = BUILD;
		selreLia.update(x,y); 
	}

	/**
	 * Changes only the spot's bounds and leaves the rectangle as it was; does nothing before the
	 * first initialize.
	 */
	public void build(float xMax, float yMax) {
        if (spot == null)
           return;
		mode = BUILD;
		spot.setXMax(xMax);
		spot.setYMax(yMax);
	}

	public void setMode(int mode) {
		this.mode = mode; 
	}

	public int getMode() {
		return mode; 
	}

	public void build(float xMax, float yMax, int x, int y) {
        if (spot == null || selreLia == null)
           return; 
		mode = BUILD;
		selreLia.update(x,y); 
		spot.setXMax(xMax);
		spot.setYMax(yMax);
	}

	/**
	 * Needs a prior initialize, because both the spot and the rectangle are used without null
	 * checks.
	 */
	public void release(int x, int y) {
		selreLia.update(x,y); 
		spot.setSpot(0,selreLia);
		mode = END;
	}

	public VSpot getFinalRelease() {
		return spot;
	}

	public void reset() {} 

	public void paint(Graphics g) {
		if (mode == END)
			return;
		// A freshly built spot is not selected, so its own paint draws nothing unless select is
		// called.
		if (spot != null)
			spot.paint(g);
		if (selreLia != null)
			selreLia.paint(g);
	}

}
