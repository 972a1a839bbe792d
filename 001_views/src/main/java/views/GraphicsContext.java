package views;

import zalveria.Grid;

import java.awt.Component;
import java.awt.Image;

/**
 * The graphics context is a convenience object for views 
 * to have at there disposal the contextual information to set themselves up.
 * It provides a view with information onto other objects so it can 
 * comunicate back to them.  It also provides a more abstract abstraction 
 * of the graphics object passed to the display() method.
 */
public interface GraphicsContext {

  /**
   *  Get an integer coordinate location for the view's parent component. 
   */
  public Location getLocation();

  /**
   *  Get the visual container to embed the view in.
   */
  public Grid getSurface();

  /**
   *  Get the volume to embed the view in.
   */
  public Space getVolume();

  public Component getComponent();

  public Image getBackgroundImage();

}
