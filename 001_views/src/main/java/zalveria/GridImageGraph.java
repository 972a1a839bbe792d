/*
 * Image-backed graph that redraws a labelled background grid into its image whenever its bounds
 * change or it is cleared, then repaints stored points on top through paintBGPlot. setBounds
 * passes to the superclass first so the grid is drawn at the new size.
 */
package zalveria;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;

public class GridImageGraph extends ImageGraph {

  private double x_increment;
  private double y_increment;
  private String xaxislabel = "V";
  private String yaxislabel = "P";
  private Color gridcolor = Color.gray;

  public GridImageGraph(JComponent comp) {
    this(comp,10.0,10.0,"","");
  }

  public GridImageGraph(JComponent comp, double x_increment, double y_increment, String xaxislabel,String yaxislabel) {
    super(comp,xaxislabel,yaxislabel);
    this.x_increment = x_increment;
    this.y_increment = y_increment;
  }

  /**
   * The value stored here spaces the horizontal lines in paintgrid.
   */
  public void setYIncrement(double x_increment) {
    this.x_increment = x_increment;
  }

  public void setXIncrement(double y_increment) {
    this.y_increment = y_increment;
  }

  public void setBounds(int x,int y, int width, int height) {
     super.setBounds(x,y,width,height);
     this.paintgrid();
  }

  public void clear() {
    super.clear();
    paintgrid();
  }

  //grid before plot
  protected void paintgrid() {
     Image im = this.getImage();
     if(im == null) return;
     Graphics g = im.getGraphics();
     g.setFont(new Font("Times", Font.PLAIN, 9));
     g.setColor(gridcolor);
     double xm = getxmin();
     double ym = getymin();
     double x_max = getxmax();
     double y_max =getymax();
     int xinset    = getXInset();
     int yinset	  = getYInset();
     g.setColor(Color.black);
     g.fill3DRect(this.getXI(),this.getYI(),this.getWidth(),this.getHeight(),true);
     g.setColor(gridcolor);
     //Draw x-grid (ith line and y label)
     for(double i=0;i<y_max; i+=x_increment) {
      int ynow = Y(i);
      g.drawLine(X(xm),ynow,X(x_max),ynow);
      g.drawString(i == (int)i ? ""+(int)i : ""+i, X(x_max)+xinset-20, ynow);
    }
     //Draw y-grid (ith line and x label)
    for(double i=0;i<x_max; i+=y_increment) {
      int xnow = X(i);
      g.drawLine(xnow,Y(ym),xnow,Y(y_max));
      g.drawString(i == (int)i ? ""+(int)i : ""+i,xnow,yinset-6);
    }
    //draw surrounding box
    g.setColor(Color.white);
    g.drawLine(X(x_max),Y(ym),X(x_max),Y(y_max));
    g.drawLine(X(xm),Y(y_max),X(x_max),Y(y_max));

    //Draw Labels
    this.drawLabels(g);
    //paint points
    if(points.size()>0) paintBGPlot(g);
  }


}
