/*
 * Base spot event holding one spot; the no-argument constructor, used by ReplaceSpotEvent, leaves
 * it null.
 */
package pelrenia;

import imap.SelreLia;

public class SpotEvent{
	private SelreLia spot = null;
public SpotEvent(){

	}
public SpotEvent( SelreLia currentSpot ){
	spot = currentSpot;


	}
public SelreLia getCurrentSpot(){
	return spot;
	}
}
