package zalveria;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

/** Class Grid
*
*  Class to handle conversion to and from the Screen/World coordinate systems
* 
*/

public class Grid implements java.io.Serializable {


	protected int xi = 0,yi = 0;
	protected int width,height;
	protected int xinset=25,yinset=25;
	protected double yLength;
	protected double xscale=1,yscale=1;
	protected double xshift=0,yshift=0; // how much to shift origin for world coords
	protected double xmin=0,ymin=0,xmax=1,ymax=1; // room for world coords
	private Font smallfont = new Font ("Helvetica",Font.PLAIN,9);
	
	public Grid(){}
	
	public Grid(int w,int h) {
		width = w;
		height = h;
	}

	/** Use to set to screen-coords with an origin (xi,yi) that isn't (0,0)
	*/
	public Grid(int xi,int yi,int w,int h) {
		this(w,h);
		this.xi = xi;
		this.yi = yi;
	}

	/** Use to set to world-coords instead of screen coords
	*/
	public Grid(double xmn,double ymn,double xmx,double ymx,int w,int h) {
		this(w,h);
		xmin = xmn;
		ymin = ymn;
		xmax = xmx;
		ymax = ymx;
	}
	
	/** The contructor used to set to world-coords instead of screen coords
	 *
	 */
	public Grid(double xmn, double ymn, double xmx, double ymx) {
		this (xmn,ymn,xmx,ymx,0,0);
	}

	/** Sets a Grid identical to the one passed into the parameter.
	 * Use if you have made a graph associated with a context and you
	 * want to be able to resize that graph.
	 * 
	 * @param vg   the grid that you used for the other graph
	 */
	public Grid (Grid vg) {
	  resizeWorld (vg.getxmin(), vg.getymin(), vg.getxmax(), vg.getymax());
	  setBounds(vg.xi, vg.yi, vg.getWidth(), vg.getHeight());
	}

	public Dimension size() {
		return new Dimension(width,height);
	}
	
	public Point point() {
	  return new Point (xi, yi);
	}

	public void setDimension(int w,int h) {
		width=w;
		height=h;
	}
	
	public void setSize (Dimension d) {
	  width = d.width;
	  height = d.height;
	}
	
	public void setBounds (int xi, int yi, int width, int height) {
	  this.width = width;
	  this.height = height;
	  this.xi = xi;
	  this.yi = yi;
	  rescale();
	}
	

	public double Xwc(int x)  {
		return ((x-xinset-this.xi)/xscale - xshift);
	}
	
	public double Ywc(int y) {
		return (yLength - yshift - (y-yinset-this.yi)/yscale);
	}

	public int X(double x)	 {
		return (int)Math.round((x+xshift)*xscale + xinset + this.xi);
	}
	
	public int Y (double y) {
		return (int)Math.round((yLength-(y+yshift))*yscale + yinset + this.yi);
	}
	
	/** converts the screen height length of 1 so a wc height (actually -height)
	*/
	public double worldHeight(double y) {
		return 1./yscale * y;
	}
	
	/** converts the screen width length of 1 so a wc width
	*/
	
	public double worldWidth (double x) {
	  return 1./xscale * x;
	}
	
	/** converts a given world height to screen height
	*/
	
	public int screenHeight (double worldLength) {
	  return (int) Math.round(yscale * worldLength);
	} 
	
	/** converts a given world width to screen width
	*/
	
	public int screenWidth (double worldLength) {
	  return (int) Math.round(xscale * worldLength);
	} 

	/** Rescales based on values for max & min
	*/
	public void rescale() {
		rescale(xmax-xmin,ymax-ymin);
	}

	/** Rescales based on given world width & height
	*/
	public void rescale(double xmax,double ymx) {
		yLength = ymx;
		xscale = (width-2*xinset)/xmax;
		yscale = (height-2*yinset)/ymx;
		xshift = -xmin;
		yshift = -ymin;
	}
	
	public double rescaleY (int yMin, int yMax) {
	  ymin = yMin;
	  ymax = yMax;
	  yLength = yMax - yMin;
	  yscale = (height-2*yinset)/yLength;
	  yshift = -yMin;
	  return yscale;
	}
	
	public void rescaleX (double xmax) {
	  xscale = (width-2*xinset)/xmax;
	  xshift = -xmin;

	}

	public void setxmin(double x) {
		xmin = x;
	}

	public void setymin(double y) {
		ymin = y;
	}

	public void setxmax(double x) {
		xmax = x;
	}

	public void setymax(double y) {
		ymax = y;
	}

	/** Sets new world coordinates
	*/
	public void resizeWorld(double xmn, double ymn, double xmx, double ymx) {
		xmin = xmn;
		ymin = ymn;
		xmax = xmx;
		ymax = ymx;
	}

	public void setOrigin(double x,double y) {
		xmin = x;
		ymin = y;
	}

	public void setInset(int x,int y) {
		xinset = x;
		yinset = y;
	}
	
	public void setXInset (int x) {
	  xinset = x;
	}
	
	public int getXInset() {
	  return xinset;
	}
	
	public void setYInset(int y) {
	  yinset = y;
	}
	
	public int getYInset() {
	  return yinset;
	}
	
	public int getWidth() {
	  return width;
	}
	
	public int getHeight() {
	  return height;
	}
	
	public double getxmax() {
	  return xmax;
	}
	
	public double getxmin() {
	  return xmin;
	}
	
	public double getymin() {
	  return ymin;
	}
	
	public double getymax() {
	  return ymax;
	}
	
	public void setHeight (int height) {
	  this.height = height;
	}
	
	public void setWidth (int width) {
	  this.width = width;
	}
	
	public int getXi () {
	  return xi;
	}
	
	public int getYi () {
	  return yi;
	}
	
	public void setXi (int xi) {
	  this.xi = xi;
	}
	
	public void setYi (int yi) {
	  this.yi = yi;
	}

	/** For debugging purposes
	 */
	
	public void display (Graphics g) {
	  rescale();
	  g.setColor(Color.blue);
	  g.drawRect(xi,yi,width, height+100);
	  g.setFont(smallfont);
	  g.setColor(Color.gray);
	  double y=ymin;
	  while (y < ymax) {
	    g.drawLine(xi, Y(y), xi+20, Y(y));
	    y += 50;
	  }
	}
	

}
