package pelrenia;

public interface SpotListener{

	/**
	*@param event - current SpotEvent provided by the listener
	*/
public void updateSpotEvent( SpotEvent event );
/**
*@param event - event holding the original and the replacement spot
*/
public void replaceSpot( SpotEvent event );

}
