package dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

public class CombustionChamber extends DorlaBex implements UpdatablePart
{
    // these are attribute handles used to link with other objects
	public final static int PRESSURE = 0;
	public final static int VOLUME = 1;
	public final static int STROKE = 3;
	
	// store observers of this object
	private Vector observers = new Vector();
	
	// this is the volume of the combustion chamber
	// it includes the volume due to the sparkplug, hole and zig-zag like
	// aabstract gas pathway .
	private double volume_cc;
	private Gas gas;
	
	private int currentstroke = 0;
	
	// the cylinder that holds the chamber and is closed by its head
	private Cylinder cylinder;
	
	// generates the gas dynamics in this chamber - depends of stroke-cycle
	// either 2 or 4 stroke
	private int numStrokes = 1;
	
	public CombustionChamber(Cylinder cylinder, int numStrokes, double volume_cc)
	{
		super(0,0, cylinder.getBore(), volume_cc);
		this.volume_cc = volume_cc;
		this.cylinder = cylinder;
		this.numStrokes = numStrokes;
	}
	
	// get the free external volume of the combustion chamber
	public double getVolume(){ return volume_cc; }
	
	public void setVolume(double volume_cc)
	{
	  this.volume_cc = volume_cc;	
	}
	
	// add gas to this chamber for gas dynamics
	// a handle on the current pressure
	public void addGas(Gas gas)
	{
		this.gas = gas;
		this.gas.setGrid(getGrid());  // same geometry as the combustion chamber
	}
	
	public Gas getGas()
	{
		return gas;
	}
	
	// current geometric attribute of the combustion chamber
	// the stroke-cycle
	public void setStroke(int stroke)
	{
		this.currentstroke = stroke;
	}
	
	// set the bounds of the combustion chamber on the screen
	public void setBounds(int x, int y, int width, int height)
	{
        if(glyph != null)
		{
			Dimension size = glyph.size();
			// adjust just the size of the grid but keep the bounds
			super.setBounds(x, y, size.width, size.height);
		}
		else
		super.setBounds(x, y, width, height);
	}
	
	// paint over the objects space using graphics 
	// the gas dynamics of the combustion chamber
	// theta is the clock-pin driving the engine
	// each multiple of pi starts a new stroke of the cycle
	public void paint(Graphics g, double theta)
	{
		// fix the current stroke
		
		gas.paint(g, theta);
		currentstroke = (int)(theta/Math.PI+ 1) % numStrokes;
		
		// paint label for this part of the combustion chamber
                g.setColor(Color.yellow);
		
		// display current state 
	      int ccycle = currentstroke + 1;
	        gas.calculatePressure(ccycle);
		
		if(ccycle == 1)
		{
		    g.drawString("Stroke " + ccycle + " Intake", c.getXi(), c.getYi()- 10);
		}
		else if(ccycle == 2)
		{
		 g.drawString("Stroke " + ccycle + " Compression ", c.getXi(), c.getYi()- 10);	
		}
		else if(ccycle == 3)
		{
		 g.drawString("Stroke " + ccycle + " Power-Stroke", c.getXi(), c.getYi()- 10);	
		}
		else g.drawString("Stroke " + ccycle + " Exhaust", c.getXi(), c.getYi()- 10);	
		
		if(glyph != null)
		{
			glyph.paint(g, currentstroke,  c.getXi(), c.getYi());
		}
		
		// update all observers of the state of this object
		if(observers.size() > 0)
		{
			int n = observers.size();		
			for(int i = 0; i < n; i++) 
			{
				ASLink link = (ASLink) observers.elementAt(i);
				link.update();		
			}
			return;
		}
	
	}
	
	public void paint(SelreLia spot, Graphics g, double c)
	{
		
		     int ccycle = currentstroke + 1;
			 // the selrelia title shows the stroke cycle of this object
			spot.setTitle("" + (float)ccycle);
	}
	
	// graph the state of the combustion chamber over time
	public void paint(Graph pgraph, Graphics g, double c)
	{
		g.setColor(Color.yellow);
	    g.drawRect(pgraph.getXI(), pgraph.getYI(), pgraph.getWidth(), pgraph.getHeight());
		g.drawString("Combustion Chamber Plot", pgraph.getXI() + 10, pgraph.getYI());
	     
		// plot the pressure against the current stroke of the combustion chamber
	   pgraph.plot(currentstroke, gas.getPressure());
	   
		
	}
	
	// remove any observers of this object
	public void deLink()
	{
		observers.removeAllElements();
	}
	
	// attach a selrelia to an observer of the following attributes
	// Pressure,                            or
	//           Volume                     or
	//               state (current stroke)
	public void link(SelreLia spot)
	{
		String spotLabel = spot.getTitle();
		
		// attach altered pressure to an existing hypatlas object id
		if( spotLabel.indexOf("pressure") >= 0)
		{
			observers.addElement(new ASLink(spot, this, PRESSURE));
		}
		// attach altered volumes to an existing hypatlas object id
		else if( spotLabel.indexOf("volume") >= 0)
		{	
			observers.addElement(new ASLink(spot, this, VOLUME));
		}
		else if( spotLabel.indexOf("stroke") >= 0)
		{
			observers.addElement(new ASLink(spot, this, STROKE));
		}
		
	}
	
	// get access to other engine parts through this object's references
	// this may be needed for changing values in other engine parts to those
	// of this part so that all engine parts display the same values
	public UpdatablePart getUpdatablePart(int partType)
	{
		switch(partType)
		{
		case DorlaBex.CYLINDER:
			return cylinder;
		case DorlaBex.GAS:
			return gas;
		default:
			return this;
		}
	}
	
	// get the default attribute associated with Part type
	public String type(int partType)
	{
		return toString() + partType;
	}
	
	// get a string type-representation of this object
	public String updatableType(String s)
	{
		return "CombustionChamber";
	}
	
	// observe the state of this class and its parts
	// using an UpdatablePart to refer to this class
	public float observe(int attadd)
	{
		float state = 0;
		switch(attadd)
		{
		case PRESSURE:
			state = (float)gas.getPressure();
			break;
		case STROKE:
			state = (float)currentstroke;
			break;
		case VOLUME:
		default:
			state = (float)volume_cc;
			break;	
		}
		
		return state;
	}
}
