package selbeNex;

/**
 * 
 * an action for the sketch bench listeners
 *
 */
public class SketchBenchAction 
{
		// private vars
	private int action = -1;
	private String param = null;
		// public final vars 
	public final static int BOOKMARK_ADDED 	= 0;
	public final static int BENCH_CLEARED	= 1;
	public final static int BENCH_RESIZED 	= 2;
	public final static int VIEW_ADDED		= 3;
	public final static int PREVIEW_MODE_ON = 4;
	public final static int EDIT_MODE_ON	= 5;
		// secondary data
	private SketchBench source = null;
	
	public SketchBenchAction ( int _action, String _param, SketchBench _source )
	{
		source = _source;
		action = _action;
		param = _param;
	}
	
	
	public SketchBench getSource()
	{
		return source;
	}
	
	/**
	 * Gets the parameter for this action (can be null)
	 * @return the parameter for this action
	 */
	public String getParam() 
	{
		return param;
	}

	/**
	 * gets the type of this action
	 * @return the action type
	 */
	public int getAction() 
	{
		return action;
	}
	
}
