/*
 * Deletes image-map spots: on mouse release it finds the highlighted spot, shows its link and asks
 * for confirmation before removing it.
 */
package viewtools.im;

import imap.SelreLia;
import imap.ImageMap;
import imap.Link;

import java.util.Vector;

import javax.swing.JOptionPane;

import util.ApplicationContext;

import workbench.URLGenerator;

public class RemoveSpotFactory extends SelreLiaFactory {
    private SelreLia currentSpot = null;
    public RemoveSpotFactory () {
	super();
    }
    
    public void updateUp(int x, int y) {
	ImageMap im    = getImageMap();
	Vector   spots = im.getSpots();
	int size       = spots.size();
	// Scans every spot; when several are highlighted the last one in the list wins. Highlighting
	// comes from the inherited updateMotion, and the image map must already be set.
	this.currentSpot = null;
	for (int i=0; i < size; i++) {
	    SelreLia spot = (SelreLia) spots.elementAt(i);
	    if (spot.isHighlighted()) {
		this.currentSpot = spot;
	    }
	}
	
	if (currentSpot != null) {
	    Link link       = currentSpot.getLink();
	    
	    String linkString = "";
	    if (link == null) {
		linkString = "";
	    } else {
		linkString = link.toString();
	    }
	    URLGenerator gen = getURLGenerator();
	    if (gen == null) {
		util.Log.err(" THERE WERE NO URLGENERATORS SPECIFIED ");
	    } else {
		gen.setURLString(linkString);
	    }
	    
	    // The prompt shows the generator's URL string when a generator exists, otherwise the raw
	    // link text; only YES removes the spot and repaints.
	    int ans = JOptionPane.showConfirmDialog(ApplicationContext.getTopComponent(), " Remove the spot with the following link : "+(gen == null ? linkString : gen.getURLString()), "Remove?", JOptionPane.YES_NO_OPTION);
	    if ( ans == javax.swing.JOptionPane.YES_OPTION){
		spots.removeElement(currentSpot);
		if (im.getComponent() != null) {
		    im.getComponent().repaint();
		}
	    }
	    
	}
    }

    public void updateDown(int x, int y) {
    }

    public void updateDrag(int x, int y) {
    }

}
