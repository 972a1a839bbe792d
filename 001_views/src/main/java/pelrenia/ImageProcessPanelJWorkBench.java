/*
 * Workbench bound to one image map. On setSelectedSpot it selects that spot in the map and
 * installs a new ImageMapMouseListener for mouse and motion events.
 */
package pelrenia;

import imap.SelreLia;
import imap.ImageMap;
import imap.ImageMapMouseListener;

import java.awt.Image;

import workbench.JWorkBench;

public class ImageProcessPanelJWorkBench extends JWorkBench{
	private SelreLia selectedSpot = null;
	private ImageMap imagemap = null;
	private Image image = null;
	

public ImageProcessPanelJWorkBench( Image image, ImageMap map1){
	imagemap = map1;
	this.image = image;
}
public void setSelectedSpot( SelreLia spot1 ){
	imagemap.hideMap();
	selectedSpot = spot1;

	int index = imagemap.getSpots().indexOf( selectedSpot );
	// A spot that is not in the map's list (index -1) is still stored but is not selected in the
	// map.
	if ( index >= 0 ){
		imagemap.select( index);
		}
	

	// Listeners are cleared before the new one is added on each call.
	removeAllEventListeners();
	ImageMapMouseListener listener = new ImageMapMouseListener(imagemap, this );
	addMouseListener(listener);
	addMouseMotionListener(listener);

	}

}
