package pdm.usr;

import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.JPanel;

import util.ApplicationContext;

/**
 * A PoolCollection is in essence a grouping of objects that is useful
 * during the building of a view. This is not the same as a package, 
 * since the pool is independent of any particular view. The relationship is
 * similar to an inventory and if there is a set of collected objects from the
 * pool, this can be referred to as a "rucksack".
 */
public class ProjectCollectionPool
{
	/** The directory the pool's files are loaded from */
	private String root = ".";
	
	public ProjectCollectionPool(String root)
	{
		this.root = root;
	}
	
	/**
	* Returns a hashtable containing a series of names as keys and a series of
	* objects as values given by the list argument
	* @param list A comma separated list of file names
	* @return A Hashtable with names as keys and objects as values 
	*/ 
	
	public Hashtable getCollectionObjects(String list)
	{
		Hashtable h = new Hashtable();
		
		if(list != null)
		{
			StringTokenizer st = new StringTokenizer(list, ",");
			
			while(st.hasMoreTokens())
			{
				String s = st.nextToken();
				
				if(s != null)
				{
					s = s.trim();
					Object o = loadObject(s);
					
					if(o != null)
						h.put(s, o);
				}			
			}
		}
		
		return h;
	}
	
	
	public Object loadObject(String s)
	{
		util.Log.out(" LOADING THE FILE : " + this.root + "/" + s);
		
		if(!s.endsWith(".jpg") && 
			!s.endsWith(".JPG") && 
			!s.endsWith("gif") && 
			!s.endsWith(".GIF"))
		{
			return ApplicationContext.getAbsoluteFileObject(this.root+ "/" + s);
		}
		else
			return ApplicationContext.getAbsoluteImage(this.root + "/" + s, new JPanel());
	}
}
