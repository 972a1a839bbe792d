package pdm.usr;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import living.Condition;

import views.View;

/**
 * Interface to all parts of the project database
 */

public interface ProjectDB
{
	/**
	 * Returns the root of the project database
	 */
	public String getRoot();

    

    /**
     * Returns a Vector of views that are created by the user
     */

    public Vector getUserCreatedViews();
    
    
    /**
     * Returns a Enumeration of objects created by the user
     */
    
    public Enumeration enumerateViewValues();
    
    
    /**
     * Returns a Enumeration of view names if any.
     */
    
    public Enumeration enumerateViewNames();
    
    
    
    /** Saves view created by the user to the standard view file */
    
    public void saveViews(Properties p);
    

	/**
	 * Returns the location of the current projectdirecotyr 
	 */    
	public File getRootDirectory();
	
	
    /**
     * Returns a Property which maps a view name to a java class
     */
    
    public Properties getAvailableViews();
    
    
	/**
	 * Returns a collection pool for this projectDB
	*/
	public ProjectCollectionPool getProjectCollectionPool();
	
	/**
	 * Returns an InputStream based on the argument parameter
	 */
	public InputStream getInputStream(String folder, String name) throws IOException;
	
	/**
	 * Returns an InputStream based on the argument parameter
	 */
	public InputStream getInputStream(String name);
	
	public Image	getImage(String folder, String name) throws Exception;
	
	/** Returns a view based on location and view name */ 
	public View loadView(String location, String name) throws Exception;
	
	/**
	 * Retrieves an object from a resource
	 * @param view The view the object belongs to
	 * @param resource The name of the resource for the object
	 * @return The object 
	 */
	public Object getWorkBenchObject(View view, String resource) throws Exception;
	
	
	/**
	 * This is not a good thing for this class 
	 * like the view, we need to make it part of some sort of loader ...
	 */	
	public Condition loadCondition(String kind, String label) throws Exception;

	/**
	 * Retrieves the vector of workbench bookmarks for the db
	 */
	 public Vector getBookmarks();
	 
	 /** Returns a property from ApplicationDB */
	 
	 public String getProperty(String name);
	 
	 /**
	  * Returns the user name for the current project in used
	  */ 
	  public String getUser();
	  
	  
	  /** Returns the settings of this project database */
	  public Properties getProjectDBSettings();
}
