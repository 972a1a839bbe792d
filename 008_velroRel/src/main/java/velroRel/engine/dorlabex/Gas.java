package velroRel.engine.dorlabex;

import zalveria.Graph;
import zalveria.RealPoint;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Vector;

/**
   Gas describes the properties of a gas used inside an
   engine. 
*/
public
class Gas extends DorlaBex implements UpdatablePart{

        public Color color;
	
	//Relation names for 'observers'
	public static final double R = 8.20578e-3;//gas constant
	public static final int PRESSURE = 0;
	public static final int TEMPERATURE = 1;
	public static final int VOLUME = 2;		
	public static final int MOLES = 3;	       
	//extra per stroke 
	public static final int P1 = 4;
	public static final int P2 = 5;
	public static final int P3 = 6;		
	public static final int P4 = 7;		
        
	public static final int T1 = 8;	//Temperatures	   
	public static final int T2 = 9;		
	public static final int T3 = 10;	
	public static final int T4 = 11;	
		
	
	public final static int ALPHA = -1;	
	
	private Vector observers = new Vector();

	//array of pressures and temperatures
	private double p[];
	private double t[];

	private double ni = 1.0;//moles
	private double nf = 1.0;//moles
	private double vchamber = 0;
	private double vcylinder = 0;

	private int maxp;//length of the pressure and temperature arrays
	private double alpha = 1.0;	
	
	private double v14 = 0.0;
	private double v23 = 0.0;
		
	private double pressure = 0;
	private double volume = 0;
	private double temperature = 0;
	private double moles = 0;		
	private boolean background = false;
	private int c_inset = 20;//canvas inset
	private boolean increment = false;

	//operates like a flag
	private boolean cyclecomplete = false;
		
public Gas(
		double _vchamber,
		double _vbottom, 
		double _p1,
		double _t1,
		double _dt) {
			background = true;
			//set member variables
			maxp = 4;
			p = new double[maxp];
			t = new double[maxp];					
			//initialize;
			p[0] = _p1;		
			t[0] = _t1;	temperature=_t1;
			v14 = _vbottom;			
			v23 = _vchamber;
			moles=ni;
			p[1] = Math.pow(v14/v23, alpha)*p[0];
			t[1] = (v23/v14)*(p[1]/p[0])*t[0];
			//+/- dt constant.		
			t[2] = t[1] + _dt; //change			
			p[2] = ( (  t[2]/t[1] )  *  ( nf/ni ) )*p[1];
			p[3] = Math.pow(v23/v14, alpha)*p[2];
			t[3] = (v14/v23)*(p[3]/p[2])*t[2];
	}//end Gas ctor

	/* STATIC Gas */
        public Gas(Color _color, double _vb, double _vt, double _p1, double _t1, double _dt, boolean _background){
	  this(_vb, _vt, _p1, _t1, _dt);
	  color = _color;
	  background = _background;
       }//END Gas ctor

	public double getPressure(int _index){
	    if (_index>=maxp)return -1;//not a valid index
	    return p[_index];
	}//END getP
	
	public void setPressure(double _pressure){
	  pressure = _pressure;
	}//END setPressure

	public double getmoles(){
	  return moles;
	}//END getmoles

	public void setmoles(double _moles){
	  moles = _moles;
	}

	public double getPressure(){
	  return pressure;
	}//END getPressure
	
	public void setTemperature(double _temperature){
	  temperature = _temperature;
	}//END setTemperature

	public double getTemperature(){
	  return temperature;
	}

		
	public void setVChamber(double _vmin){
	  vchamber = (_vmin)/1000.0;
	}//END setVchamber

	public void setVolume(double _volume){volume = _volume;}//END setVolume

	public double getVolume(){
	  return volume;
	}

	//Updatable control
	public
	void setT(double _t,int _index){
	    if (_index==T1)t[0]=_t;
	    else if (_index==T2)t[1]=_t;
	    else if (_index==T3)t[2]=_t;
	    else if (_index==T4)t[3]=_t;
	    else temperature=_t;//default
	}//end setT(*)
	public void setP(double _p,int _index){
	    if (_index==P1)p[0]=_p;
	    else if (_index==P2)p[1]=_p;
	    else if (_index==P3)p[2]=_p;
	    else if (_index==P4)p[3]=_p;
	    else pressure=_p;//default			
	}//end setP(*)
	public void setV(double _v,int _index){
	    if (_index==1)v14=_v/1000.0;
	    else v23=_v;//default			
	}//end setV(*)	

	public void setAlpha(double _alpha){
	  alpha = _alpha;
	}//END setAlpha

	public double getAlpha(){
	  return alpha;
	}//END getAlpha

	public void setPressure(double _p,int _index){
	  if (_index>=maxp)return;//not a valid index
	  p[_index] = _p;
	}//END setPressure

	public void calculatePressure(int _stroke){//update

		switch (_stroke){
			case 1:
                          if(increment){
			    cyclecomplete=true;
			    increment=false;
			  }
			  pressure = p[0];
		            break;
			case 2:
			  if(volume <=0) return;
			    pressure = Math.pow(v14/volume, alpha)*p[0];	
			    increment=true;
			    break;
			case 3:
			  if(volume <=0) return;
			  pressure = Math.pow(v23/volume, alpha)*p[2];
			    break;
			case 4:
			    pressure=p[0];
			    break;
			default:
			  break;
		}//end switch

	}//END calculatePressure


	// paints the gas with color
	public void paint(Graphics g, double theta){

		// white ==> blue
		double temp = ((3*Math.PI+theta) % (4*Math.PI));
		double tempp = temp/(4 * Math.PI);
		temp = 255 - (255 * tempp);//255 is max color
		// between 0 and 1
		int gray = (int)temp;
		
		if (gray >= 122.5)
			color = new Color(gray,gray,gray);
		else 
			color = new Color(
				(int)(gray*1.5),
				(int)(gray*1.52),
				255);
	  
		g.setColor(color);
				
		g.fillRect(c.getXi()+c_inset,c.getYi()+c.getHeight()/2,c.getWidth()-c_inset ,c.getHeight());

		//Gas is the last observer
		updateobservers();
	}

public void updateobservers(){
		int nobservers = observers.size();
		if (nobservers==0) return;

		for (int i=0;i<nobservers;i++){
			ASLink link = (ASLink)observers.elementAt(i);
			link.update();
		}//end for 
}//END updateobservers


	public void paint(Graph c,Graphics g,double _theta){
		//clear
		if(cyclecomplete){c.clear(); cyclecomplete=false;}		
		if (background){
		  
		  c.plot(new RealPoint(volume, pressure));
		}//end if
		else c.plot(volume, pressure, color);

		//Gas is the last observer also in case 1.
		int observerssize = observers.size();
		
		for (int i=0;i<observerssize;i++){
			ASLink link = (ASLink)observers.elementAt(i);
			link.update();
		}//end for 

	}//END paint

	public void deLink(){
		observers.removeAllElements();		
	}//END deLink

public void link(SelreLia _spot){
  String stringvalue = _spot.getTitle();
  int temp = stringvalue.indexOf("Staticgas");
  if (temp<0) return;
  
  if (temp>=0){

    if (stringvalue.indexOf("pressure")>0){
      int pvalue = new Integer(
			       stringvalue.substring(
						     stringvalue.indexOf("pressure(")+9,
						     stringvalue.indexOf(')')
						     )).intValue();

      observers.addElement(new ASLink(_spot,this,pvalue-1));
    }//end if
    else if (stringvalue.indexOf("volume")>0){
      int vvalue = new Integer(
			       stringvalue.substring(
						     stringvalue.indexOf("volume(")+7,
						     stringvalue.indexOf(')')
						     )).intValue();
      //re-index
      observers.addElement(new ASLink(_spot,this,vvalue+7));
    }//end else-if	
    else if (stringvalue.indexOf("temperature")>0){
      int tvalue = new Integer(
			       stringvalue.substring(
						     stringvalue.indexOf("temperature(")+12,
						     stringvalue.indexOf(')')
						     )).intValue();
      //re-index
      observers.addElement(new ASLink(_spot,this,(tvalue+3)));
    }//end else-if	
  
  }//end if



}//END link

 public float observe(int _address){
     //re-index
   if (_address>=0 && _address <4)
	   return (float)p[_address];
   else if (_address>=4 && _address <8){
     _address-=4;
     return (float)t[_address];
   }
   else if (_address>=8 && _address <12){
     _address-=8;
     if (_address==1 || _address==2) return (float)v23;
     else if (_address==0 || _address==3) return (float)v14;
     else return -0.9f;
   }
   else if (_address>=12 && _address <14){
     if (_address==12) return (float)ni;
     else return (float)nf;
   }
   else return (float)nf;
 }//END observe


 public void paint(SelreLia _selrelia,Graphics _g,double theta){
}//END paint


/** @return the type of this object as a string. */
public
String type(int _index){
    return "Gas";
}//end type


//UpdatableControl
public UpdatablePart getUpdatablePart(int _index){
    return this;
}//end getUpdatablePart

public String toString(){
	return "Gas" + getTitle();
}//end toString

}//end Gas
