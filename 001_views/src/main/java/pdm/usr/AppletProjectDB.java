package pdm.usr;

import gdm.HTMLViewDescription;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import util.ApplicationContext;

import views.View;

/**
 * The applet version of the project database.
 */
 
public class AppletProjectDB extends FlatFileProjectDB
{
	public AppletProjectDB(final String defaultProject)
	{
		super(defaultProject);
	}



	/**
	 * Sets the current project root from the "projects" property
	 */
	protected void loadRoot()
	{
		String defaultProjectPath = "maps/projects";
		String path = ApplicationContext.getProperty("projects");
		
		if(path != null)
			defaultProjectPath = path;
		CurrentUserInfoCache.setCurrentProjectRoot(defaultProjectPath);
	}



	/**
	 * Returns a Vector of views that are created by the user
	 */
	public Vector getUserCreatedViews()
	{
		return new Vector();
	}


	/**
	 * Loads the global pdm properties
	 */
	protected void loadProperties()
	{
		String defaultProperties = "resources/pdm.prop";
		
		try
		{

			InputStream properties = ApplicationContext.getInputStream(defaultProperties) ;
			
			Properties props = getProperties();
			
			if(properties == null)
				throw new Exception("COULD NOT GET THE INPUT STREAM ");
			
			try
			{
				props.load(properties);
			}
			finally
			{
				properties.close();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public Properties loadProperties(String name)
	{
	    Properties props = new Properties();
		return ApplicationContext.loadAbsoluteProperties("maps/"+name);
	}
	
	



	/**
	 * Returns an Enumeration of view values, always empty for the applet.
	 */
	public Enumeration enumerateViewValues()
	{
		Vector names = new Vector();
		return names.elements();
	}



	/**
	 * Returns an Enumeration of view names, always empty for the applet.
	 */
    
    public Enumeration enumerateViewNames()
    {
    	Vector objects = new Vector();
        return objects.elements();
    }
    
    
    
    /**
     * Returns the root directory path for the applet
     */
    public String getRootDirectoryPath()
    {
		String path = ApplicationContext.getProperty("projects");
		
		if(path == null)
			path = "maps/projects";
			
		return path;	
    }
    
       
    
    public String getRoot()
    {
    	return getRootDirectoryPath();
    }
    
    

	/**
	 * Returns an inputstream which represents the file in the argument directory
	 * @param folder The folder name for the inputstream
	 * @param string The filename input stream
	 * @throws IOException if the stream could not be loaded.
	 */
	public InputStream getInputStream(String folder, String string) throws IOException
	{
		final String root = getRootDirectoryPath();
		
		if((folder != null) && (folder.length() > 0))
		{
			//do nothing
		}
		else
		{
			folder = ".";
		}
		
		String filename = root + "/" + folder + "/" + string;
		
		InputStream is = ApplicationContext.getAbsoluteInputStream(filename);
		
		if(is != null)
			return is;			
		else		
			throw new IOException("COULD NOT LOAD THE FILE : " + filename);
	}




	/**
	 * Returns an Image which represents the file in the argument directory
 	 * @param folder The folder name for the image
	 * @param string The filename of the image
	 * @throws Exception if the image could not be loaded.
	 */
	public Image getImage(String folder, String string) throws Exception
	{

		final String root = getRootDirectoryPath();
		
		if((folder != null) && (folder.length() > 0))
		{
			//do nothing
		}
		else
		{
			folder = ".";
		}
		
		String filename = root + "/" + folder + "/" + string;

		final Image image = ApplicationContext.getImage(filename);
		
		if(image == null)
			throw new Exception("COULD NOT LOAD THE IMAGE: " + filename);
			
		return image;
	}





	/**
	 * Loads a view from the database.
	 * @param location The where we load the view from
	 * @param name The name of the view once it has been loaded
	 * @return The view, or null if it could not be loaded
	 */
	 
	public View loadView(String location, String name) throws Exception
	{
		View _view = null;
		
		final String root = getRootDirectoryPath();
		
		String _class = null; //the class of the view to setup
		
		String[] properties = null; //the properties for the view to setup
		AppletPDMResourceDatabase db = null;
		
		if(location == null)
		{
			//the view description lives at root/<view>/<view>.xml
			final String filePath;
			if(name.endsWith(".xml"))
			{
				String baseName = name.substring(0, name.lastIndexOf(".xml"));
				filePath = root + "/" + baseName + "/" + name;
			}
			else
				filePath = root + "/" + name + "/" + name + ".xml";
						
			try
			{
				InputStream isStream = ApplicationContext.getAbsoluteInputStream(filePath);
				
				if(isStream == null)
					throw new Exception("Could not load the view : " + name + 
									" from the location : " + location);
				
				HTMLViewDescription description = HTMLViewDescription.createViewDescription(isStream);
					
				_class     = description.getViewClass();
				properties = description.getViewArguments();
		
				//and return a view to the caller
				db = new AppletPDMResourceDatabase(this, name.endsWith(".xml") ? name.substring(0, name.lastIndexOf(".xml")) : name);
		
				if(_class == null)
					return null;
		
				_view = (View) Class.forName(_class.trim()).newInstance();
				_view.setResourceDatabase(db);
				_view.initialize(properties);
				_view.setName(name);
		
				return _view;
			}
			catch(Exception e)
			{
				e.printStackTrace();
				util.Log.err(" FAILED TO LOAD THE VIEW FROM THE APPLET : " + filePath);
				return null;
			}
		}
		
		//views inside a location are not loaded by the applet
		final String viewFilename = root + "/" + location + "/" + name;
		
		try
		{	
			URL viewFile = new URL("file:" + viewFilename);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return null;
	}	

    
	
}
