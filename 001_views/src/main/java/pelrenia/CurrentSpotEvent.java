/*
 * Spot event that carries the spot just made current by SpotTreeManager.
 */
package pelrenia;

import imap.SelreLia;

public class CurrentSpotEvent extends SpotEvent{

public CurrentSpotEvent( SelreLia currentSpot ){
	super( currentSpot);


	}
}
