/*
 * Holds one process-wide project root string, starting at ".", through a static setter and getter.
 */
package pdm.usr;

public final class CurrentUserInfoCache
{
	static String projectRoot = ".";
	
	
	public static void setCurrentProjectRoot(String _projectRoot)
	{
		projectRoot = _projectRoot;
	}
	
	public static String getCurrentProjectRoot()
	{
		return projectRoot;
	}
	
}
