package workbench;

/**
 * The Layouts that a workbench Can have
 *
 */
public class WorkBenchLayout { 

  	public static final int NONE = 0;
	public static final int BORDER = 1;
	public static final int JUSTIFIED =2;
	public static final int CENTER = 3;
	public static final int MAXIMIZED = 4;

}
