/*
 * Serves view data from the "viewdb" resource through ApplicationContext. The view list comes from
 * views.prop, and per-view settings come from a file inside a folder named after the view.
 * Descriptions are HTMLViewDescription objects bound to a resource and an id.
 */
package gdm;

import java.util.Hashtable;
import java.util.Properties;

import util.ApplicationContext;
import util.NoPropertiesFoundException;

public class FlatFileViewDB implements ViewDB{

    public Hashtable getAvailableViews() throws NoPropertiesFoundException{
      return ApplicationContext.loadProperties("viewdb", "views.prop");
      }
    public Hashtable getPropertiesFromResource(String resource, String property)
      throws NoPropertiesFoundException {
      return ApplicationContext.loadProperties(resource,property);
      }
    public Properties getViewProperties(String view, String extension)
      throws NoPropertiesFoundException{
        String viewURL = view;
        // A trailing .html or .htm is dropped, so view "maps/city.html" with extension "tab.prop"
        // loads "maps/city/tab.prop".
        if (viewURL.endsWith(".html") || viewURL.endsWith(".htm")){
            viewURL = viewURL.substring(0,viewURL.lastIndexOf("."));
            }
        return ApplicationContext.loadProperties("viewdb",viewURL + "/" + extension);
    }
   public ViewDescription getViewDesciption(String viewURL){
       return new HTMLViewDescription("viewdb",viewURL);
       }
   public ViewDescription getViewDesciption(String resource, String viewURL ){

       return new HTMLViewDescription(resource,viewURL);
       }


}
