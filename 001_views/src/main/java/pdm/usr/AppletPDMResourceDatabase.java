/*
 * Serves one project folder's resources to views: readers, streams, images and nested views. The
 * image and stream methods start from getProjectRootDirectory, a file: URL made from the project
 * database's root path plus the project name. They return null when anything fails, while loadView
 * wraps failures in an IOException. Saved view states go into a state manager taken from
 * PDMApplicationContext and held in a static field, so every instance reads and writes the same
 * table.
 */
package pdm.usr;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import util.ApplicationContext;

import views.NoStateAvailableException;
import views.StateHasExpiredException;
import views.View;
import views.ViewResourceDatabase;
import views.ViewState;

/**
 * Resource database for views loaded by the applet.
 * Factors interplay between views and a resource database
 */
 
public class AppletPDMResourceDatabase implements ViewResourceDatabase
{
	/** The name of the project */
	private String projectName = "";
	
	/** The master resource */
	private AppletProjectDB projectDb = null;
	
	/**
	 * Static, so it is fetched once when the class is initialized, and every instance and project
	 * shares the same saved states.
	 */
	private static StateManager stateManager = PDMApplicationContext.getStateManager();
	
	public boolean SHOW_EXCEPTIONS = true;
		
	/**
	 * Constucts a PDMResource database
	 */
	public AppletPDMResourceDatabase(AppletProjectDB projectDb, String projectName)
	{
		this.projectName = projectName;
		this.projectDb   = projectDb;
	}	
		
	
	/**
	 *  Returns the root location of the project
	 */
	private URL getProjectRootDirectory()
	{
		try
		{
			String root = projectDb.getRootDirectoryPath();
			Log.appletpdm(" --- getProjectRootDirectory : " + root + " = " + root);
			
			Log.appletpdm(" --- getProjectRootDirectory : member var snapshot: projectName : " + this.projectName);
			
			// Example: root "maps/projects" and project "demo" give file:maps/projects/demo, whose
			// getFile() and getPath() are "maps/projects/demo".
			URL url = new URL("file:"+root+"/" +projectName);
			
			return url;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			util.Log.err("COULD NOT DETERMINE THE ROOT DIRECTORY : " + this.projectName );
			return null;
		}
	}

	
	public View loadView(String name) throws java.io.IOException
	{
		if(name == null)
		{
			throw new java.io.IOException("pdm.usr.FlatFileProjectDB::loadView: The _view filename was null...  ");
		}

		try
		{
			// A slash after the first character splits the name into a location and a view; no
			// slash, or a leading slash at index 0, passes the whole name with a null location.
			// Example: "demo/map.xml" gives location "demo" and view "map.xml".
			if(name.indexOf("/") > 0)
			{
				int index        = name.indexOf("/");
				String projectName = name.substring(0, index);
				String viewName    = name.substring(index +1);
			
				return projectDb.loadView(projectName, viewName);
			}
			else
			{
				return projectDb.loadView(null, name);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new java.io.IOException("pdm.usr.FlatFileProjectDB::loadView: Failed to load the file : " + name);
		}	
	}
	
	
	
	public BufferedReader	getReader(String folder, String name)
	{
		try
		{
			// root is the path part of the project URL, to which folder and name are appended
			// below.
			String root = getProjectRootDirectory().getFile();
			
			if(root == null)
				throw new Exception("Problem determining the root directory ");
				
			// Opens the file through the URL itself, whereas getReader(name) goes through
			// getInputStream(name) and ApplicationContext.
			URL    url  = new  URL("file:" + root + "/" + folder + "/" + name);
			
			InputStreamReader isReader = new InputStreamReader(url.openStream());
			BufferedReader reader = new BufferedReader(isReader);
						
			return reader; 
		}
		catch(Exception e)
		{
			util.Log.err(" COULD NOT LOAD THE FILE : " + name + " FROM THE RESOURCE : " + folder);
			e.printStackTrace();
			return null;
		}
	}
	
	
	
	
	public BufferedReader	getReader(String name)
	{
		try
		{
			// Resolves name against the project root with no folder; a null stream is turned into
			// an exception so the catch below logs it and returns null.
			InputStream is = getInputStream(name);
			
			if(is == null)
				throw new Exception(" could not load the file : " + name);
							
			InputStreamReader isReader = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(isReader);
			
			return reader; 
		}
		catch(Exception e)
		{
			util.Log.err(" COULD NOT LOAD THE FILE : " + name + " FROM THE RESOURCE : ");
			e.printStackTrace();
			return null;
		}
			
	}
	
	
		
	
	public Image		getImage(String folder, String name)
	{
		try
		{			
			final String root = getProjectRootDirectory().getFile();
			final String filename = root + "/" + folder + "/" + name;

			final Image image = ApplicationContext.getImage(filename);
			
			// The image may still be loading when returned, so a MediaTracker blocks until it has
			// finished; an interrupted wait is only printed, and checkAll below decides.
			MediaTracker tracker = new MediaTracker(ApplicationContext.getJApplet());
			tracker.addImage(image, 0);
			
			try
			{ 
				tracker.waitForAll();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			 
			if(!tracker.checkAll())
			{
				util.Log.err(" Failed to load all the images : " + name);
				throw  new Exception ( "pdm.usr.AppetPDMResourceDatabase:: getImage ( String, String )");
			}	
				
			if(image == null)
				throw new Exception("pdm.usr.AppletPDMResourceDatabase:: Failed to load the image : " + name + " from : " + folder);
			
			return image;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
			util.Log.err("could not load the image: " + name);
			return null;
		}	
	}
	
	
	
	public Image getImage(String name, Component parent)
	{
		try
		{
			final String root = getProjectRootDirectory().getFile();
			final String filename = root + "/" + name;
			
			// Here name is relative to the project root, with no folder, and the image is loaded
			// through getAbsoluteImage for the caller's component; a null image is rejected before
			// tracking.
			final Image image = ApplicationContext.getAbsoluteImage(filename, parent);
			
			if(image == null)
				throw new Exception("pdm.usr.AppletPDMResourceDatabase:: Failed to load the image : " + name);
			
			MediaTracker tracker = new MediaTracker(ApplicationContext.getJApplet());
						
			tracker.addImage(image, 0);
			
			try
			{ 
				tracker.waitForAll();
			}
			catch(Exception e)
			{
				//load errors are reported by the tracker below
			}
			
			// Tracker errors are only logged as the class names of the failing objects; the result
			// still depends on checkAll.
			if( tracker.isErrorAny())
			{
				Object objects[] = tracker.getErrorsAny();
				
				for(int a = 0; a < objects.length; a++)
				{
					Log.out(" object is : " + objects[a].getClass().getName());
				}
			}	
			 
			if(!tracker.checkAll())
			{
				util.Log.err(" Failed to load all the images : " + name);
				throw  new Exception ( "pdm.usr.AppetPDMResourceDatabase:: getImage ( String, String )");
			}	
				
			return image;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			
			util.Log.err("could not load the image: " + name);
			return null;
		}	
	}
	
	
	
	
	public OutputStream		getOutputStream(final String name)
	{
			try
			{
				final String root = getProjectRootDirectory().getFile();
				final String filename = root + "/" + name;
				
				URL url = new URL("file:" + filename);
				
				URLConnection ulc = url.openConnection();
				
				// The stream is opened on the plain path, so an existing file is truncated;
				// closing the returned stream is the caller's job.
				OutputStream os = new FileOutputStream(filename);
				
				return os;	
			}
			catch(Exception e)
			{
				util.Log.err("FlatFileProjectDB::getInputStream ( String ) -->COULD NOT LOAD THE FILE : " + name);
				e.printStackTrace();
				return null;
			}
	}
	
	
	
	//reads the file through a file: URL below the project root
	public InputStream	getInputStream(String  folder, String name)
	{
			try
			{
				final String root = getProjectRootDirectory().getFile();
				final String filename = root + "/" + folder + "/" + name;
				
				URL url = new URL("file:" + filename);
				
				URLConnection ulc = url.openConnection();
				
				// Reads root/folder/name; a missing file throws, which is logged and becomes a
				// null return.
				InputStream is = ulc.getInputStream();
				
				return is;	
			}
			catch(Exception e)
			{
				util.Log.err("FlatFileProjectDB::getInputStream ( String, String ) -->COULD NOT LOAD THE FILE : " + name + 
					" FROM THE RESOURCE : " + folder);
					
				e.printStackTrace();
				return null;
			}
			
	}
	
	
	
	public InputStream  getInputStream(String name)
	{
			try
			{
				final String root = getProjectRootDirectory().getFile();
				final String filename = root + "/" + name;
				
				URL url = new URL("file:" + filename);
				 
				// Reads through ApplicationContext's absolute lookup, not the URL built above; a
				// null from it goes straight back to the caller.
				InputStream inputStream = ApplicationContext.getAbsoluteInputStream(filename);
				
				if(inputStream == null)
					return null;
					
				return inputStream;	
			}
			catch(Exception e)
			{
				util.Log.err("FlatFileProjectDB::getInputStream ( String, String ) -->COULD NOT LOAD THE FILE : " + name + 
					" FROM THE RESOURCE : ");
					
				e.printStackTrace();
				return null;
			}
	}
	
	
	
	public String getPath()
	{
		return getProjectRootDirectory().getPath();
	}
	
	
		
	public void saveCurrentState(Object key, ViewState state)
	{
		// The table is a Hashtable, so neither key nor state may be null; saving again under an
		// equal key replaces the earlier state.
		stateManager.put(key, state);
	}
	
	
	public ViewState loadPreviousState(Object key) throws NoStateAvailableException
	{
		// A missing state throws NoStateAvailableException; an expired state throws
		// StateHasExpiredException but stays in the table.
		ViewState state = stateManager.get(key);
		
		if(state == null)
		{
			throw new NoStateAvailableException("No State Available");
		}
		
		if(state.hasExpired())
		{
			throw new StateHasExpiredException("State for the key : " + key + " has expired ");
		}
		
		return state;		
	}

}
