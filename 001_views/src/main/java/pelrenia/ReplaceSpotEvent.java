/*
 * Spot event that pairs a spot with its replacement. SpotTreeManager.replaceSpot sends it.
 * getCurrentSpot returns null, since no spot is passed to the superclass.
 */
package pelrenia;

import imap.SelreLia;

public class ReplaceSpotEvent extends SpotEvent{
	private SelreLia origSpot = null;
	private SelreLia newSpot = null;

public ReplaceSpotEvent( SelreLia oldSpot, SelreLia newSpot1 ){
		origSpot = oldSpot;
		newSpot = newSpot1;
	}
public SelreLia getNewSpot(){
	return newSpot;
	}
public SelreLia getOrigSpot(){
	return origSpot;
	}



}
