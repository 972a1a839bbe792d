/*
 * A placeholder view that keeps only a text string and a name; it draws nothing, reports a zero
 * size, offers no interaction model and ignores properties, location, size, saving and loading.
 */
package views;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

public class HTMLView implements View {

  private String text = "";
  private String id = "untitledHTMLView";

  public HTMLView() 
  {
  }

  /**
  * Initialize with string array.
  * @param args the array with the [0] elt containing the text.
  */
  public void initialize(String[] args) 
  {
    // The length check keeps an empty array from failing; elements after the first are ignored.
    if ( args.length > 0 ) 
      text = args[0];
  } 

  public void setText(String text) { this.text = text; }
  public String getText() { return text; }
 
  public void setResourceDatabase(ViewResourceDatabase rd)
  {
  }

  public Dimension getSize()
  {
    return new Dimension(0,0);
  }

  public void display(Graphics g,GraphicsContext c) 
  {
  }

  public void setLocation(Point location) 
  {
  }

  public void setProperty(String property,Object value) 
  {
  }

  public InteractionModel getInteractionModel(int id) 
  {
    return null;
  }

 public Object getProperty(String property) 
 {
   return null;
 }

 public void setSize(Dimension d) 
 {
 }

 public void release(int id) 
 {
 }

 public void load(File file) {}

 /**
  * The name stays "untitledHTMLView" until setName is called.
  */
 public String getName() { return id; }
 public void setName(String id) { this.id = id; }

 public void save(File dir) {}

}
