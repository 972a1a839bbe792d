package pdm.usr;

import action.ApplicationUndoManager;

import java.util.Enumeration;
import java.util.Vector;

import util.ApplicationContext;

import views.ApplicationBrowserManager;
import views.BackgroundViewObjectRepository;

import workbench.ApplicationStateManager;

/**
 * Holds the current <CODE>ProjectDB</CODE> together with the global
 * managers of the PDM, and informs listeners when the project changes.
 */

public final class PDMApplicationContext
{
	/** The current FlatFileProjectDB for this context */
	static FlatFileProjectDB projectDB = null;
	
	static ApplicationBrowserManager browserManager = new ApplicationBrowserManager();
	static ApplicationStateManager workbenchStateManager = new ApplicationStateManager();
	static BackgroundViewObjectRepository backgroundviews = new BackgroundViewObjectRepository();
	
	static Vector listeners = new Vector();
	
	static ApplicationUndoManager undoManager;
	
	private static StateManager stateManager;
	
	static
	{
		listeners.addElement(new ApplicationSettingsListener());
		undoManager = new ApplicationUndoManager();
		stateManager = new StateManager();
	}
 	
 	public static ApplicationUndoManager getUndoManager()
 	{
 		return undoManager;
 	}
 	
 	
 	public static StateManager getStateManager()
 	{
 		return stateManager;
 	}
 	
 	
 	public static ApplicationStateManager getWorkBenchStateManager()
	{
		return workbenchStateManager;
	}
	
	
	public static BackgroundViewObjectRepository getBackgroundViewObjectRepository()
	{
		return backgroundviews;
	}

	/**
	 * Retrieves the current ApplicationDB
	 * @return The current ApplicationDB for the end-user
	 */
	public static ProjectDB getCurrentUserProjectDB()
	{
		if(projectDB == null)
		{
			if(ApplicationContext.isApplet())
			{
				if(projectDB instanceof AppletProjectDB)
				{
					
				}
				else
				{
					projectDB = new AppletProjectDB("beta_demo");
					notifyListeners("AppletProjectDB has been Created");
				}
			}
			else
			{
				projectDB = new FlatFileProjectDB();
				notifyListeners("FlatFileProjectDB has been Created");
			}
		}
		return projectDB;
	}
	
    public static ApplicationBrowserManager getApplicationBrowserManager()
    {
        return browserManager;
    }
    
	/** 
	 * Replaces the current ApplicationDB with one for the given project
	 * and notifies the listeners
	 * @param project The project to use
	 */
	public static void setCurrentUserProjectDB(String project)
	{
		if(ApplicationContext.isApplet())
		{
			projectDB = new AppletProjectDB(project);
		}	
		else
		{	
			projectDB = new FlatFileProjectDB(project);
		}
		notifyListeners();
	}

	/**
	 * Permits an object to be placed in the event chain for ProjectDB chnages
	 * @param listener An item that wants to be notified when the ProjectDB
	 * is changed 
	 */
	public static void addGlobalProjectChangeListener(GlobalProjectChangeListener listener)
	{
		listeners.addElement(listener);
	}
	
	/**
	 * Permits an object to be removed from the event chain for ProjectDB 
	 * changes
	 * @param changeItem An item that wants to be removed from the ProjectDB
	 * notification list
	 */
	public static void removeGlobalProjectChangeListener(GlobalProjectChangeListener changeItem)
	{
		listeners.removeElement(changeItem);
	}
	
	private static void notifyListeners()
	{
		Enumeration elms = listeners.elements();
		while(elms.hasMoreElements())
		{
			GlobalProjectChangeListener listener = (GlobalProjectChangeListener) elms.nextElement();
			listener.projectChange(projectDB);
		}
	}
	
	private static void notifyListeners(String msg)
	{
		Enumeration elms = listeners.elements();
		while(elms.hasMoreElements())
		{
			GlobalProjectChangeListener listener = (GlobalProjectChangeListener) elms.nextElement();
			listener.projectChange(projectDB);
		}
	}
}
