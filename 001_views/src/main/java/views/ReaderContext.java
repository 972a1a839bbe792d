/*
 * Carries what a reader needs from its caller. That is a parent component, a table of named
 * objects and an optional view resource database. Getters return null until the matching setter or
 * constructor has supplied a value.
 */
package views;

import java.awt.Component;
import java.util.Hashtable;

public class ReaderContext    {

    private Component ccomponent = null;
    private Hashtable objects = new Hashtable();
    private ViewResourceDatabase database = null;

    /**
     * The name argument is not stored.
     */
    public ReaderContext(Component component, String name)  {
    	ccomponent = component;
    }

    public ReaderContext(Component component)  {
    	 ccomponent = component;
    }

    public void setContextObject(String key, Object obj)  {
    	objects.put(key,obj);
    }

    public void setContextDatabase(ViewResourceDatabase db)  {
       database = db;
    }

    public Object getContextObject(String key)  {
        return objects.get(key);
    }

    public Component getParentComponent()  {
        return ccomponent;
    }

    public ViewResourceDatabase getContextDatabase()  {
        return database;
    }

}
