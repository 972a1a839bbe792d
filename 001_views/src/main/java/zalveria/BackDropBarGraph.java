package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.Graphics;
import java.util.Enumeration;

/**
 * The bar graph is knowledgable of additional pieces of graphical information
 * that it can use to write a bar onto the graph canvas.
 * To change this feature, you will have the search for the incident of the class
 * variable Orientation.  For BarGraphs a value of -1 will pain a borizontal bar
 * graph, but as we see a 1 will pain a vertical bargraph
 */
public class BackDropBarGraph extends BackDropGraph {
   private float displacement = 0.5f;
   public static final int CENTER = 0;
   // alignment of the bars in the graph
   private int justification = CENTER;
   public BackDropBarGraph (Component parentComponent, Color backgroundColor, Color bargraphColor) {
      super(parentComponent, backgroundColor, bargraphColor, "Bar Graph");
      initialize();
      grid.setInset(40, grid.getYInset());
   }
   public  BackDropBarGraph (Component parentComponent, String title) {
      super(parentComponent, Color.black, Color.gray, title);
   }
   public BackDropBarGraph (Component parentComponent, String title,
         Color bargraphColor, Color backgroundColor) {
      super(parentComponent, backgroundColor, bargraphColor, title);
   }

   /**
    * Constructor for the BarGraph.
    *@param parentComponent  the component the graph is drawn on
    */
   public  BackDropBarGraph (Component parentComponent) {
      this(parentComponent, Color.black, Color.white);
   }

   /**
    * reset the object,
    * and remove any point from the plot collection
    * Do not remove the scaling
    *
    */
   public void reset () {
      super.reset();
      points.removeAllElements();
   }

   /**
    * Edit's the plot at the index specified at x and y
    * colored gray
    *@param index        the index location where the point will be edited
    *@param x            the x location used if a new point is plotted
    *@param y
    */
   public void editPoint (int index, double x, double y) { editPoint(index, x, y, Color.gray); }

   /**
    * Edit's the y value of the plot at the index specified
    *@param index        the index location where the point will be edited
    *@param y
    */
   public void editPoint (int index, double y) {
      if (index >= points.size()) {
         plot(y, "", Color.red);
         return;
      }
      BarPoint point = (BarPoint) points.elementAt(index);
      point.y =        y;
      if (y > grid.getymax())
         setymax(y);
   }

   /**
    * redo a point we have already created
    * if the point is not there then
    * create a new point
    *@param index        the index of the point we edit or create if it doesn't exist
    *@param x            the x location of the new point
    *@param y
    *@param color
    */
   public void editPoint (int index, double x, double y, Color color) {
      if (index >= points.size()) {
         plot(x, y, "", color);
         return;
      }
      BarPoint point = (BarPoint) points.elementAt(index);
      point.y = y;
      if (y > grid.getymax())
         setymax(y);
      if (x > grid.getxmax())
         setxmax(x + displacement);
   }

   /**
    * plot the point at value y and x at the last x position given the xincrement
    *
    *@param y
    *@param string
    *@param color
    */
   public void plot (double y, String string, Color color) {
      BarPoint point = new BarPoint(0.0d, y, string, color);
      points.addElement(point);
      justify(CENTER);
      if (points.size() == 0)
         setymax(y);
      else if (y > grid.getymax())
         setymax(y);
   }

   /**
    * Spreads the bars evenly across the x range when centering
    */
   public void justify (int direction) {
      if (direction == CENTER) {
         int numpoints = points.size();
         double xmin = grid.getxmin();
         double xdimension = (grid.getxmax() - xmin) / (double) numpoints;
         for (int i = 0; i < numpoints; i++) {
            BarPoint point = (BarPoint)points.elementAt(i);
            point.x = xmin + xdimension * (double) i + xdimension / 2.0
               - grid.Xwc(point.getPixelWidth());
         }
      }
   }

   /**
    * plot the point at x and y
    *
    *@param x
    *@param y
    */
   public void plot (double x, double y) {
      plot(x, y, "", Color.gray);
   }

   /**
    * plot the point with color, and label, if the
    * plot point location otherwise plot'ing where it
    * right now we are only using labeling for plots where
    * we are plot'ing the first option
    *
    */
   public void plot (double x, double y, String label, Color color) {
      BarPoint point = new BarPoint(x, y, label, color);
      points.addElement(point);
      if (points.size() == 0) {
         setxmax(x + displacement);
         setymax(y);
      }
      else {
         if (y > grid.getymax())
            setymax(y);
         if (x >= grid.getxmax())
            setxmax(x + displacement);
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
         setxmax(x + displacement);
         setymax(y);
      }
      else {
         if (y > grid.getymax())
            setymax(y);
         if (x >= grid.getxmax())
            setxmax(x + displacement);
      }
   }

   /**
    * The fit method is for fiting the bargraph to the size of yvector
    * that it is holding. This can be used to be sure that we have not
    * machine gunned off the screen
    */
   public void fit () {
      double max = grid.getymax();
      for (int i = 0; i < points.size(); i++) {
         RealPoint point = (RealPoint) points.elementAt(i);
         if (i == 0)
            max = point.y;
         else
            if (max <= point.y)
               max = point.y;
      }
      grid.setymax(max);
   }

   /**
    * Calls the point to see if her pixel location matches the mouse clicks
    */
   public int isPoint (double x, double y) {
      for (int i = 0; i < points.size(); i++) {
         BarPoint point = (BarPoint) points.elementAt(i);
         if (point.isPoint(x, y, grid))
            return i;
      }
      return -1;
   }

   /**
    * paint the canvas background with appropriate background color, axis color, etc
    *
    */
    public void paint (Graphics graphics) {
      super.paint(graphics);
      graphics.setFont(FONT);
      points.elements();
      Enumeration point_enumeration = points.elements();
      while (point_enumeration.hasMoreElements()) {
           BarPoint point = (BarPoint)point_enumeration.nextElement();
           point.paint(graphics, grid);
      }
   }

   /**
    *Returns       -0.1 for any x.
    */
   public double value (double x) { return -0.1d; }
   
   /**
    * Toggels between the continuous graph, and the discrete
    *
    */
  public boolean postEvent (Event event, int x, int y) {
  	if (grid instanceof YScaledGrid)
          setScale(new Grid());
  	else
   	setScale(new YScaledGrid());
   	this.setBounds(grid.xi, grid.yi, this.size().width, this.size().height);
    	return true;
   }   
    /**
    *@return  The description of the graph
    */
   public String toString() {
      return "Bar graph: " + getTitle();
   }
}
