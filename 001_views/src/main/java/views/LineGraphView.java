/*
 * A Swing panel view that owns a MultiLineGraph built on itself and, when displayed, puts itself
 * into the context's container at a fixed 200 by 200 size; most other View methods do nothing.
 */
package views;

import zalveria.MultiLineGraph;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

import javax.swing.JPanel;

public class LineGraphView extends JPanel implements View 
{

  private MultiLineGraph mlGraph = null;
  private Dimension sizeconstraint = new Dimension(200,200);

  public LineGraphView() {
    mlGraph = new MultiLineGraph(this);
  }

  public void setResourceDatabase(ViewResourceDatabase rd)
  {
  }

  public void initialize(String[] args) {
  } 

  public void display(Graphics g,GraphicsContext gc) {
    if ( (gc != null) && (gc.getComponent() != null) 
	&&  (gc.getComponent() instanceof Container )) {
      setParentContainer((Container)gc.getComponent());	
    }
  }

  /**
   * Removes every existing child of the parent and switches it to absolute positioning, so this
   * panel becomes its only child, placed at the top left with the size held in sizeconstraint;
   * this runs on every display call.
   */
  private void setParentContainer(Container parent) {
    parent.removeAll();
    parent.setLayout(null);
    parent.add((JPanel)this);
    setBounds(0,0,sizeconstraint.width,sizeconstraint.height);    	
  }

  public void setLocation(Point location) 
  {
  }

  public void release(int id) 
  {
  }

  public void setSize(Dimension dim) {
  }

  public void setProperty(String key,Object value) 
  {
  }

  public Object getProperty(String property) 
  {
   return null;
  }

  public Dimension getSize() {
    return sizeconstraint;
  }

  public InteractionModel getInteractionModel(int id) 
  {
      return null;
  }

 public void save(File dir) {
 }

 public void load(File dir) {
 }


 public String getName() { return "MultiLineGraph"; }
 public void setName(String text) { }

}
