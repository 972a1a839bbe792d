package views;

import java.awt.Component;
import java.awt.Image;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import pdm.usr.PDMApplicationContext;
import pdm.usr.StateManager;

import util.ApplicationContext;

public class DefaultResourceDatabase implements ViewResourceDatabase {

  private StateManager stateManager = PDMApplicationContext.getStateManager();

  /**
    * Returns a buffered reader.
    */
  public BufferedReader getReader(String resource,
      String file) 
  {
    return ApplicationContext.getFile(file,resource); 
  }

  /**
    * Returns a buffered reader from the default application context.
    */
  public BufferedReader getReader(String file) 
  {
    return ApplicationContext.getFile(file);
  }

  /**
    * Returns an image from the default application picture cabinet.
    */
  public Image getImage(String resource,
      		     String file) 
  {
    return ApplicationContext.getImage(file,resource);
  }

  /**
    * Returns an image from the default application picture cabinet.
    */
  public Image getImage(String file,
                        Component component)
  {
    Image im = ApplicationContext.getImage(file,component);
    ApplicationContext.trackImage(component,im);
    return im;
  }

  /**
    * Returns an inputstream from the default application context.
    */
  public InputStream getInputStream(String resource,
                                   String file) 
  {
    return ApplicationContext.getInputStream(resource,file);
  }

  /**
    * Returns an inputstream from the default application context.
    */
  public InputStream getInputStream(String file) 
  {
    return ApplicationContext.getInputStream(file);
  }


  /**
    * Returns an OutputStream from the default application context.
    */
  public OutputStream getOutputStream(String file) 
  {
    return ApplicationContext.getOutputStream(file);
  }

  /**
   * not implemented 
   */
  public View loadView(String viewname)
      throws IOException {
    throw new IOException("views.DefaultResourceDatabase:loadView... is currently not implemented ");
  } 

  /**
   * Get the path to the resources.
   */
  public String getPath() 
  {
    String path = ApplicationContext.getProperty("resources");
    if ( path != null ) return path;
    return "maps/resources";
  }

  public void saveCurrentState(Object key,ViewState value)
  {
    stateManager.put(key,value);
  }

  public ViewState loadPreviousState(Object key) 
  throws NoStateAvailableException
  {
    ViewState s = stateManager.get(key);
    
    if ( s == null ) 
      throw new NoStateAvailableException("Failed to find the state for the view : " + key.toString());

    if ( s.hasExpired() ) 
        throw new StateHasExpiredException("State for the key : " + key + " has expired");
    return s;

  }

}
