package selbeNex;

/**
 * listens for dimension changes of the graph window thats being drawn
 *
 */
public interface SketchBenchDrawListener 
{
	public void updateSize( int x, int y );
	public void updateLocation( int x, int y );
}
