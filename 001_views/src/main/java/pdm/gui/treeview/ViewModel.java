package pdm.gui.treeview;

import java.io.File;
import java.util.Vector;

/**
 * This class is what filters files from directories.
 * Names are accepted when they end with one of the model's extensions.
 * This is used for the Model -- filtering tree data
 */
 
public class ViewModel
{
	/* The file name extensions used for filtering */
	private String[] extensions = new String[10];
	
	/** Defines the constant for returning only files */
	public static final int FILES_ONLY = 0;
	/** Defines the constant for returning only directories */
	public static final int DIRECTORIES_ONLY = 1;
	/** Defines the constant for returning both files and directories */
	public static final int FILES_AND_DIRECTORIES = 2;
	
	/** Returns files or directories */
	private int sortType = FILES_ONLY;
	
	/** This is the visual name of the view*/
	private String viewId = "unknown";
	
	/**
	 * If no file filters then everything is return as is without sorting
	 */
	private boolean noFilter = false;
	
	/**
	 * Constructs a view model
	 */
	public ViewModel()
	{
		Vector filters = new Vector();
		filters.addElement(".bookmark");
		filters.addElement(".xml");
		setExtensions(filters);
	}
	
	/**
	 * Sets up a Vector of filters for the ViewModel
	 * @param v A Vector of filters (String)
	 */
	
	public void setExtensions(Vector v)
	{
		extensions = new String[v.size()];
		for(int i = 0; i < v.size(); i++)
			extensions[i] = (String) v.elementAt(i);
		noFilter = false;
	}
	
	/**
	 * Inidicates to the model that no filtering will take place.
	 * This can be more efficient.
	 * @param filter True means turn on filtering, false no filtering
	 */
	 
	 public void setFilter(boolean filter)
	 {
	 	noFilter = !filter;
	 }
	
	/**
	 * Sets a readable id for the view associated with this model
	 * @param v The readable id of this model
	 */
	public void setViewID(String v)
	{
		viewId = v;
	}
	
	/**
	 * Returns the id of the model/view combination
	 * @return A usuaully English string of the model/view
	 */
	 public String getViewID()
	 {
	 	return viewId;
	 }
	
	private Vector noSort(String[] l)
	{
		Vector v = new Vector(l.length);
		for(int i = 0; i < l.length; i++)
			v.addElement(l[i]);
		return v;
	}
	
	/**
	 * Sets the sorting/filtering type for the ViewModel
	 * @param a The sort/filter type
	 */
	
	public void setSortType(int a)
	{
		sortType = a;
	}
	
	/**
	 * This method sorts from a list of Strings and returns the files
	 * @param l A list of files (String)
	 * @param dir The directory associated with the files
	 * @return A list of files (String) sorted from the list and the directory arguments
	 */
	public Vector sortFiles(String[] l, File dir)
	{
		Vector a = new Vector();
		if(sortType == DIRECTORIES_ONLY)
			return sortDirectories(l, dir);
		if(sortType == FILES_ONLY)
		{
			 for(int i = 0; i < l.length; i++)
				if((checkExtension(l[i])) && ((new File(dir, l[i])).isFile())) a.addElement(l[i]);
			return a;
		}
		else
		{
			for(int i = 0; i < l.length; i++)
				if(checkExtension(l[i]))a.addElement(l[i]);
			return a;
		}
	}
	
	/**
	 * This method sorts from a list of Strings and returns the directories
	 * @param l A list of directories (String)
	 * @param dir The directory associated with the list of directories
	 * @return A list of sorted directories (String)
	 */
	
	public Vector sortDirectories(String[] l, File dir)
	{
		Vector a = new Vector();
		
		if(noFilter)
			return noSort(l);
			
		for(int i = 0; i < l.length; i++)
			if((checkExtension(l[i])) && ((new File(dir, l[i])).isDirectory())) a.addElement(l[i]);
		return a;
	}
	
	/**
	 * Preforms filtering on a "simple" extension scheme
	 */
	public boolean checkExtension(String f)
	{
		if(noFilter || extensions.length == 0) return true;
		for(int i = 0; i < extensions.length; i++)
			if(f.endsWith(extensions[i])) return true;
		return false;
	}
}
