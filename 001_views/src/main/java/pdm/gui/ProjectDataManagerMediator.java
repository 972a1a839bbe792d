/*
 * Callback asking a project manager to update for a file.
 */
package pdm.gui;

import java.io.File;

public interface ProjectDataManagerMediator {
	
	public void updateProjectManager(File file);

}
