package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Enumeration;

/**
 * The bar graph is knowledgable of additional pieces of graphical information
 * that it can use to write a bar onto the graph canvas.
 * To change this feature, you will have the search for the incident of the class
 * variable Orientation.  For BarGraphs a value of -1 will pain a borizontal bar
 * graph, but as we see a 1 will pain a vertical bargraph
 */
public class BarGraph extends Graph {
   public static Font FONT = new Font("Helvetica", Font.BOLD, 15);
   private Component component = null;
   private float displacement = 0.0f;
   private GraphLabel graphLabel = null; 

   public BarGraph (String title) {
      this(title,1,1);
   }

   public BarGraph (Component component) {
      this("Untitled Plot");
      setComponent(component);
   }
   public BarGraph (String title, int wf, int hf) {
      super(title, wf, hf);
      this.displacement = 0.5f;
   }
   
   /**
    * You can set some string to be centered on the top of your canvas
    */
   public void setTitle(String title) {
      this.graphLabel = new GraphLabel(title);
      super.setTitle(title);
   }
   
   public void setComponent (Component component) {
      this.component = component;
   }
   public Component getComponent () {
      return this.component;
   }

   public void setBarColor (int index, Color color) {
      if (index >= points.size() || index < 0) return;
      BarPoint point = (BarPoint) points.elementAt(index);
      point.setColor(color);
   }

   /**
    * redo a point we have already created
    * if the point is not there then
    * create a new point
    *@param index        the index of the point we edit or create if it doesn't exist
    *@param x            the x location of the new point
    *@param y
    */
   public void editPoint (int index, double x, double y) {
      int i = index;
      x = x + 0.25d;
      if (i >= points.size()) {
         plot(x, y);
         return;
      }
      BarPoint point = (BarPoint) points.elementAt(i);
      point.y = y;
      points.setElementAt(point, i);
      fitPoint(index, x, y);
   }

   /**
    * Plots a point at x and y colored by its position
    *
    */
   public void plot (double x, double y) {
      BarPoint point = new BarPoint(x, y, Graph.getColor(this.points.size()));
      points.addElement(point);
      if (points.size() == 0) {
         setxmax(x+displacement);
         setymax(y);
      } else  {
         fitPoint(points.size()-1,x, y);
      }
   }
   /**
    * Plots a point at x and y with the appropriate label
    *
    */
   public void plot (double x, double y, String label) {
      BarPoint point = new BarPoint(x, y, label);
      points.addElement(point);
      if (points.size() == 0) {
         setxmax(x+displacement);
         setymax(y);
      } else  {
         fitPoint(points.size()-1,x, y);
      }
   }
   /**
    * This is the key implementation method where you decide
    * how to fit the axis to the space of the graph
    * this is a good place to resize the area of the graph
    */
   public void fitPoint (int n, double x, double y) {
      double max = this.getymax();
      double min = this.getxmax();
      if (y > max) max = y;
      if (x >= min) min = x;
      setymax(max);
      setxmax(min);
      rescale();
   }

   /**
    * Assuming that the xvector information is taken care of
    *
    */
   public double value (double pos) {
      int intpos = (int) pos;
      BarPoint closestPoint = new BarPoint(0.0d,0.0d);
      double xaxpos = Xwc(intpos);
      // now lets run through the set and test how far each is from the targetDistance
      for (int i = 0; i < points.size(); i++) {
          BarPoint point = (BarPoint) points.elementAt(i);
          if (i == 0)
               closestPoint = point;
          else if (Math.abs(point.x-xaxpos) < Math.abs(closestPoint.x - xaxpos))
               closestPoint = point;
        }
        return closestPoint.y;
   }
   /**
    * Calls the point to see if her pixel location matches the mouse clicks
    */
   public int isPoint (double x, double y) {
      for (int i = 0; i < points.size(); i++) {
         BarPoint point = (BarPoint) points.elementAt(i);
         if (point.isPoint(x, y, getGrid()))
            return i;
      }
      return -1;
   }
   /**
    * paint the canvas background with appropriate background color, axis color, etc
    *
    */
   public void paint (Graphics canvasGraphics) {
      this.rescale();
      // Draw the thing on the graphics
      canvasGraphics.setColor(getBackgroundColor());
      int xi = getXI();
      int yi = getYI();
      int wi = getWidth();
      int hi = getHeight();
      double xmax = getxmax();
      double ymax = getymax();
      Grid grid = getGrid();
      if(PAINTBACKGROUND)
         canvasGraphics.fillRect(xi, yi, wi, hi);
      canvasGraphics.setColor(getAxisColor());
      points.elements();
      Enumeration point_enumeration = points.elements();
      while (point_enumeration.hasMoreElements()) {
           BarPoint point = (BarPoint)point_enumeration.nextElement();
           fitPoint(point);
           point.paint(canvasGraphics, grid);
      }
      // draw the title
      canvasGraphics.setColor(getLabelColor());
      canvasGraphics.setFont(FONT);
      if (this.graphLabel != null)  
          this.graphLabel.display(canvasGraphics, size());
   }
   
   public void fitPoint (RealPoint point) {
      double max = this.getymax();
      double min = this.getxmax();
      if (point.y > max) max = point.y;
      if (point.x >= min) min = point.x + worldWidth(BarPoint.barpixelwidth);
      setymax(max);
      setxmax(min);
      rescale();
   }
   public String toString() {
         return "Bar graph";
   }
   public void plot (double i, double y, String label, Color color) {
        
   }
}
