package dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

// The connecting rod and the crankshaft model an object moving
// centripetally about an external axis of rotation

// this class implements the physics of two-dimensional circular motion
// and torque measured from an origin (0,0)

public class CrankShaft extends DorlaBex implements UpdatablePart
{
   // angle of rotation
   private double angle = 0;
   
   // keep track of any hyperspots observing this object's state
   private SelreLia observer;
   
   // number crankshaft offpins mounded to rotate with crankshaft
   private int numCrankpins = 1;
   
   // the width of the crankshaft
   private double width = 1;
   
   // construct the crankshaft by specifying its width and numCrankpins
  
  public CrankShaft(double width, int numCrankpins)
  {
      this.width = width;
  	  this.numCrankpins = numCrankpins;
  }
  
  // the crankshaft comes with the cylinder
   
   public CrankShaft(Cylinder cylinder, int numCrankpins)
   {
   	super(cylinder.getGrid());
       width = cylinder.getStroke();
       this.numCrankpins = numCrankpins;
   }
    
   
   // rotate the crankshaft about its origin by rads units 
   // move the crankpins within a circle defined by the
   // rotation
   public void rotate(double rads)
   {
       this.angle = rads;   
       
   }
   
   // locate each offcentre crankpin on a virtual circle of constant radius about
   // the centre of the graph (0,0)
   public Point locateCrankpin(int cpin_index)
   {
   	double radius = width/2;
   	
   	// deduce location of rotating offpins about circle
   	double omega = angle + 2 * Math.PI * cpin_index / numCrankpins;
       double x = radius * Math.cos(omega);
   	double y = radius * Math.sin(omega);
   	
   	// convert coordinates to screen locations
   	return new Point(c.X(x), c.Y(y));
    }
   
   // user-defined plot of crankpin state
   public void paint(Graph pgraph, Graphics g, double c)
   {
		g.setColor(Color.yellow);
	    g.drawRect(pgraph.getXI(), pgraph.getYI(), pgraph.getWidth(), pgraph.getHeight());
		g.drawString("CrankShaft Plot", pgraph.getXI() + 10, pgraph.getYI());
   }
   
   // paint the crankshaft
   public void paint(Graphics g, double pangle)
   {
       
        angle = pangle;
        
        // the crankpin movement around the circle
        int diameter = c.screenWidth(width);
        g.setColor(Color.gray);
        g.drawOval(c.getXi(), c.getYi(), diameter, diameter);		 	
        	
        	 paintCrankpins(g); 
        	 
             // the little base at the bottom of the cylinder
            g.setColor(Color.magenta);
        	
            g.drawLine(c.getXi(), c.getYi() + c.getHeight(), c.getXi() +
        		                                                c.getWidth(), c.getYi() + c.getHeight());
   }
	
   public void paint(SelreLia spot, Graphics g, double c)
   {
   }
   
   // remove all observers of this object 
   public void deLink()
   {
   	observer = null;
   }
   
   // use a selrelia to attach to the following attributes of
   // the crankshaft
   public void link(SelreLia obs)
   {
   	observer = obs;
   }
   
   // observe the state of the crankshaft
   public float observe(int attadd)
   {
   	return (float)angle;
   }

   // display position of the rotating  crankpins about the centre of the
   // crankshaft
   public void paintCrankpins(Graphics g)
   {
   	
   	 double radius = width/2;
   	 
   	 // paint the offset crankshaft when in operation
       g.setColor(Color.red);
       
       // paint the orbiting crankshaft offpins about the central crankshaft
       // along a virtual circle o fradius width / 2 about the origin (0,0)
       for(int i = 0; i < numCrankpins; i++)
       {
       	 double theta = angle + 2 * Math.PI * i / numCrankpins;
       	 double x = radius * Math.cos(theta);
   	     double y = radius * Math.sin(theta);                                                                   	
   	     int px = c.X(x);
   	     int py = c.Y(y);
         
   	     g.drawOval(px, py, 5, 5);
       }
   }
   
   // get access to the crankshaft
   public UpdatablePart getUpdatablePart(int key)
   {
   	switch(key)
   	{
   	
   	default: return this;
   	}
   }
   
   /**
	 Can be useful when generating HyperObjects
   	*/	
   public String type(int n)
   {
   	return "CrankShaft" + n;
   }
   
   // get the type of the UpdatablePart
   // this type may be useful for interactive
   // authoring of the object to generate a 
   // representative visual selrelia
   public String updatableType(String attribute)
   {
   	
   	return "Crankshaft";
   }
}
