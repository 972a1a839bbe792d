/*
 * Describes one view: an ID, a summary, a description stream, collection classes, and strings for
 * its view and tool classes.
 */
package gdm;

import java.io.InputStream;
import java.util.Vector;

public interface ViewDescription{

  public String getSummary();

  public String getID();

  public InputStream getDescriptionInputStream(); 

  public Vector getCollectionClasses();

  public String getViewClass() ;

  public String getToolClass();

}
