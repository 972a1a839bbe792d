package dorlabex;

import zalveria.Graph;
import zalveria.RealPoint;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

public class Gas extends DorlaBex implements UpdatablePart
{
  public final static double R 	= 0.00820578;
  public final static int PRESSURE 	= 0,
  			  TEMPERATURE 	= 1,
  			  VOLUME 	= 2,
                          MOLES		= 3,
                          P1 		= 4,
                          P2 		= 5,
                          P3 		= 6,
                          P4 		= 7,
                          T1 		= 8,
                          T2 		= 9,
                          T3 		= 10,
                          T4 		= 11,
                          ALPHA          = -1;


  public Color color;
  private Vector observers = new Vector();

  private double p[];

  private double t[];

  private double    ni 		= 1, // initial moles of the gas
		    nf 		= 1, // Final moles of the gas
		    vchamber 	= 0,
		    vcylinder 	= 0;

  private int	   maxp;

  private double alpha = 1, // Expansion constant
		 v14 = 0,
		 v23 = 0,
		 pressure= 0,
		 volume= 0,
		 temperature = 0,
		 moles = 0;

  private boolean increment 	 = false,
		  cyclecomplete = false,
		  background = false;

  private int inset = 20;



  public Gas(double   initialV,
	 double   final_V,
	 double   pin,
	 double   tin,
	 double  deltaT)
  {
      //create the two arrays equal to the number of timing events
      this.background = true;
      maxp = 4;
      p = new double[maxp];
      t = new double[maxp];

      //temperature is known after a known event; here, in the beginning
      p[0] = pin;
      t[0] = tin;
      temperature = tin;

      //based on the event, the volume changes; this is known as well;
      v14 = final_V;
      v23 = initialV;

      moles = ni; //assume no gas leakage or addition

      double ra = v14/v23;
      p[1] = Math.pow(ra, alpha)*p[0];

      //Temperature is easily calculated
      t[1] = (v23/v14)*(p[1]/p[0])*t[0];
      //let deltaT = t3 - t2

      t[2] = t[1] + deltaT;
      p[2] = t[2]/t[1]*((nf)/ni)*p[1];

      p[3] = Math.pow((v23/v14), alpha)*p[2];
      t[3] = (v14/v23)*(p[3]/p[2])*t[2];

  }

  public Gas(Color c,
	     double   initialV,
	     double   final_V,
             double   pin,
	     double   tin,
	     double  deltaT,
	     boolean background)
  {
      this(initialV, final_V, pin, tin, deltaT);
      this.color = c;
      this.background = background;
  }

  /** return the pressure associated with the event */
  public double  getPressure(int  event){
	  if(event >= maxp) return -1;
	  return  p[event];
  }


  /** set the intermediate pressure */
  public void setPressure(double pressure)  {  this.pressure = pressure; }

  /** get the number of moles */
  public double  getmoles(){ return moles; }

  /** set the number of moles */
  public void setmoles(double moles)  {  this.moles = moles; }

  /** get the automatically calculated intermediate pressure */
  public double  getPressure(){ return pressure;}


  /** Temperature */
  public void setTemperature(double  temperature) {  this.temperature = temperature; }

  /** Temperature */
  public double  getTemperature() {  return  temperature; }

  /** volume of the intake chamber */
  public void setVChamber(double vin){
	  this.vchamber = vin/1000;
  }

  /** set the intermediate volume */
  public void setVolume(double volume) {  this.volume = volume; }

  /** get the intermediate volume */
  public double  getVolume() {  return  volume; }

  public void  setT(double val, int event){
	  if(event == T1){
	  	t[0] = val;
	  	return;
	  }
	  if(event == T2){
	  	t[1] = val;
	  	return;
	  }
	  if(event == T3){
	  	t[2] = val;
	  	return;
	  }
	  if(event == T4){
	  	t[3] = val;
	  	return;
	  }
	  temperature = val;
  }


  public void setP(double val, int event){
	  if(event == this.P1){
	  	p[0] = val;
	  	return;
	  }
	  if(event == this.P2){
	  	p[1] = val;
	  	return;
	  }
	  if(event == this.P3){
	  	p[2] = val;
	  	return;
	  }
	  if(event == this.P4){
	  	p[3] = val;
	  	return;
	  }
	  pressure = val;
  }

  public void setV(double val, int event){
	  if(event == 1){
	  	v14 = val/1000;
	  	return;
	  }
	  v23 = val/1000;
  }

  /** set the expansion time constant */
  public void setAlpha(double alpha){
	  this.alpha = alpha;
  }

  /** get the expansion time constant */
    public double  getAlpha() { return alpha; }

  /** set the pressure at event */
  public void setPressure(double pin, int event){
	  if(event >= maxp) return;
	  p[event] = pin;
  }

  /** assign the pressure at event */
  public void calculatePressure(int  event)
  {
	  double r;
	  switch (event){
	  case 1:

		 if (increment){
		 	cyclecomplete = true;
		 	increment = false;
		 }

		 pressure = p[0];
	         break;
	case 2:
		if(volume <= 0) return;
		 r = v14/volume;
		 pressure = Math.pow(r, alpha)*p[0];
	         increment = true;
		 break;
	case 3:
		if(volume <= 0) return;
		 r = v23/volume;
		 pressure = Math.pow(r, alpha)*p[2];
	         break;
	case 4:
		pressure = p[0];
	        break;
	}
  }
/** draw the gas that fills up the cylinder */
	public void paint(Graphics gr, double theta){
	int t = (int)(        255 - 255*(((9.42477796076938  + theta)%
              (12.566370614359172 ))/(12.566370614359172))    );
	if(t >= 122.5) color = new Color( t, t, t    );
	else	       color = new Color( (int)(1.5*t), (int)(1.52 *t), 255   );
	gr.setColor(color);
	gr.fillRect(c.getXi() + inset, c.getYi() + c.getHeight()/2, c.getWidth()-inset, c.getHeight());
        updateobservers();
	}


	public void updateobservers(){
		int size  = observers.size();
		for(int i = 0; i < size; i++){
			ASLink o = (ASLink)observers.elementAt(i);
			o.update();
		}
	}

  /** paint this object onto a graph */

   public void paint(Graph graph,
             Graphics gr,
             double theta)
   {
    if(this.cyclecomplete) {graph.clear(); cyclecomplete = false;}
    if(background) graph.plot(new RealPoint(volume, pressure));
    else	   graph.plot(volume, pressure, color);
    int size = observers.size();
    for(int i = 0; i < size; i++){
	    ASLink o = (ASLink)observers.elementAt(i);
	    o.update();
    }
    }

  public String toString() {return "Gas"+getTitle();}

  public String type(int s) {return "Gas";}

 public UpdatablePart getUpdatablePart(int part){ return this;}

  public void paint(SelreLia spot, Graphics gr, double theta) {

  }

  public void deLink() {
  	observers.removeAllElements();

  }

  public void link(SelreLia spot) {
  	String title = spot.getTitle();
  	int item = title.indexOf("Staticgas");
  	if(item < 0) return;
      if(item >= 0){
          int which;
          if(title.indexOf("pressure") > 0){
        	  which = new Integer(title.substring(title.indexOf("pressure(")+"pressure(".length(), title.indexOf(')'))).intValue();
        	  observers.addElement(new ASLink(spot, this, which-1));
          }
          else if(title.indexOf("volume") > 0){
        	  which = new Integer(title.substring(title.indexOf("volume(")+"volume(".length(), title.indexOf(')'))).intValue();
        	  observers.addElement(new ASLink(spot, this, which+7));
          }
          else if(title.indexOf("temperature") > 0){
        	  which = new Integer(title.substring(title.indexOf("temperature(")+"temperature(".length(), title.indexOf(')'))).intValue();
        	  observers.addElement(new ASLink(spot, this, which+3));
          }
      }
  }
  
  public float observe(int what)
  {
	float g = 0;
	if(what >= 0 && what < 4) // pre - set pressures
	    g = (float)p[what];
	else if(what >= 4 && what < 8) // pre - set temperatures
	    g = (float)t[what-4];
	else if(what >= 8 && what < 12) // pre - set volumes
	    {
		if(what-8 == 1 || what-8 == 2) g = (float)v23;
		else if(what-8 == 0 || what-8 == 3) g = (float)v14;
		else g = -.9f;
	    }
	else if(what >= 12 && what < 14) // initial and final moles
	    {
		if(what == 12) g = (float)ni;
		else g = (float)nf;
	    }
	else g = (float)nf;

	return g;
  }

}
