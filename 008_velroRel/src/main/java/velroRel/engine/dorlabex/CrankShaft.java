/*
 * Draws a crankshaft as a circle whose diameter is the crank width, with crankpins placed on that
 * circle. paint records theta as the current angle before drawing, so locateCrankpin and observe
 * report the angle from the last paint or rotate call.
 */
package velroRel.engine.dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class CrankShaft extends DorlaBex implements UpdatablePart
{
 private double angle = 0.;
 private double width = 1.;

 private int numCrankpins = 1;
 private SelreLia observer;
 
 
 public CrankShaft(double _width, int _numCrankpins)
 {  width = _width;
    numCrankpins = _numCrankpins;
 }

 /**
  * The crank width equals the cylinder stroke, and the grid is shared with the cylinder.
  */
 public CrankShaft(Cylinder _cylinder, int _numCrankpins)
 { super(_cylinder.getGrid() );
   width = _cylinder.getStroke();
   numCrankpins = _numCrankpins;
 }

 public void rotate(double _angle)
 { angle = _angle; }

 /**
  * Pin i sits at angle angle*i on radius width/2; with width 2 and angle π/2, pin 1 is at world
  * (0, 1) and pin 0 stays at (1, 0) for every angle.
  */
 public Point locateCrankpin(int index)
 { double radius = width / 2.;
   double px = radius * Math.cos(angle*index);
   double py = radius * Math.sin(angle*index);
   return new Point( c.X(px), c.Y(py));
 }

 public void paint(Graph _c, Graphics _g, double _theta)
 {
  _g.setColor(java.awt.Color.yellow);
  _g.drawRect(_c.getXI(), _c.getYI(), _c.getWidth(), _c.getHeight());
  _g.drawString("CrankShaft Plot", _c.getXI()+10, _c.getYI() );
 }

 public void paint(Graphics g, double theta)
 { angle = theta;
 
   // bob is circular
	 int w = c.screenWidth(width);
 
   g.setColor(java.awt.Color.gray);
   g.drawOval(c.getXi(), c.getYi(), w, w);

   paintCrankpins(g);
 
   g.setColor(java.awt.Color.magenta);
   g.drawLine(c.getXi(), c.getYi()+c.getHeight(), c.getXi()+c.getWidth(), c.getYi()+c.getHeight());
 }

 public void paint(SelreLia _h, java.awt.Graphics _g, double _t)
 {
 }

 public void deLink()
 { observer = null; }

 public void link(SelreLia _spot)
 { observer = _spot; }


 /**
  * The address is ignored; the only observable value is the angle.
  */
 public float observe(int _address)
 { return (float) angle;}
	

 public void paintCrankpins(Graphics g)
 { double radius = width/2.;
   g.setColor(java.awt.Color.red);
   for (int i=0;i<numCrankpins;i++)
   { double x = radius * Math.cos(angle*i);
     double y = radius * Math.sin(angle*i);
	  g.drawOval( c.X(x), c.Y(y), 5, 5);
   }
 }

 public UpdatablePart getUpdatablePart(int _index)
 { return this; }

 public String type(int _index)
 { return "CrankShaft"+_index; 
 }

 public String updatableType(String _type)
 { return "Crankshaft"; }

}
