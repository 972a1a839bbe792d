package selbeNex;

/**
 * a general action listener
 *
 */
public interface SketchBenchListener 
{
	public void benchAction( SketchBenchAction a );
	
}
