package dmodel.tracker;

public interface PositionTracker 
{
	//-------------------------------------------------------------------------------------------------
	/** Simple position tracking demo...1 Dimensional (lat)
	 *  Should a tracker perform a dejittering or spike removing technique???
	*/
	public void trackPosition(double lat);
	 
	/** More complex positiontracking method2, use more data points for better tracking (2D)**/
    public void trackPosition(double[] latlon, double height, double dt);
    
}
