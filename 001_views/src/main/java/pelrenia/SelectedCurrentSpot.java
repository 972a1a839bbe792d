/*
 * Current-spot event sent by SpotTreeManager.selectCurrentSpot after an edit factory is installed
 * for the spot.
 */
package pelrenia;

import imap.SelreLia;

public class SelectedCurrentSpot extends CurrentSpotEvent{

public SelectedCurrentSpot( SelreLia currentSpot ){
	super( currentSpot);


	}
}
