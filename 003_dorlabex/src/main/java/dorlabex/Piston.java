/*
 * Draws a piston image at a height derived from the crank angle and passes that angle on to its
 * crankshaft. The constructor takes stroke, bore and the grid's x inset from the cylinder.
 * setCrankShaft must be called before painting, because paint rotates the crankshaft. The last
 * computed height is kept in cylinder_y for plotting and observation.
 */
package dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Dimension;
import java.awt.Graphics;

public class Piston extends DorlaBex implements UpdatablePart{
  private double stroke,
                 bore,
                 temperature = 0 + 273;

  private int cylinderwall = 0;

  private int    imagescreenheight = 0;
  private CrankShaft crankshaft;

  private double cylinder_y = 0;
	
  public Piston(Cylinder cylinder){
    super(cylinder.getGrid());

    setStroke(cylinder.getStroke());
    setBore(cylinder.getBore());

    cylinderwall = c.getXInset();
  }

  public void setStroke(double stroke){
    // Sets ymax to the stroke and ymin to 0, rescaling after each, so the grid spans exactly one
    // stroke.
    this.stroke = stroke;
    this.c.setymax(this.stroke);
    Dimension d = getSize();
    this.c.rescale();
    this.c.setymin(0);
    this.c.rescale();
  }
	
  public void setBore(double bore){
    this.bore = bore;
  }
	
  public void setCrankShaft(CrankShaft a){
    crankshaft = a;
  }

  public void position(int xwrtscreen){
    cylinderwall = xwrtscreen;
  }

  public double getCylinderY(){
    return cylinder_y;
  }

  /** move the piston according to the crank angle */
  public void paint(Graphics gr, double theta){
    // This is 0 at theta 0 and the full stroke at theta π; for example, stroke 10 at π/2 gives 5.
    cylinder_y = (stroke/2)*(1 - Math.cos(theta));
    int y = c.Y(cylinder_y);
    Dimension d = this.glyph.getSize();

    // centre the image on the piston position
    this.glyph.paint(gr, cylinderwall, y - d.height/2);

    crankshaft.rotate(theta);
  }

public void paint(Graph g, Graphics gr, double theta){
g.plot((float)theta, (float)this.cylinder_y);
}

public UpdatablePart getUpdatablePart(int part){
	switch(part){
	// Index 4 yields the crankshaft; any other index returns the piston itself.
	case 4 : return crankshaft; 
	}
	return this;

}

public void paint(SelreLia spot, Graphics gr, double theta){
	spot.setTitle(""+(float)bore);
}

public void deLink() {
}

public void link(SelreLia spot) {
}

public float observe(int what) { return (float)cylinder_y; }

  public String type(int what)
 {return "Piston";}

  public String updatableType(String s){ return "Pitson";}

}
