package pdm.gui.treeview;

/**
 * Simple console output for the tree view
 */
 
public final class Log
{
	public static void out(String message)
	{
		System.out.println("_, pdm.gui.treeview.out: " + message);
	}
}
