/*
 * Builds FlatFileProjectDB project databases for a project name, and collection pools over a given
 * root directory.
 */
package pdm.usr;

/**
 * Creates project databases and collection pools
 */
public final class ProjectDBFactory
{
	public static final ProjectDB createProjectDatabaseInstance(String project)
	{
		return new FlatFileProjectDB(project);
	}
	
	
	public static final ProjectCollectionPool getCollectionPool(String root)
	{
		return new ProjectCollectionPool(root);
	}
}
