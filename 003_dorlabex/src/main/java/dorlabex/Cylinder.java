package dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

/** This class models an engine cylinder holding a piston and
    topped by a combustion chamber

    @see zalveria.Grid
*/
 
public class Cylinder extends DorlaBex implements UpdatablePart
{
	// Maintains a geometric representation of the cylinder
	public static final int BORE = 0;
	public static final int STROKE = 1;
	public static final int VBOTTOM = 2;
	public static final int VTOP = 3;
	
	private boolean reset = false;
	private Piston piston;
	private Gas gas;
	private CombustionChamber chamber;
    private ASLink observer = null;
          
    public Cylinder( double width, double stroke, int cbore, int cstroke)
    {
    	super(0, 0, width, stroke);
    	c.setInset(cbore, cstroke);
	}
	
	public void setBounds(int x, int y,  int width, int height)
	{
		Glyph glyph = getGlyph();      // the bounds of the raw glyph
		
        if(glyph != null)
        {
            int screenY0 = 0;
        	if(chamber != null)
        	{
        	  // This combustion chamber is on-top of the bottom of the cylinder
        	  // It's bounds are already given
        	  chamber.setBounds(x, y, width, height);
                  screenY0 = chamber.size().height + y;
        	}
        	else 
        	  screenY0 = y;
     		
      // fit to the graphic glyph when it's present
	   Dimension csize = glyph.getSize();
	   
         // resize the cylinder according to the raw glyph size constraints
       // position the cylinder to account for the bounds of the combustion
       // chamber on top of it
	   super.setBounds(x, screenY0 ,  csize.width, csize.height);
	      
       	  // now realign the piston relative to the bounds of the cylinder
	  if(piston != null)
	      piston.position(c.getXi() + c.getXInset());
        }
        else super.setBounds(x, y, width, height);
    }
    
    
    public void addGas(Gas gas)
    {
        // must have cylinder head to have a combustion cylinder head volume
    	  if(chamber == null) return;
    	
    	this.gas = gas;
    	
    	chamber.addGas(gas);
    }

    public void setPiston(Piston piston)
    {
        this.piston = piston; 	
    	
        // set the bounds of the cylinder
        c.rescale();
        int yrefpixel = c.Y(0.0);
        c.Ywc(yrefpixel);
        
        Dimension psize = this.piston.getSize();
        
        c.setymin(0.0);
        c.setYInset( psize.height / 2 );
        
        c.rescale();

    }
    
    public Gas getGas()
    {
    	if(gas != null) return gas;
    	else return null;
    }
    
    

    // set the combustion chamber, which is placed on top of this cylinder
    public void setCombustionChamber(CombustionChamber chamber)
    {
    	this.chamber = chamber; 
    	gas = this.chamber.getGas();
    	
    	if(glyph != null)
    	setBounds(c.getXi(), c.getYi(),  glyph.size().width, glyph.size().height);
    }
    
    
    // get the initial volume between the cylinder and the piston
    public double getVolume()
    {
    	double radius = c.getxmax()*2.54/2;   // in centimetres
        double height = c.getymax()*2.54;     // in centimetres
        
        // volume is a function of height and width
        double cc = Math.PI * Math.pow(radius, 2) * height;
        
        return cc;
    }
    
    // get the initial volume between the piston when it's at the lower dead centre
    public double minVolume()
    {
    	return chamber.getVolume();
    }
    
    // the piston fully employed with the effective gas mixture will have
    // a maximum volume TDC (Top dead centre) + chamber volume
    public double maxVolume()
    {
    	return getVolume() + chamber.getVolume();
    }
    
    // fit a new maximum volume to the cylinder
    public void setMaxVolume(double maxv)
    {
    	// cannot be less than the volume of the valve area
    	if(maxv < minVolume()) return;
    	
    	double cc = maxv - chamber.getVolume();
    	System.out.println(" cc - chamber.cc " + cc);
    	
    	if(cc < 0) return;
    	
    	double radius = 2.54*(c.getxmax()/2);
    	
    	// V = Pi * r**2 * cc
    	double h = cc / (Math.PI * Math.pow(radius, 2));   // t in centimetres
    	
    	// install a new stroke (height) and the same bore (width)
    	c.setymax(h);
    	
    	piston.setStroke(h);
    	
    	c.setymin(0.0);
    	
    	c.rescale();
    	
    	int yrefpixel = c.Y(0.0);
    	
    	Dimension psize = piston.size();
    	
    	// displace the cylinder so that the piston placed near the bottom of the
    	// cylinder
    	c.setymin(c.Ywc(yrefpixel + psize.height));
    	
     	    c.rescale();
        
    	int yreflocation = c.Y(c.getymin());
    	
    	c.setymin(c.Ywc(yreflocation + psize.height));

   	c.rescale();
    	
    	 // now you must realign and resize the piston
      piston.setGrid(c);   // update the geometric data of the piston  	
      gas.setV(maxv, 1);	
    }
    
    // install a min. volume at which the piston may travel towards (bottom dead-centre)
    // this is the equivalent of the compression ratio achieved by the cylinder
    public void setMinVolume(double vb)
    {
    	chamber.setVolume(vb);
    }
    
    public void setStroke(double stroke)
    {
    	c.setymax(stroke);
    }
    
    public void setBore(double bore)
    {
    	c.setxmax(bore);
    }
    
    // get the ratio of the free CC after combustion (at bottom dead centre)
    // to the remaining CC before combustion (at top dead centre)
    public double getCompressionRatio()
    {
    	 double vt = getVolume();
    	 double vc = chamber.getVolume();
    	 
    	 return (vt + vc)/vc;
    }
    
    // the distance t that the piston travels within the cylinder
    public double getStroke()
    {
    	return c.getymax();
    }
    
    public double getBore()
    {
    	return c.getxmax();
    }
    
    // paint the cylinder
	public void paint(Graphics g, double theta)
	{
		// the piston must be painted before its touched by the top of 
		// the cylinder so that the gas pressure may be calculated for the volume occupied
		// by the piston
		
        // the combustion chamber is the top of the cylinder
        // providing the head and the dynamic gas volume 
        if(chamber != null)
        	 chamber.paint(g, theta);
        	
        if(piston != null && chamber != null)
        {
        double piston_t = piston.getCylinderY();
       
        // this gas pressure is due to the piston position in the cylinder
        double radius = c.getxmax()*2.54/2;   // in centimetres
        double height = (c.getymax() - piston_t)*2.54;   // in centimetres
        
        // volume is a function of height and width
        double current_cc = Math.PI * Math.pow(radius, 2) * height;
        // update the current gas volume
        double vc = chamber.getVolume();
        
        gas.setVolume( (current_cc + vc) /1000);
        }
        glyph.paint(g, c.getXi(), c.getYi());
      
        g.setColor(Color.white);
        
        // update the observer of this object
        if(observer != null) observer.update();
		
		if(piston != null) piston.paint(g, theta);
			
		// the little base at the bottom of the cylinder
            g.setColor(Color.yellow);
        	
            g.drawLine(c.X(c.getxmin()), c.Y(c.getymin())+c.getYInset(), c.X(c.getxmax()),
        		                                                c.Y(c.getymin())+c.getYInset());
            
            g.drawLine(c.X(c.getxmax()), c.Y(c.getymin())+c.getYInset(), c.X(c.getxmax()),
        		                                   c.Y(c.getymax())+c.getYInset());
           
         g.drawString("Stroke: " + c.getymax(), c.getXi() + c.getWidth() - c.getXInset(), c.getYi());
         g.drawString("Bore: " + c.getxmax(), c.getXi() + c.getWidth()/2 - c.getXInset(), c.getYi() + c.getHeight() +14);
         
        
	}
	
	public void paint(SelreLia spot, Graphics g, double c)
	{
		  spot.setTitle("" + (float)gas.getPressure());
	}
	
	// remove any observers of this object
	public void deLink()
	{
		observer = null;
	}
	
	// this object's state is monitored by hyperspots using the followig
	// handles.  If a selrelia is to attach to one of the following attributes
	// then these somehow must be retrievable
	public void link(SelreLia spot)
	{
		String spotLabel = spot.getTitle();
		
		// attach altered pressure to an existing hypatlas object via its id
		if( spotLabel.indexOf("gas") > 0)
		{	
			// attach to all internal changes in gas - namely, pressure
			spot.setTitle("" + spotLabel.substring(spotLabel.indexOf("gas") + 3));
			gas.link(spot);
		}
		// attach altered render of width to an existing hypatlas object id
		else if( spotLabel.indexOf("width") > 0)
		{
			observer = new ASLink(spot, this, BORE);
		}
		
		// attach altered volumes to an existing hypatlas object id
		else if( spotLabel.indexOf("vbottom") > 0)
		{
			observer = new ASLink(spot, this, VBOTTOM);
		}
		
		else if( spotLabel.indexOf("vtop") > 0)
		{
			observer = new ASLink(spot, this, VTOP);
		}
	}
	
	public float observe(int attadd)
	{
		float property = 0;
		switch(attadd)
		{
		case VBOTTOM:
			property = (float)maxVolume();
			break;
		case VTOP:
			property = (float)chamber.getVolume();
			break;
		case STROKE:
			property = (float)getStroke();
			break;
		case BORE:
		default:
			property = (float)getBore();
			break;	
		}
		
		return property;
	}
	
	public void paint(Graph pgraph, Graphics g, double c)
	{
		// plot the gas pressure against the engine clock,
		// clearing the graph once per cycle
		if((c > 530) || (c < 12))
		{
			if(reset)
			{
			  if(c < 530)
			  {
			   reset = false;
			   pgraph.clear();
			  }
			}
			else reset = true;
		}
		pgraph.plot(c, gas.getPressure(), Color.yellow);
	}
	
	// get access to other engine parts through this object's references
	// this may be needed for changing values in other engine parts to those
	// of this part so that all engine parts display the same values
	public UpdatablePart getUpdatablePart(int partType)
	{
		switch(partType)
		{
		case DorlaBex.CYLINDER:
			return this;
		case DorlaBex.PISTON:
			return piston;
		case DorlaBex.COMBUSTION_CHAMBER:
			return chamber;
		case DorlaBex.GAS:
			return gas;
		default:
			return this;
		}
	}
	
	// get the default attribute associated with Part type
	public String type(int partType)
	{
		return "Cylinder0";
	}
	
	// distinguish the type of this engine part
	public String toString()
	{
		return "Cylinder";
	}
	
	// get a string type-representation of this object
	public String type(String updatable_type)
	{
		// get the part concerned
		return "Cylinder";
	}
}
