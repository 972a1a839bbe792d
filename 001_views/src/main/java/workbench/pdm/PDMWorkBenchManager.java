/*
 * Receives workbench listener callbacks and passes each view the workbench reports as current to
 * the project data manager panel, which stores it under its view ID.
 */
package workbench.pdm;

import pdm.gui.ProjectDataManagerPanel;

import views.InteractionModel;
import views.View;

import workbench.JWorkBench;
import workbench.WorkBenchListeners;

/**
 * Glues PDM and Workbench together for data transfer and co operation
 * 
 */
public class PDMWorkBenchManager implements WorkBenchListeners
{
	private JWorkBench workbench = null;
	private ProjectDataManagerPanel pdManager = null;
	
	/**
	 * @param workbench
	 * @param pdManager
	 */
	public PDMWorkBenchManager(JWorkBench workbench, ProjectDataManagerPanel pdManager) 
	{
		this.workbench = workbench;
		this.pdManager = pdManager;
	}

	
	/**
	 * Registers the view with the panel under viewID; pdManager must be non-null here or a
	 * NullPointerException is thrown.
	 */
	public void setCurrentView(String viewID, View view) 
	{
		pdManager.addView(viewID, view);
		
	}

	
	public void setCurrentMode(int mode) 
	{
	
	}


	
	public void setCurrentInteractionModel(InteractionModel model) 
	{
	
	}

}
