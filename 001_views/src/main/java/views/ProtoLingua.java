/*
 * Turns keyword arguments from link strings into objects. The static tables map the keywords
 * "true" and "false" to the name "Boolean", and that name to its Class, which marshal(String) then
 * builds from a String. The keyword "bookmark" is handled separately: its argument names a
 * bookmark file under the current user's project root. That file is read into a BookmarkView.
 */
package views;

import selbeNex.bookmarks.Bookmark;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JOptionPane;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationContext;

/**
 * ProtoLingua marshals keywords used in link arguments (such as true, false 
 * or bookmark) into the objects they stand for.
 */

public class ProtoLingua {
	
	/**
	 * Maps a class name to the Class object used to build a value; it is filled once in the static
	 * block.
	 */
	private static  Hashtable objectmap = new Hashtable();
	/**
	 * Maps each keyword to a key of objectmap; lookups here are case-sensitive.
	 */
	private static Hashtable keywords = new Hashtable();
	static {
		objectmap.put("Boolean", booleanClass = loadClass("java.lang.Boolean"));
		keywords.put("true", "Boolean");
		keywords.put("false", "Boolean");
	}
	
	
	/**
	 * Only "bookmark" matches without regard to case. Other keywords must match exactly, so "TRUE"
	 * is not a keyword.
	 */
	public static boolean isKeyWord(String keyword)
	{
		if (keyword.equalsIgnoreCase("bookmark")) return true;
		return keywords.containsKey(keyword);
	}
	
	/**
	 * For any keyword other than bookmark, the keyword is not used and only args is marshalled.
	 */
	public static Object marshal(String keyword, String args)
	{
		if (keyword.equalsIgnoreCase("bookmark")) {
			return loadView(args); 
		}
		
		return marshal(args);
	}

	public static View loadView(String file)  
	{				
		Bookmark bowlOfCherries = null;
		try {
			// The path is the project root, then "/", then file. If nothing opens there, start.xml
			// from the project database is used instead.
			ProjectDB pdm = PDMApplicationContext.getCurrentUserProjectDB();
			String dir = pdm.getRootDirectory().getPath();
			String fileName = dir+"/"+file;
			InputStream in = ApplicationContext.getAbsoluteInputStream(fileName);
			if (in == null) {
				in = pdm.getInputStream(null, "start.xml");
			}
			if (in == null) {
				Log.out(" still can not get the inputstream ");
				return null;
			}
			// The stream is closed in the finally block even when unmarshalling fails. Any
			// exception on the way is printed and yields null.
			try
			{
				bowlOfCherries = Bookmark.unmarshal(in);
				return loadBookmark(bowlOfCherries);
			} finally {
				in.close();
			}
		} catch (Exception e) {	
			e.printStackTrace();
			return null;
		}
	}

	public static selbeNex.BookmarkView loadBookmark(Bookmark bowlOfCherries) {
		
		String name = bowlOfCherries.name();
		selbeNex.BookmarkView view = new selbeNex.BookmarkView(bowlOfCherries);
		return view;
	}
	
	/**
	 * The name is never compared with a keyword. The first keyword whose class is mapped builds
	 * the object through that class's String constructor. For example, marshal("true") gives a
	 * Boolean true, and marshal("yes") gives false.
	 */
	public static Object marshal(String name)
	{
		String keyword;
		Object armableObject;
		for (Enumeration e = keywords.keys();e.hasMoreElements();) {
			try {
			keyword = e.nextElement().toString();
			String classDefString = (String)keywords.get(keyword);
			armableObject = objectmap.get(classDefString);
			if (armableObject != null) {
				try {
					if (armableObject instanceof Class) {
						Class cls = (Class) armableObject;
						// The String class is loaded on first use and then cached in stringClass.
						Class[] constructorTypes = new Class[]{stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass};
						Constructor c = cls.getConstructor(constructorTypes);
						if (c != null) {
							Object objectToPass = c.newInstance(new Object[]{new String(name)});
							if (objectToPass != null) {
								return objectToPass;
							}
						} 
					}
					// This is reached when the mapped value is not a Class or construction
					// returned null. The catch below shows a dialog and returns null.
					throw new Exception("classObject : "+armableObject.toString()+"is not an instanceof Class as it should be ");
				} catch (ClassNotFoundException ex) {
					ex.printStackTrace();
					JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "views.ProtoLingua: Failed to load the class : "+name, "Error", JOptionPane.ERROR_MESSAGE);
					return null;
				} catch (Exception ex) {
					ex.printStackTrace();
					JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "views.ProtoLingua: "+ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
					return null;
				}
			}
			// This is thrown when the keyword has no mapped class. The outer catch shows a dialog
			// and the loop moves on to the next keyword.
			throw new Exception("Keyword :"+keyword);
			}catch(Exception e1) {
				e1.printStackTrace();
				JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(), "views.ProtoLingua:link param error "+e1.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			}
		}
		// Null comes back when no keyword produced an object.
		return null;
	}
	
	static Class booleanClass;
	static Class stringClass;
	
	
	static Class loadClass(String classname)  
	{
		// returns the class object
		try {
		return Class.forName(classname);
		} catch (ClassNotFoundException e)
		{
			// Rethrows as an unchecked error, so a failure during the static block stops the class
			// from initialising.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}



	/**
	 * A semicolon marks more than one constructor type. That case is logged and returns null,
	 * while otherwise a one-element array is returned.
	 */
	private static Class[] getConstructorTypes(String keyword) 
	{
		int i = keyword.indexOf(";");
		if (i > 0) {
			Log.err(" not implemented yet.");
			return null;
		}
		return new Class[]{getConstructorType(keyword)};
	}



	/**
	 * Returns the stored Class, or the class of a stored value that is not a Class. It returns
	 * null when the keyword is not mapped.
	 */
	private static Class getConstructorType(String keyword) 
	{
		String classString = (String)keywords.get(keyword);
		if ((classString) != null && objectmap.contains(classString)) 
		{
			Object c = objectmap.get(classString);
			if (c instanceof Class) {
				return (Class)c;	
			}
			return c.getClass();
		}
		return null;
	}

}
