package views;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;
import java.io.Serializable;

/**
 * An empty implementation of the View interface
 */

public class ViewAdapter implements View, Serializable {
  private Dimension size = new Dimension(0, 0);
    private transient DefaultResourceDatabase database=new DefaultResourceDatabase();
    private String id="untitled";

  public void initialize(String[] params) {}

  /**
   * display the view using Graphics instance
   *
   * @param g Graphics for painting
   */
  public void display(Graphics g,GraphicsContext gc) {}

  /**
   * set the View location
   *
   * @param p Point where the View is located within its parent
   */
  public void setLocation(Point p) {}

  /**
   * Release is used to signal that a view is not needed anymore
   */
    public void release(int flag) {}

  /**
   * set the View size
   *
   * @param d Dimension
   */
  public void setSize(Dimension d) {}

  /**
   * set the View properties
   *
   * @param propertyName name of the property
   * @param theProperty the property value
   */
  public void setProperty(String propertyName, Object theProperty) {}

  /**
   * get a View property
   *
   * @param propertyName name of the property
   * @return the property value
   */
  public Object getProperty(String propertyName) {
    return null;
  }

  /**
   * Return the view size
   *
   * @return Dimension the view size
   */
  public Dimension getSize() {
    return size;
  }

  /**
   * Return the view presentation model
   *
   * @return InteractionModel the view UI model
   */
  public InteractionModel getInteractionModel(int uimode) {
    return null;
  }

  public void save(File file) {
  }

  public void load(File file) {
  }

  public String getName() {
    return id;
  }
  public void setName(String name){
     this.id=name;
 }
  public void setResourceDatabase(ViewResourceDatabase db){
  }
}
