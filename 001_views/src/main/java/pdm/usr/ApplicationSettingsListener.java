package pdm.usr;

import util.ApplicationContext;

/**
 * A Listner for project changes
 * Used for updating the Application Settings
 */
class ApplicationSettingsListener implements GlobalProjectChangeListener
{
	public void projectChange(ProjectDB db)
	{
		ApplicationContext.setPropertyQuietly("initialProject", db.getRoot());
	}
}
