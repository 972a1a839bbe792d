package velroRel.engine.dorlabex;

import zalveria.Graph;

import imap.SelreLia;

import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Date;
import java.util.Vector;

import velroRel.engine.ice.DorlaBexWidget;
import velroRel.engine.simcontrol.Updatable;

/**
   Engine describes the top-level part of an automobile engine.
   The Engine holds its Cylinders and a list of other updatable parts.
*/
public
class Engine  extends DorlaBex implements Runnable, UpdatablePart
{
    public Image image;
    public AudioClip sound;

    /**
       The non-Cylinder parts of the Engine.
       Each part is an UpdatablePart that can tell you how to paint itself.
       */
    private Vector parts = new Vector();
    private Vector cylinders = new Vector();
    private int numCylinders = 0;
    private double theta;
    private volatile double rpm = 30;
    private Thread running;
    private DorlaBexWidget component;
    private Vector observers = new Vector();
    
    public
    Engine(DorlaBexWidget _component){
	super(0.0,0.0,10.0,10.0);

	//check to see the correctness of _component?
	component = _component;
	if(component==null)System.exit(1);
    }//end Engine ctor

    public synchronized
    void	setRPM(double _rpm){
	rpm = _rpm;
    }
    /**
       Add a Cylinder.
       The Engine should internally keep a count of
       the number of Cylinders it has. This will help when we want
       to paint a particular Cylinder in the Engine.
       */
    public
    void	addCylinder(Cylinder cylinder){
	cylinders.addElement(cylinder);
	numCylinders++;
    }

    /** Add a non-Cylinder part (such as 
	a Drivetrain).
	*/
    
    public
    void 	add(Updatable _part){
	if(_part instanceof UpdatablePart)parts.addElement(_part);
	else System.err.println("This is not an dorlabex");
    }

    public
    void 	addGas(Gas _gas){
	int numcylinders=cylinders.size();
	for (int i=0;i<numcylinders;i++){
	    Cylinder cylinder=(Cylinder)cylinders.elementAt(i);
	    cylinder.addGas(_gas);
	}//end for
    }
    
    public
    UpdatablePart getUpdatablePart(int _index){
	switch (_index){
	case 0:
	case 1:
	case 2:
	case 3:
	    {
		if (cylinders.size()<=0) return null;
		Cylinder cylinder=(Cylinder)cylinders.elementAt(0);
		return cylinder.getUpdatablePart(_index);
	    }
	default:return this;
	}
    }

    public int
	numCylinders(){
	return cylinders.size();}

    public int
    numParts(){return parts.size();}

    public Vector getAllCylinders(){return cylinders;}

    public Vector getAllUpdatableParts(){return parts;}

    public void setImage(Image _image){
	image = _image;
    }

    public Image getImage(){return image;}

    public UpdatablePart getUpdatablePart(int _cindex,int _uindex){
	Cylinder cylinder=getCylinder(_cindex);
	return cylinder.getUpdatablePart(_uindex);
    }//end getUpdatablePart
    
    public 
    Cylinder getCylinder(int _index){
	Cylinder cylinder=null;
	try{cylinder=
		(Cylinder)cylinders.elementAt(_index);
	}
	catch (Exception e){
	    System.err.println(
			       " Cylinder at index, "+_index+" is currently not available ");
	}//end try/catch
	return cylinder;
    }
    public double getRPM(){return rpm;}

    public void setTheta(double _theta){theta = _theta;}

    public double getTheta(){return theta;}

    public void run(boolean _run){
	if (_run)start();
	else stop();
    }//end run(_run)

    public void setBounds(int x,int y,int w,int h){
	super.setBounds(x, y, w, h);
	int cylinderindex=0;
	for (int i=0;i<numCylinders;i++){
	    DorlaBex cylinder=(DorlaBex)cylinders.elementAt(i);
	    cylinder.setBounds(c.X(cylinderindex), c.Y(c.getymax()), w, h);
	    if (cylinder instanceof Cylinder)cylinderindex++;
	}//end for
    }//end setBounds
    //type-specific utilities
    public
    boolean isRunning(){
	if (running!=null)
	    return running.isAlive();
	else
	    return false;//default
    }

    public void run(){
	double seconds = 0;
	double previousrpm = rpm;
	double previousSec = seconds;
	double currentstroke = previousrpm;
	Date start_time = new Date();

	int w = component.getSize().width;
	int h = component.getSize().height;
	
	while(!Thread.currentThread().isInterrupted()){
	    if (rpm!=previousrpm) {
		double n =  theta/(Math.PI) + 1;
		currentstroke = (float)n%4;
		
		//KLUDGE TO FIX ERROR  
		//Stroke should be exactly where it is right now 1 or 3, not the previous one.
		//reset engine when stroke is in range
		if ( (currentstroke<=1.05 && currentstroke>0.965)
			||   
		     (currentstroke<=3.05 && currentstroke>2.965)) {
	
		    previousrpm = rpm;
		    start_time = new Date();
		    seconds = 0;
		    theta = (rpm/60)*(2*(Math.PI))*seconds;
		    currentstroke = -1;  //set stroke to -1
		}//end if			                    
		else
		    {theta = (previousrpm/60)*(2*(Math.PI))*seconds;}


	    }//end if
	    else
		theta = (rpm/60)*(2*(Math.PI))*seconds;

	    component.setTheta(theta);
	    component.repaint();
	    
	    try {
		Thread.sleep(10);// 1/100 of a second
		Date time_sec = new Date();
	
		previousSec = seconds;
		//Seconds elapsed
		seconds=(time_sec.getTime() - start_time.getTime())*0.001;//time in seconds
	    }//end try
	    catch(InterruptedException e){break;}//end catch
	}//end while
    }//end run

    public void start()
    {
	if (running!=null) stop();
	running=new Thread(this);
	running.start();    
    }

    public void stop()
    {
	if (running!=null && running.isAlive()) running.interrupt();
	running = null;
    }//end stop

    public void reset(){ 
	if(isRunning())stop();
	component.setTheta(0);
	component.repaint();    
    }
    
    public String toString(){return ("Engine");}

    /**@return the type of the object as a string.*/
    public String	type(String _type){
	return toString();
    }//end type()

    public void paint(Graph _c,Graphics _g,double _theta){
	int numParts = parts.size();
	for (int i=0;i<numParts;i++){
	    UpdatablePart part=(UpdatablePart)parts.elementAt(i);
	    part.paint(_c,_g,_theta);
	}//end for
    }
    
    //UpdatableControl
    public void paint(Graphics off,
		      double _theta){
	off.setColor(Color.yellow);
	off.fill3DRect(0,0,100,100,true);//paint the chamber

	off.setColor(Color.black);
	off.clearRect(c.getXi(),c.getYi(),c.getWidth(),c.getHeight());
	off.fillRect(c.getXi(),c.getYi(),c.getWidth(),c.getHeight());

	
	int numCylinders = cylinders.size();
	for (int i=0;i<numCylinders;i++){
	    UpdatablePart cylinder = (UpdatablePart)cylinders.elementAt(i);
	    double dtheta = _theta + Math.PI*4.0 * ((i*1.0)/numCylinders);
	    cylinder.paint(off,dtheta);//varying theta for cylinders
	}//end for

	//draw the other parts, angle in degrees over a 720 degree cycle
	int numParts = parts.size();
	for (int p=0;p<numParts;p++){
	    UpdatablePart part=(UpdatablePart)parts.elementAt(p);
	    part.paint(off,((_theta*(180/Math.PI))%(4*180)));
	}//end for

	/**
	   In order that links are informed when this part gets 
	   repaints, announce to them that they might have to update.
	   */
	int nobservers = observers.size();
	if (nobservers<=0)return;
	for (int i=0;i<nobservers;i++){
	    ASLink link=(ASLink)observers.elementAt(i);
	    link.update();
	}//end for
    }//end paint
    
    public void paint(SelreLia _selrelia,Graphics _g,double //not_used
		      theta){
	_selrelia.setHighLightColor(Color.yellow);
	_selrelia.highlight();
	_selrelia.setTitle(""+(float)rpm);//some output!
    }//end paint
    
    public void deLink(){observers.removeAllElements();}//end deLink

    public void link(SelreLia _selrelia){
	String s_title=_selrelia.getTitle();
	//part1:name
	int  temp_index=s_title.indexOf("cylinder");
	//name of an interior part must begin with the name of its parent.
	if (s_title.indexOf("Engine")<0 || s_title.indexOf("Engine")>4)return;
	if (s_title.indexOf("cylinder")>0){
	    int ci=s_title.indexOf("cylinder");
	    int cylinderindex=0;
	    _selrelia.setTitle(""+s_title.substring(ci));//overwrite, remove Engine part
	    //cylinder[\d]
	    if (s_title.indexOf("cylinder[")>0){
		cylinderindex=(new Integer(s_title.substring(ci+9,s_title.indexOf("]")))).intValue();
	    }//end if
	    UpdatablePart cylinder=(UpdatablePart)cylinders.elementAt(cylinderindex);
	    cylinder.link(_selrelia);
	}
	else //engine
	    if (s_title.indexOf("rpm")>0){
		observers.addElement(new ASLink(_selrelia,this,1));
	    }
	    else if (s_title.indexOf("angle")>0){
		observers.addElement(new ASLink(_selrelia,this,0));
	    }//end if
    }//end link
	    
    /**@return the address index.*/
    public float 	observe(int _address){
	switch (_address){
	case 0:return (float)theta;
	case 1:return (float)rpm;
	}//end switch
	return (float)theta;
    }//end observe(adress)

    /**@return the type of the object as a string.*/
    public String type(int _index){
	return "Engine"+_index;
    }//end type(*)
    
}//end Engine
