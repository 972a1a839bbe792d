package velroRel.engine.dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Dimension;
import java.awt.Graphics;

public
class Piston extends DorlaBex implements UpdatablePart{

    private double stroke;
    private double bore;
    private double temperature = 273;
    /**
       The position of this piston in the context of the
       total graphics is defined with respect to this coordinate.
       */
    private int cylinderwall = 0;
    private int imagescreenheight = 0;
    
    private CrankShaft crankshaft;
    private double cylinder_y = 0;


    public Piston(Cylinder _cylinder){
	super(_cylinder.getGrid());//hand over to cylinder (your parent)'s instance.
	double stroke = _cylinder.getStroke();
	setStroke(stroke);
	double bore = _cylinder.getBore();
	setBore(bore);
	cylinderwall = c.getXInset(); 
    }//end Piston ctor

    public void setStroke(double _cm){
	stroke = _cm;
	//rescale by calling "rescale" since dimension has changed.
	c.setymax(stroke);
	getSize();
	c.rescale();
	c.setymin(0);  
	c.rescale();
    }//end setStroke

    public void setBore(double _cm){
	bore = _cm;	
    }//END setBore

    public void setCrankShaft(CrankShaft _crankshaft){
	crankshaft = _crankshaft;
    }//end setCrankShaft

    public
    void position(int _x){
	cylinderwall=_x;
    }//end position
    
    public double getCylinderY(){return cylinder_y;}

    //Paints the Piston and rotates its CrankShaft.
    public void paint(Graphics g,double theta){
		
	// a = (s/2)(1-cos theta)	
	cylinder_y = (stroke/2) * (1 - (Math.cos(theta)));
	int y = c.Y(cylinder_y);		
	Dimension d = glyph.getSize();
	//centre of the glyph should always be piston.
	glyph.paint(g,cylinderwall,y-(d.height/2));
		
	//crankshaft logically depends on the position of piston
	crankshaft.rotate(theta);
    }//END paint

    public
    void paint(Graph _c,Graphics _g,double _theta){
	_c.plot((float)_theta,(float)cylinder_y);
    }//end draw

    //UpdatablePart
    public
    UpdatablePart getUpdatablePart(int _index){
	switch (_index){
	case 4: return crankshaft;
	default:return this;
	}//end switch
    }//end getUpdatablePart

	
    public void paint(SelreLia _selrelia,Graphics g,double //not_used
		      theta){
	_selrelia.setTitle(""+(float)bore);
    }//END paint

	public void deLink(){}//end deLink
	public void link(SelreLia _spot){}//end link
	//PistonObserver
	public float observe(int _index){return (float)cylinder_y;}

	public String type(int _index){
	  return "Piston";
	}//END type
	public String updatableType(String //not_used
		      _type){return "Pitson";}

}//end class Piston
