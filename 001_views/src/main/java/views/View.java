package views;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

/**
 * The View interface
 */

public interface View {
  int PARENT = 0;
  int ALL = 1;
  int CONTENT = 2;
  final static int VIEW=0;
  final static int EDIT=2;
  final static int BUILD=1;
  final static int SINGLE_MODE=991;
	

  void setResourceDatabase(ViewResourceDatabase database);
  /**
   * Use the String parameters to initialises the view
   */
  void initialize(String params[]);

  /**
   * display the view using Graphics instance
   *
   * @param g Graphics for painting
   */
  void display(Graphics g,GraphicsContext gc);

  /**
   * set the View location
   *
   * @param p Point where the View is located within its parent
   */
  void setLocation(Point p);

  /**
   * Signal that the View belonging to a viewbrowser should be disposed.
   * @param  kind Integer indicating which kind of resources to release
   *               PARENT = 0;
                   ALL    = 1;
                   CONTENT= 2;
   */
  void release(int kind);

  void setName(String s);

  /**
   * set the View size
   *
   * @param d Dimension
   */
  void setSize(Dimension d);

  /**
   * set the View properties
   *
   * @param propertyName name of the property
   * @param theProperty the property value
   */
  void setProperty(String propertyName, Object theProperty);

  /**
   * get a View property
   *
   * @param propertyName name of the property
   * @return the property value
   */
  Object getProperty(String propertyName);

  /**
   * get the View size
   *
   * @return the View size
   */
  Dimension getSize();

  /**
   * get the interaction model
   *
   * @param uimode ui mode
   */

  InteractionModel getInteractionModel(int uimode);

  public void save(File file);
  public void load(File file);

  /**
   * get a view name
   *
   * @return view name
   */
  public String getName();
}
