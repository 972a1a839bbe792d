/*
 * Panel that shows an image inside a workbench and reacts to SpotListener callbacks. The
 * constructor builds an ImageProcessPanelJWorkBench and an IMapViewer from the same image and
 * image map, and links the two. It also registers a listener on the map that records each spot
 * reported as selected. updateSpotEvent hands the event's spot to the workbench, highlights it and
 * repaints. replaceSpot swaps a spot in the map's spot vector while keeping its position.
 */
package pelrenia;

import imap.SelreLia;
import imap.SelreLiaListener;
import imap.ImageMap;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.util.Vector;

import javax.swing.JPanel;

import views.IMapViewer;

public class ImageProcessPanel extends JPanel implements SpotListener{
	private Image currentImage = null;
	private ImageMap imap = null;
	private SelreLia currentSpot = null;
	private SpotTreeManager manager = null;
	private ImageProcessPanelJWorkBench bench = null;

public ImageProcessPanel( Image image, ImageMap maps1, SpotTreeManager manager){
	this.manager = manager;
	this.currentImage = image;
	imap = maps1;
	imap.addSelreLiaListener(new IPSelreliaListener());
	// Preferred size comes from the image; AWT returns -1 for width or height while the image is
	// not yet loaded.
	setPreferredSize(new Dimension(currentImage.getWidth(this), currentImage.getHeight(this)));

// make the workbench suitable for working within an imap

	bench = new ImageProcessPanelJWorkBench( currentImage, maps1);
	
	IMapViewer view = new IMapViewer( maps1, image);

	// Viewer and workbench refer to each other: the viewer gets the bench as its parent and the
	// bench gets the viewer.
	view.setParentComponent( bench );
	bench.setView( view );
	setLayout( new BorderLayout() );
	setBackground( Color.green );
	add("Center", bench);


}
public ImageProcessPanelJWorkBench getWorkBench(){
	return bench;
}
/**
*@param event - current SpotEvent provided by the listener
*/
public void updateSpotEvent( SpotEvent event )
{

		// The spot must be non-null, since highlight is called on it directly.
		SelreLia spot = event.getCurrentSpot();

		bench.setSelectedSpot( spot );
		spot.highlight( );
		bench.repaint();
}
/**
*@param eventI - ReplaceSpotEvent holding the original and the replacement spot
*/
public void replaceSpot( SpotEvent eventI )
{

		ReplaceSpotEvent event = (ReplaceSpotEvent)eventI;
		SelreLia oldSpot = event.getOrigSpot();
		SelreLia replacementSpot = event.getNewSpot();

		Vector spots = imap.getSpots();
		// The index is taken before removal so the replacement goes in at the same slot, keeping
		// the order of the map's spots; e.g. an old spot at index 2 is removed and the new one is
		// inserted at index 2.
		int index = spots.indexOf( oldSpot);
		if ( index >= 0 ){
				if ( spots.removeElement( oldSpot )){
					util.Log.interaction( " removed " );
					}
				util.Log.interaction( " NEW SPOT ADDED " + replacementSpot.getDimension() );
				util.Log.interaction( " NEW SPOT ADDED " + replacementSpot.getInitialPoint() );
				spots.insertElementAt( replacementSpot, index );
				
			}
		else{
			util.Log.err( "\tTHERE WAS NO ORIGINAL FOUND" );
			}
		
		repaint();
}

public Image getImage( ){
 return currentImage;
}
class IPSelreliaListener implements SelreLiaListener {
		
	public void selreliaAction( SelreLia spot, int id ){

		// Only selected spots update currentSpot; a deselection leaves the last value in place.
		if ( spot.isSelected() ){
			currentSpot = spot;
			}


	}
}

}
