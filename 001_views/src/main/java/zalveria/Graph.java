/*
 * Holds the state every graph kind shares: a Grid that maps world coordinates to screen pixels, a
 * Vector of RealPoint objects, colors, a title and axis labels. Most scaling and coordinate
 * methods just forward to the grid, while subclasses supply paint and the abstract plot,
 * editPoint, isPoint and value methods. Adding a point never changes the range; callers widen it
 * with fitPoint or fitAllPoints and rescale, and paint code draws the frame through drawAxis and
 * drawLabels.
 */
package zalveria;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.io.Serializable;
import java.util.Vector;

/**
* abstract Graph class for the ZalveRia package, this class can be subclassed to provide a partcular type or function of a graph.
*/
abstract public class Graph implements Serializable
{
  public static final String BARGRAPH = "BARGRAPH";

  protected Grid grid;
  public static final Font FONT = new Font("TimesRoman",Font.PLAIN,12);
  public static final Font TITLE_FONT = new Font("Helvetica",Font.BOLD,15);
  /**
   * Elements are cast back to RealPoint when read, so storing any other type fails at that cast.
   */
  protected Vector points = new Vector();
  private double worldfontheight;
  private static int screenfontheight = 30;
  private float displacement = 0.0f;
  private String graphTitle= "";
  private double yIntercept;
  private double xIntercept;
  private int arrayDimension=1;
  /**
   * Defaults to 0, so isFull reports true even for an empty graph until setMaxPoints is called.
   */
  private int maxPoints;
  private RealPoint selectedPoint;
  private int selectedindex = -1;
  private int previousy = 0;
  private String xaxislabel = "";
  private String yaxislabel = "";
  private Color backgroundColor = Color.black;
  private Color foregroundColor = Color.green;
  private Color labelColor = Color.cyan;
  private Color axis_color = Color.black;
  public boolean PAINTBACKGROUND = true;
  boolean LABEL_AXIS=false;

  abstract public void paint(Graphics g);

  public Graph(int width, int height)
  {
  	grid = new Grid(width,height);
  	initialize();
  }

  public Graph(int width, int height, String title)
  {
  	grid = new Grid(width, height);
  	this.setTitle(title);
  }

  public Graph(int width, int height, String xaxislabel, String yaxislabel)
  {
  	grid = new Grid(width, height);
  	this.xaxislabel = xaxislabel;
  	this.yaxislabel = yaxislabel;
  }

  public Graph(int x, int y, int width, int height) {
    grid =new Grid(x,y,width,height);
  }


  public Graph(String title,int width, int height)
  {
  	this(width, height);
    this.setTitle(title);
    this.initialize();
    this.grid.rescale();
  }

  public Graph(){
    grid = new Grid();
    this.initialize();
  }

  public void setGrid(Grid grid) {
    this.grid = grid;
  }

  /**
   * Copies this graph's range, insets and position onto the supplied grid and then adopts it, so
   * the view looks the same but now draws through the new object; the argument itself is modified.
   */
  public void setScale(Grid grid) {
  	grid.setxmax(this.grid.getxmax());
  	grid.setxmin(this.grid.getxmin());
  	grid.setymax(this.grid.getymax());
  	grid.setymin(this.grid.getymin());
  	grid.setInset(this.grid.getXInset(), this.grid.getYInset());
  	grid.setBounds(this.grid.xi, this.grid.yi, this.grid.getWidth(), this.grid.getHeight());
    this.grid = grid;
  }

  /**
   * Sets both axes to 0..0.01, a span where min and max differ before any point arrives, and
   * empties the point list.
   */
  protected void initialize() {
    grid.setxmin(0.0);
    grid.setxmax(0.01);
    grid.setymin(0.0);
    grid.setymax(0.01);
    points.removeAllElements();
  }

  public void setBounds(int x, int y, int width, int height) {
  	if (grid!=null) {grid.setBounds(x,y,width,height); }
  }

  public void setTransparent(boolean value)
  {
    PAINTBACKGROUND = !value;
  }

  public void setSize(Dimension size) {
  	if (grid!=null) { grid.setSize(size); }
	}

  public void setBackgroundColor(Color color) {
    this.backgroundColor = color;
  }

  public void setForegroundColor(Color color) {
    this.foregroundColor = color;
  }

  public Color getBackgroundColor() {
    return this.backgroundColor;
  }

  public Color getAxisColor() {
    return this.axis_color;
  }

  public void setAxisColor(Color color) {
    this.axis_color = color;
  }

  public Color getForegroundColor() {
    return this.foregroundColor;
  }

  public void setLabelColor(Color color) {
    this.labelColor = color;
  }

  public Color getLabelColor() {
    return this.labelColor;
  }


  /**
   * Outlines the plot area in the background color, then draws the y axis up the left edge (minx)
   * and the x axis along the bottom row (miny) in the foreground color. Height is taken as miny -
   * maxy, which is positive only when the grid maps larger world y to smaller screen rows.
   */
  protected void drawAxis(Graphics g) {
		int yinset = grid.getXInset()/2;
		int maxx = grid.X(grid.getxmax());
		int maxy = grid.Y(grid.getymax());
		int minx = grid.X(grid.getxmin());
		int miny = grid.Y(grid.getymin());
		int width  = maxx - minx;
		int height = miny - maxy;

		g.setColor(backgroundColor);
		g.drawRect(minx, maxy, width, height);

		//draw x and y axis
		g.setColor(foregroundColor);
		g.drawLine(minx,miny,minx,maxy);
		g.drawLine(minx, miny, maxx, miny);

	  if (LABEL_AXIS) drawLabels(g);

	 }

  /**
   * Maps 0, 1 and 2 to cyan, blue and red; any other index, negative ones included, gives gray.
   */
  public static Color getColor(int couleur) {
	  switch(couleur){
      	case 0 : return Color.cyan;
      	case 1 : return Color.blue;
      	case 2 : return Color.red;
      	default : return  Color.gray;
    }
  }


  public void addElement(RealPoint point) {
    points.addElement(point);
  }



  public String getTitle(){
     return graphTitle;
  }

  public int getMaxPoints() {
    return maxPoints;
  }

  public void setMaxPoints(int max) {
    maxPoints = max;
  }

  /**
   * With maxPoints 2, this turns true once two points are stored.
   */
  public boolean isFull() {
    if (points.size() >= maxPoints) {
       return true;
    }
    return false;
  }

  public void setLabels(String xaxislabel, String yaxislabel) {
    this.xaxislabel = xaxislabel;
    this.yaxislabel = yaxislabel;
  }

  public void deselectAll() {
    for(int i=0;i<points.size();i++) ((RealPoint)(points.elementAt(i))).deselect();
  }

 /**
  * An index outside 0..size-1 makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
  */
 public void deselectPoint(int index) {
   ((RealPoint)(points.elementAt(index))).deselect();
 }

  public void plot(RealPoint point) {
     points.addElement(point);
	}

  abstract public void plot(double x,double y, String label, Color color);

  abstract public void editPoint(int index,double x, double y);

  abstract public void plot(double x, double y, String label);
  /**
   * Empty body, so a subclass that does not override it ignores colored plot calls.
   */
  public void plot(double d,double d1, Color color) {}
  abstract public void plot(double x, double y);
  abstract public int isPoint(double x, double y);
  abstract public double value(double x);


  public void setArrayDimension(int arrayDimension) {
    this.arrayDimension = arrayDimension;
  }



  public void setTitle(String title) {
     graphTitle = title;
  }

  public int getArrayDimension() {
    return arrayDimension;
  }

  public String toString() {
    return "generic Graph";
  }


  /**
   * Puts the x label at half the width just above the bottom edge and the y label at the left
   * inset, halfway down; concatenation prints a null label as "null".
   */
  public void drawLabels(Graphics g) {
     g.setFont(new Font("Helvetica", Font.PLAIN, 14));
     g.setColor(labelColor);
     int width  = grid.getWidth();
     int height = grid.getHeight();
     g.drawString(""+xaxislabel, width/2, height-grid.getYInset()/3);
     g.drawString("" + yaxislabel, grid.xi+grid.getXInset()/2, height/2);
  }


  /**
   * The first point seeds max, and each later point replaces it when max <= y + worldfontheight.
   * That private field is never assigned, so it stays 0.0 and the scan yields the largest y; e.g.
   * y values 3, 7, 5 give 3, then 7, then keep 7. With no points ymax is rewritten unchanged, and
   * no rescale follows.
   */
  public void fitAllPoints()
  {
    double max=grid.getymax();
    for(int i=0;i<points.size();i++)
    {
       RealPoint pt =(RealPoint) points.elementAt(i);
       if(i==0) max = pt.y;
       else  if(max <= (pt.y+worldfontheight))
       {
         max =pt.y;
       }
    }
    grid.setymax(max);
  }

  /**
   * Only grows the range: ymax and xmax rise to the point's values when exceeded, minimums stay,
   * then the grid is rescaled.
   */
  public void fitPoint(RealPoint point)
  {
    double max=grid.getymax(); double xmax = grid.getxmax();
    if(point.y > max) max=point.y;
    if(point.x >= xmax) xmax=point.x;
    grid.setymax(max); grid.setxmax(xmax);
    grid.rescale();
  }


  /**
   * Widens whichever end of each axis the value lies outside, e.g. x = -3 on 0..10 makes xmin -3.
   * It does not rescale, so call rescale afterwards.
   */
  public void fitPoint(double x, double y)
  {
  	if (x<grid.getxmin()) grid.setxmin(x);
	else if (x>grid.getxmax()) grid.setxmax(x);

    if(y>grid.getymax()) grid.setymax(y);
    else if ( y<grid.getymin()) grid.setymin(y);

  }

  public void setInset(int x, int y) { grid.setInset(x,y); }

  public int getYInset() { return grid.getYInset(); }
  public int getXInset() { return grid.getXInset(); }
  public void rescale() { grid.rescale(); }

  public void setxmax(double m) { grid.setxmax(m); }
  public double getxmax() { return grid.getxmax(); }
  public void setymax(double m) { grid.setymax(m); }
  public double getymax() { return grid.getymax(); }
  public void setxmin(double m) { grid.setxmin(m); }
  public double getxmin() { return grid.getxmin(); }
  public void setymin(double m) { grid.setymin(m); }
  public double getymin() { return grid.getymin(); }

  public int getYI() { return grid.yi;  }
  public int getXI() { return grid.xi;  }
  public Dimension getSize() { return grid.size(); }
  public Dimension size() { return grid.size(); }
  public int getHeight() { return grid.getHeight(); }
  public int getWidth() { return grid.getWidth(); }


  public double Xwc(int sc) {return grid.Xwc(sc); }
  public int Y(double wc) { return grid.Y(wc); }
  public int X(double wc) { return grid.X(wc); }
  public double Ywc(int sc) {return grid.Ywc(sc); }
  /**
   * Math.abs gives a non-negative pixel size whatever the axis direction.
   */
  public int screenWidth(double widthin) { return Math.abs(grid.screenWidth(widthin)); }
  public double worldWidth(double width) { return grid.worldWidth(width); }
  public int screenHeight(double height) { return Math.abs(grid.screenHeight(height)); }
  public double worldHeight(int height) { return grid.worldHeight(height); }


  /**
   * Empties the points but keeps the grid range and colors.
   */
  public void reset() { this.clear(); }
  public void clear() { points.removeAllElements(); }
  public Grid getGrid() { return grid; }
  public void setLocation(int x,int y) { grid.setXi(x); grid.setYi(y); }

  /**
   * Matches the type case-insensitively against BARGRAPH; any other type returns null, so callers
   * must check.
   */
  public static Graph getGraph(String type, Component comp) {
    if(type.equalsIgnoreCase("BARGRAPH")) {
      return new BarGraph(comp);
    }
    return null;
  }



}
