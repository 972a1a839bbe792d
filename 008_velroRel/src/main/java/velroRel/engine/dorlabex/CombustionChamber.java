/*
 * Draws the combustion chamber and tracks which stroke of the cycle the crank angle falls in. Each
 * paint call derives the stroke from theta, has the gas recompute pressure for it, labels the
 * stroke, draws the glyph frame for it and then updates every ASLink registered through link().
 * The gas must be set with addGas before painting, since paint, observe and the plot read it
 * without a null check. The grid spans the cylinder bore horizontally and the chamber volume
 * vertically.
 */
package velroRel.engine.dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

public class CombustionChamber extends DorlaBex implements UpdatablePart
{
 public static final int PRESSURE=0;
 public static final int VOLUME=1;
 /**
  * Index 2 is unused; observe() treats VOLUME and any other index except PRESSURE and STROKE as
  * the volume.
  */
 public static final int STROKE=3;

 private Cylinder cylinder;
 private Vector observers = new Vector();
 private Gas gas;

 private int currentstroke = 0;	
 private int numStrokes = 1;
	private double volume_cc;

 public CombustionChamber(Cylinder _cylinder, int _numStrokes, double _volume_cc)
 { super(0.,0., _cylinder.getBore(), _volume_cc);
	volume_cc = _volume_cc;
	cylinder = _cylinder;
	numStrokes = _numStrokes;
 }

	public double getVolume() { return volume_cc; }
	public void setVolume(double _volume_cc) { volume_cc=_volume_cc; }

 public void addGas(Gas _gas)
 { gas = _gas; 
	// The gas gets this chamber's own Grid, so it draws in the chamber's coordinates.
	gas.setGrid(getGrid());
 }
	
	public Gas getGas() { return gas; }

 public void setStroke(int _stroke)
 { currentstroke = _stroke; }

 public void setBounds(int x, int y, int w, int h)
 { if (glyph != null)
	{ Dimension cylinder_d = glyph.size();
	 super.setBounds(x, y, cylinder_d.width, cylinder_d.height);
	}
	else
	 super.setBounds(x,y,w, h); 
 }

 public void paint(Graphics g, double _theta) 
 { gas.paint(g, _theta);
	double n = _theta/Math.PI + 1;
	// The cast applies before the modulo. For theta = 2.5π and four strokes, n = 3.5, (int) n = 3,
	// so currentstroke = 3 and the label reads Stroke 4 Exhaust; theta = 0 gives currentstroke 1.
	currentstroke = (int) n % numStrokes;
	g.setColor(java.awt.Color.yellow);
	int strokestring = currentstroke + 1;
	gas.calculatePressure(strokestring);
	if (strokestring == 1)
	 g.drawString("Stroke "+strokestring+" Intake", c.getXi(), c.getYi()-10);
	else if (strokestring==2)	
	 g.drawString("Stroke "+strokestring+" Compression ", c.getXi(), c.getYi()-10);
	else if (strokestring==3)	
	 g.drawString("Stroke "+strokestring+" Power-Stroke", c.getXi(), c.getYi()-10);
	else g.drawString("Stroke "+strokestring+" Exhaust", c.getXi(), c.getYi()-10);
	if (glyph != null)
   glyph.paint(g, (int) currentstroke, c.getXi(), c.getYi());

	if (observers.size() > 0)
  { int numobservers = observers.size();
   for (int i=0;i<numobservers;i++)
   {ASLink link = (ASLink) observers.elementAt(i);
		link.update();
   }
  }
 }
 public void paint(SelreLia _spot, Graphics g, double _theta)
 {
  int strokestring = currentstroke + 1;
    _spot.setTitle(""+(float)strokestring);
 }

 public void paint(Graph _c, Graphics _g, double _theta)
 { _g.setColor(Color.yellow);
   _g.drawRect(_c.getXI(), _c.getYI(), _c.getWidth(), _c.getHeight());
   _g.drawString("Combustion Chamber Plot", _c.getXI()+10, _c.getYI() );
 	_c.plot( (int) currentstroke, gas.getPressure());
 }
 public void deLink()
 { observers.removeAllElements(); }

 public void link(SelreLia _spot) 
 { 
  String spottitle = _spot.getTitle();

  // Only the first matching word counts; a title containing none of them adds no link.
  if ( spottitle.indexOf("pressure") >= 0)
		observers.addElement( new ASLink(_spot, this, CombustionChamber.PRESSURE) );
	else if (spottitle.indexOf("volume") >= 0)
  observers.addElement( new ASLink(_spot, this, CombustionChamber.VOLUME) );
 	else if (spottitle.indexOf("stroke") >= 0)
  observers.addElement( new ASLink(_spot, this, CombustionChamber.STROKE) );
 }

 public UpdatablePart getUpdatablePart(int _index)
 { switch(_index)
	{case 0: return cylinder; 
	 case 3: return gas; 
	 default: return this;
	}
 }

 public String type(int _i)
 { return ""+toString()+_i; 
 }

 public String updatableType(String _type)
 { return "CombustionChamber";
 }
 public float observe(int _index)
 { switch(_index)
	{case PRESSURE: return (float) gas.getPressure(); 
	 case STROKE: return currentstroke; 
	 default: return (float) volume_cc;
	}
 }


}
