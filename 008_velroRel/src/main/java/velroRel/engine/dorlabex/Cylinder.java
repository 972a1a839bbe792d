/*
 * Models the cylinder bore and stroke as the x and y extent of its grid, treated as inches and
 * converted to centimetres for volumes. It lays out a combustion chamber glyph above itself,
 * positions the piston, and on each paint derives the gas volume from the piston position before
 * drawing chamber, glyph and piston. setCombustionChamber has to precede addGas, and setMaxVolume
 * needs piston, chamber and gas already set. link routes titles mentioning gas to the gas and
 * others to a single ASLink for a cylinder attribute.
 */
package velroRel.engine.dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

public class Cylinder extends DorlaBex implements UpdatablePart
{
 public static final int BORE=0;
 public static final int STROKE=1;
 public static final int VBOTTOM=2;
	public static final int VTOP=3;

 private Piston piston;
  private CombustionChamber chamber;
  private Gas gas;
 private boolean reset=false;

 private ASLink observer = null;

 public Cylinder(double _stroke, double _bore, int _cylinderwall, int _cylinderbottom)
 { super(0., 0., _bore, _stroke);
   c.setInset(_cylinderwall, _cylinderbottom);  // a screen allocation for the cylinder wall and bottom
 }



 public void setBounds(int x, int y, int w, int h)
 { Glyph glyph = getGlyph();

   if (glyph != null)
   { int yinitial=0;
     // The chamber is placed at the requested origin and the cylinder starts right below it, at y
     // plus the chamber glyph height.
     if (chamber != null)
	   { chamber.setBounds(x, y, w, h);
		    Dimension d = chamber.size();
   		  yinitial = d.height + y;
 	 	}
		  else yinitial = y;

   	Dimension cylinder_d = glyph.getSize();
    super.setBounds(x,yinitial, cylinder_d.width, cylinder_d.height);
						
		  if (piston != null)
     piston.position(c.getXi()+c.getXInset() );
   }
 	 else super.setBounds(x,y,w, h);
 }

 public void addGas(Gas _gas)
 { if (chamber == null)
   { return; }

   gas = _gas;

   chamber.addGas(_gas);
 }

 public void setPiston(Piston _piston)
 { piston = _piston;

  
   c.rescale();
   int screenymin = c.Y(0.);

   c.Ywc(screenymin);
   Dimension pdimen = piston.getSize();

   c.setymin(0.0);
   c.setYInset(pdimen.height/2);
   c.rescale();
 }

 public Gas getGas()
 {
  if (gas!=null)
  return gas;
  else
  return null;
 }

 public void setCombustionChamber(CombustionChamber _combustion)
 {
   chamber = _combustion;
   gas = chamber.getGas();
   if (glyph != null)
  	  setBounds(c.getXi(), c.getYi(), glyph.size().width, glyph.size().height);
 }

 public double getVolume()
 {	
	 	// outcome in cubic centimeters
  double r_cm = ( (2.54*c.getxmax()) / 2.);
  double stroke_cm = (2.54*c.getymax());
		
  // Example: bore 3 and stroke 3 give r = 3.81 cm, stroke 7.62 cm and about 347.5 cc.
  double cc = Math.PI*Math.pow(r_cm, 2)*stroke_cm;
	 return cc;
 }

 public double minVolume()
 { return chamber.getVolume(); }

	public double maxVolume()
 { return getVolume() + chamber.getVolume(); }

 public void setMaxVolume(double _cc)
 {    
   if (_cc < minVolume())
   {  return;  }

   // Only the swept part sets the stroke: with 500 cc, a 50 cc chamber and bore 3, 450 / (π·3.81²)
   // ≈ 9.87 becomes ymax.
   double cc = _cc - chamber.getVolume();
	  System.out.println(" cc - chamber.cc "+cc);
   if (cc < 0)
   {  return; }

   // computed in cubic centimeters
   double r_cm = (2.54*(c.getxmax()/2.));
   double stroke_cm =  cc / (Math.PI* Math.pow(r_cm, 2));

   c.setymax(stroke_cm);

   piston.setStroke(stroke_cm);
   
   c.setymin(0.0);
   c.rescale();
   int screenymin = c.Y(0.0);

Dimension pdimen = piston.size();

   // The bottom of the world range is raised twice by the piston's pixel height, rescaling after
   // each step so the next conversion uses the new scale.
   c.setymin( c.Ywc(screenymin + pdimen.height));
   c.rescale();

   screenymin = c.Y(c.getymin());
   c.setymin( c.Ywc(screenymin + pdimen.height));
   c.rescale();
   piston.setGrid(c);
   gas.setV(_cc, 1);
 }

 public void setMinVolume(double _cc)		// volume of the combustion chamber
 { chamber.setVolume(_cc); }

 public void setStroke(double _stroke)
 { c.setymax(_stroke); }
 
 public void setBore(double _bore)
 { c.setxmax(_bore);
 }
 public double getCompressionRatio()
 {double cylinder_cc = getVolume();
  double chamber_cc = chamber.getVolume();
  // With 347.5 cc swept and a 50 cc chamber the ratio is 397.5 / 50 ≈ 7.95.
  return (cylinder_cc+chamber_cc) / chamber_cc;
 }
 public double getStroke()
 { return c.getymax(); }
 public double getBore()
 { return c.getxmax(); }

	public void paint(Graphics g, double theta)
 {
  if (chamber != null)
		 chamber.paint(g, theta);

		 if (piston != null)
		 { double cy = piston.getCylinderY();

   // gas volume is the cylinder space above the piston plus the chamber, in litres
   double r_cm = (c.getxmax()*2.54/2.);
   // Height is measured from the piston's y up to the stroke top; the total is divided by 1000 to
   // give litres.
   double h_cm = ((c.getymax()-cy)*2.54);
   double v_cc = Math.PI*Math.pow(r_cm, 2)*h_cm;

   gas.setVolume((v_cc+chamber.getVolume())/1000.);
   }

   glyph.paint(g, c.getXi(), c.getYi() );

   g.setColor(java.awt.Color.white);

   if (observer != null)
		 observer.update();

	if (piston != null)
   piston.paint(g, theta);

  
   g.setColor(java.awt.Color.yellow);
   g.drawLine( c.X (c.getxmin()), c.Y(c.getymin()) + c.getYInset(), c.X(c.getxmax()),
   c.Y(c.getymin()) + c.getYInset());
   g.drawLine( c.X (c.getxmax()), c.Y(c.getymin()) + c.getYInset(), c.X(c.getxmax()),  c.Y(c.getymax()) + c.getYInset());

   g.drawString("Stroke: "+c.getymax(), c.getXi() + c.getWidth() - c.getXInset(), c.getYi() );
   g.drawString("Bore: "+ c.getxmax(), c.getXi() + c.getWidth()/2 - c.getXInset(), c.getYi() + c.getHeight() + 14);
 }

 public void paint(SelreLia _hotspot, Graphics _g, double _theta)
 {
  _hotspot.setTitle(""+(float)gas.getPressure()); 
 }
 public void deLink()
 { observer = null;}

 public void link(SelreLia _spot)
 {
  String title = _spot.getTitle();
  


  // The word must appear after position 0; for the gas case the title becomes the text after it,
  // so "xgaspressure" becomes "pressure" before the gas links the spot.
  if (title.indexOf("gas") > 0)
  { _spot.setTitle(""+title.substring( title.indexOf("gas") + 3));
					gas.link(_spot);
  }
  else if (title.indexOf("width") > 0)
  { observer = new ASLink(_spot, this, Cylinder.BORE);
	 }
  else if (title.indexOf("vbottom") > 0)
   observer = new ASLink(_spot, this, Cylinder.VBOTTOM);
  else if (title.indexOf("vtop") > 0)
   observer = new ASLink(_spot, this, Cylinder.VTOP);
 }

 public float observe(int _address)
 {
  switch (_address)
   {case STROKE: return (float) c.getymax(); 
	 case VBOTTOM: return (float) maxVolume();
		case VTOP: return (float) chamber.getVolume();
    default: return (float) c.getxmax(); 
   }
 }
 
	public void paint(Graph _c, Graphics _g, double _theta)
 { // reset the plot
		 // A call above 530 or below 12 arms the flag if unarmed; a later call below 12 while
		 // armed clears the plot and disarms it.
		 if (_theta > 530 || _theta < 12)
   { if (reset)
     { if (_theta < 530)
       { reset = false;
			  _c.clear();
       }
     }   	
     else reset = true;	  
   }

	  _c.plot(_theta, gas.getPressure(), java.awt.Color.yellow);
 }


 // returns the part that the given attribute index belongs to
 public UpdatablePart getUpdatablePart(int _index)
 { switch (_index)
	{ case PISTON: return piston; 
	  case COMBUSTION_CHAMBER: return chamber; 
   case GAS: return gas;
   case CYLINDER: return this;
    default: return this;
   }
 }
 public String type(int _x)
 { return "Cylinder0"; }
 
	public String toString() { return "Cylinder"; }
 public String type(String _type)
 { return toString();}
}
