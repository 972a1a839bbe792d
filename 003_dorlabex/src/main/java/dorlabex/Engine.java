package dorlabex;

import zalveria.Graph;

import ice.DorlaBexWidget;

import imap.SelreLia;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Date;
import java.util.Vector;

import simcontrol.Updatable;

public class Engine extends DorlaBex implements Runnable, UpdatablePart{
  	public Image image;
  	public AudioClip sound;
  	private DorlaBexWidget component;

 	private   Vector parts   = new Vector(),
      		       cylinders = new Vector();
   	private   int   numCylinders = 0;
   	private   double theta;
   	private   volatile double rpm = 30;

    	private  volatile Thread running;

    	private Vector observers = new Vector();

    	public Engine(DorlaBexWidget component){
    		super(0.0, 0.0, 10.0, 10.0);
        	this.component = component;
		if(this.component == null) System.exit(1);
    	}

   
    /** Set the value of RPM */
    public synchronized void setRPM(double rpm){ this.rpm = rpm; }

  /**
   * Add a cylinder to the engine.
   * To link a cylinder use the link method of Cylinder
   */
   
    public void addCylinder(Cylinder cyl){
   	  cylinders.addElement(cyl);
   	  numCylinders++;
    }
 

   /**
   * Add a part (Camshaft or a Valve or anything that can be animated using
   * theta) to the list of parts of the engine.
   * To link it use the link method of this new part
   */
      
     public void add(Updatable p){
    	if(p instanceof UpdatablePart)
    		parts.addElement(p);
    	else
    		System.err.println("This is not an dorlabex");
    }

   /**
   * Add gas to all the cylinders
   */
    
    public void addGas(Gas gas){
   	 	int size = cylinders.size();

   	 	for(int i = 0; i < size; i++)
   	   		((Cylinder)cylinders.elementAt(i)).addGas(gas);
    }
 
   /**
    * Retrieves a part of the engine for the purpose of linking.
    * The values 0 to 3 are passed on to the first cylinder (null if there
    * is no cylinder); any other value returns the engine itself.
    */

    public UpdatablePart getUpdatablePart(int part){
	  	switch(part){
	    	case 0:
	      	case 1:
	      	case 2:
	      	case 3:
				if(cylinders.size() > 0){
		  			Cylinder cyl = (Cylinder)cylinders.elementAt(0);
		  			return cyl.getUpdatablePart(part);
				}
				else return null;
	    }
	    return this;
  	}

    
    public int numCylinders(){ return cylinders.size(); }
    public int numParts(){ return parts.size(); }
   
    public Vector getAllCylinders(){ return cylinders; }
    public Vector getAllUpdatableParts(){ return parts; }
 
    public void setImage(Image image){this.image = image;}
    public Image getImage(){return image;}

   /**
    * Retrieves a part of the given cylinder for the purpose of linking.
    */
  
    public UpdatablePart getUpdatablePart(int type, int cnum){
	  	Cylinder cyl = getCylinder(type);
	  	return cyl.getUpdatablePart(cnum);
    }

   /**
    * Retrieves the cylinder at the given index, or null if there is none
    */

    public Cylinder getCylinder(int type){
  		Cylinder cylinder = null;
  		try{
	    	cylinder = (Cylinder)cylinders.elementAt(type);
		}catch(Exception e){
    		System.err.println(" Cylinder at index, "+type+" is currently not available ");
    	}
    	return cylinder;
    
    }

   /**
    * This methods retrives RPM of the engine
    */
    public double getRPM() { return rpm; }
  
    public void setTheta(double theta){this.theta = theta;}
    
	/**
	   * This methods retrives theta of the engine
	   */
	 public double getTheta() { return theta; }
	   
	  /**
	   * Starts or stops the Engine depending on the
	   * operation specified
	   */
	  public void run(boolean operation){
	   	  if(operation) start();
	   	  else          stop();
	   }
	
    
  /** Orders the Cylinders and parts and other parts of the engine */
   public void setBounds(int x, int y, int width, int height){
      super.setBounds(x, y, width, height);

      int currentIn = 0;
      for(int j = 0; j < numCylinders; j++)
      {
	  DorlaBex a = (DorlaBex)cylinders.elementAt(j);
	  a.setBounds(c.X(currentIn), c.Y(c.getymax()), width, height);
	  if(a instanceof Cylinder)
	     currentIn++;

      }
   }
	    

  /**
   * If the Engine Thread is running this method returns true
   */
   public boolean isRunning(){
    	if(running != null)
	    	return running.isAlive();
	    return false;
    }

  /**
   * Animation loop; a change of RPM only takes effect near a dead centre.
   */
  public void run(){
   		double elapsedTime = 0;
		double startAt = 0;
		double prevRPM = rpm;
    	Date last = new Date();
    	int width = component.getSize().width,
        height = component.getSize().height;
    
		while(running == Thread.currentThread()){
	
	    	if(rpm != prevRPM){
		    	double angle = (float)(theta/Math.PI +1)%4;
		    	if((angle <= 1.05 && angle > .965) || (angle <= 3.05 && angle > 2.965)){
			    	prevRPM = rpm;
			    	last = new Date();
			   		startAt = elapsedTime = 0;
					theta = (rpm/60)*2*Math.PI*elapsedTime;
		    	}
		    	else{ 
                    theta = (prevRPM/60)*2*Math.PI*elapsedTime;
		    	}
	    	}
	    	else theta = (rpm/60)*2*Math.PI*elapsedTime;
	    
	    	component.setTheta(theta);
	    	component.repaint();
				    
	    try{
		    Thread.sleep(10);
		    Date now = new Date();
		    elapsedTime = 0.001*(now.getTime() - last.getTime());
		}catch(InterruptedException e){ return; }
		}
    }
	
  
  /** start the simulation */
    public void start(){
    	if(running != null)
    		stop();

    	running = new Thread(this);
    	running.start();
    }

 /** stops the animation */
    public void stop(){
    	Thread t = running;
    	running = null;
    	if(t != null && t.isAlive()){
            t.interrupt();
            if(t != Thread.currentThread()){
                try{ t.join(); }catch(InterruptedException e){ Thread.currentThread().interrupt(); }
            }
    	}
 
    }
	
 /** resets the engine; Stops the engine and sets the value of theta to 0 */
    public void reset(){
    	if(isRunning())
        	stop();
    	
    	component.setTheta(0);
    	component.repaint();
    
   }

 /** The type of this Object is Engine */
 	 public String toString(){
  		return "Engine";
  	}

  	public String type(String s){ return toString();}
  
	public void paint(Graph g, Graphics gr, double theta)
	{
	   int num = parts.size();
	   for(int i = 0; i < num; i++)
	   {
	       UpdatablePart u = (UpdatablePart)parts.elementAt(i);
	       u.paint(g, gr, theta);
	   }
	}


     public void paint(Graphics gr, double theta){
      //paint the outside of the engine
      gr.setColor(Color.yellow);
      gr.fill3DRect(0, 0, 100, 100, true);
      
      gr.setColor(Color.black);
      gr.clearRect(c.getXi(), c.getYi(), c.getWidth(), c.getHeight());
      gr.fillRect(c.getXi(), c.getYi(), c.getWidth(), c.getHeight());
      
      //paint the cylinders, spread over a full four-stroke cycle
      int num = cylinders.size();

      for(int i = 0; i < num; i++){
	  UpdatablePart th = (UpdatablePart)cylinders.elementAt(i);
	  th.paint(gr, theta+(4*Math.PI)*((double)i/num));
      }

      //paint the Cam Shaft, angle in degrees
      num = parts.size();
      for(int i = 0; i < num; i++){
	  UpdatablePart upart = (UpdatablePart)parts.elementAt(i);
	  upart.paint(gr, theta*57.29577951308232%720);
      }
      
      num = observers.size();
      if(num <= 0) return;
      for(int i = 0; i < num; i++){
	  ASLink l = (ASLink)observers.elementAt(i);
	  l.update();
      }
    }

  public void paint(SelreLia spot, Graphics gr, double theta){
  	spot.setHighLightColor(Color.yellow);
  	spot.highlight();
  	spot.setTitle(""+(float)rpm);

  }
 
  public void deLink() { observers.removeAllElements(); }

  public void link(SelreLia spot)
  {
      String name = spot.getTitle();
      int index = name.indexOf("cylinder");
      int eng = name.indexOf("Engine");
      if(eng >= 0 && eng <= 4)
      {

	  if(name.indexOf("cylinder") > 0)
	  {
		  int current = 0;
		  index = name.indexOf("cylinder");
		  spot.setTitle(""+name.substring(index));
		  if(name.indexOf("cylinder[") > 0)
		      current = new Integer(name.substring(index+"cylinder[".length(), name.indexOf("]"))).intValue();
          UpdatablePart ucylinder = (UpdatablePart)cylinders.elementAt(current);
          ucylinder.link(spot);
	  }
	  else if(name.indexOf("rpm") > 0)
	      observers.addElement(new ASLink(spot, this, 1));
	  else if(name.indexOf("angle") > 0)
	  {
	      observers.addElement(new ASLink(spot, this, 0));
	  }
      }
  }

 public float observe(int what){
  		float rt;
  		switch (what){
  			case 0: rt = (float)theta; break;
  			case 1: rt = (float)rpm; break;
  			default : rt = (float)theta;
  		}
  		return rt;
  	}

  	public String type(int what){ return "Engine"+what;}

}
