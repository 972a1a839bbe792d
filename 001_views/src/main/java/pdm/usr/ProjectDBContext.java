package pdm.usr;

import java.io.File;

import util.ApplicationContext;

/**
 * This class will retrieve information from the current enviroment 
 */ 
public class ProjectDBContext
{
	/** 
	 * Returns the directory named by the "projects" property
	 * @return The location of the user projects
	 * @throws NoUserProjectsFoundException if the property is not set or the directory does not exist
	 */
	public static final File getUserProjectLocation() throws NoUserProjectsFoundException
	{
		String location = ApplicationContext.getProperty("projects");
		if(location != null)
		{
			File loc = new File(location);
			
			if(loc.exists())
				return loc;
		}
		throw new NoUserProjectsFoundException();
	}
}
