/*
 * Hosts a DorlaBex part in a gray panel. It outlines the panel in magenta and asks the part to
 * paint itself at the stored angle theta. Resizing the widget keeps the part at the origin at the
 * widget's full size, so the part draws in this widget's own coordinates.
 */
package ice;

import dorlabex.DorlaBex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/**
 * The autopartwidget is a rusted widget that draws with the capabilities of the auto part 
 *
 */
public class DorlaBexWidget extends RustedWidget {

  private DorlaBex part;
  private double theta = 0;

  public DorlaBexWidget(String str) {
    super(str);
  }


  public DorlaBexWidget(String str, DorlaBex part) {
    super(str);
    this.part = part;
  }

  public void setTheta(double theta) {
    this.theta = theta;
  }

  public void setPart(DorlaBex part) {
    this.part = part;
  }
      
  public void setSize(int w, int h){
    super.setSize(w,h);
    // The part's bounds start at 0,0 because the part paints into this widget's Graphics, not its
    // parent's.
    if(part != null)
      part.setBounds(0,0,w,h);
  }

  public void setBounds(int x, int y, int w, int h){
    super.setBounds(x,y,w,h);
    if(part != null)
      part.setBounds(0,0,getSize().width,getSize().height);
  }

  /**
   * to draw call DorlaBex.paint()
   */  
  public void paintComponent(Graphics g){
    Dimension dim = getSize();
    g.setColor(Color.magenta);
    g.drawRect(0,0,dim.width,dim.height);
    if(part == null) {
      return;
    }
    part.paint(g,theta);
  }  
      
}
