package workbench.pdm;

import workbench.ProjectDataManager;

/**
 * Class that holds project resources
 */
 
public class ProjectResources
{
	private  static ProjectDataManager manager = null;
	
	/**
	 * Sets the manager
	 * @param manager
	 */
	public  static void setProjectDataManager(ProjectDataManager manager)
	{
		ProjectResources.manager = manager;
	}
	
	/**
	 * Gets the project data manager
	 * @return the project data manager, or null if none was set
	 */
	public static ProjectDataManager getProjectDataManager()
	{
		return manager;
	}
}
