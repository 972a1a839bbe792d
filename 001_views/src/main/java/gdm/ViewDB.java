/*
 * Declares view lookups: a table of available views, a description by resource and view URL, and
 * properties per view and tab.
 */
package gdm;

import java.util.Hashtable;
import java.util.Properties;

import util.NoPropertiesFoundException;

public interface ViewDB{

    public Hashtable getAvailableViews() throws NoPropertiesFoundException;

    public ViewDescription getViewDesciption(String resource, String viewURL);

    public Properties getViewProperties(String view, String tab) throws NoPropertiesFoundException;

}
