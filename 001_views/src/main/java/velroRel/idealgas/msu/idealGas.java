/*
 * Animates gas particles in a box with walls x1 and x2, drawn as a Swing panel. init builds the
 * Particles, Pressure, Velocity and Volume fields and then calls reset, which builds or reloads a
 * particle2D inside the walls. A background thread started by start ticks every delay ms and
 * passes the elapsed seconds to advanced, which steps the particles and repaints. Dragging a wall
 * resizes the box symmetrically and rescales the pressure text, and releasing the mouse calls
 * reset again.
 */
package velroRel.idealgas.msu;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.MouseInputAdapter;

public class idealGas extends JPanel implements Runnable {

	//Var
	private JTextField nText , pText , vText , sText;
	int offset;
	Dimension area;

	Dimension offDimension;
  	particle2D particles;
	int width;
	int height;
	int width0;

	int x1;
	int x2;
	int ns;
	int N0=50;
	int P0=20;
	double V0=100.0;

	boolean initialized=false;
	Thread animThread;

	//Timing
	long startTime;
	long lastTime;
	long delay;
	long delta;
	boolean running;
	private double time;

	int dragging;
	
/**
 * Falls back to q0 only when getParameter has no value for the name.
 */
String parameter(String name,String q0)
{
	String parameter;
	if((parameter=getParameter(name))==null)
	parameter=q0;
	return parameter;
}

/**
 * Fixed defaults, with names matched ignoring case; any other name, or null, gives null.
 */
public String getParameter(String name)
{
	if(name!=null)
	{
		if(name.equalsIgnoreCase("Number of Particle"))
		return "50";
		else if(name.equalsIgnoreCase("Pressure"))
		return "20";
		else if(name.equalsIgnoreCase("Velocity"))
		return "100";
	}
	return null;
}
public void stop()
{
	running=false;
} 
/**
 * Does nothing until init has set initialized and created the fields. Walls are centred: a
 * 600-wide panel with width 250 gives x1=175 and x2=425.
 */
public void reset(boolean fill)
{
	if(initialized && nText!=null)
	{
	     area=getSize();
	     
	     Graphics g=getGraphics();
	    

	     x1=(area.width-width)/2;
	     x2=x1+width;

	     if(fill)
	     	if(nText!=null)
	    {
	 	    nText.setText(String.valueOf(N0));
	 	    pText.setText(String.valueOf((double)P0*width/width));
	 	    //Create the new velocity field.			
	 	    vText.setText(String.valueOf(V0));
	     }
		try
		{  
	     	int n=getInt(nText);
	     	double v=Double.valueOf(vText.getText());
	     	// A new particle2D is built only when the particle count changed; otherwise setup
	     	// reloads the existing arrays.
	     	if(ns!=n)
			particles=new particle2D(n,getInt(pText),x1,x2,0,height,v);
			else
			particles.setup(getInt(pText),x1,x2,0,height,v);

			ns=n;
		}catch(NumberFormatException e)
		{
		// Any unparsable field falls back to the starting N0, P0 and V0.
		particles=new particle2D(N0,P0,x1,x2,0,height,V0);
		}
		
	clear();
	start();
	}
}
int getInt(JTextField text)
{
	return Integer.parseInt(text.getText());
}

	public void paintComponent(Graphics g)
	{
		// Stores the panel size in width and height, the same fields reset uses for the box.
		Dimension d=getSize();
		width=d.width;
		height=d.height;

		g.setColor(Color.white);
		g.fillRect(0,0,width,height);
		if(particles!=null)
		particles.draw(g);
		
		updateMe(g);

	}

public synchronized boolean mouseUp(Event event,int x,int y)
{
	    
	     // Resumes animation, and rebuilds the particles only if a wall was being dragged.
	     running=true;
	     if(dragging!=0)
	     reset(false);
	     dragging=0;
	     clear();
	return true;
}

public idealGas()
{	
    width=250;
    width0=width;
    N0=50;
    P0=20;
    V0=100;
    setBackground(Color.white);
    delay=50;
    running=true;
    // Routes Swing mouse events to the AWT-style handlers, passing a null Event.
    MouseInputAdapter mouse=new MouseInputAdapter() {
	public void mousePressed(MouseEvent e) { mouseDown(null,e.getX(),e.getY()); }
	public void mouseDragged(MouseEvent e) { mouseDrag(null,e.getX(),e.getY()); }
	public void mouseReleased(MouseEvent e) { mouseUp(null,e.getX(),e.getY()); }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
}
public void updateMe(Graphics g)
{
	     g.setColor(Color.black);
	     g.drawRect(x1,0,width,height);
}

public synchronized void start()
{
	// The thread is created once; later calls only reset the timing base, so the next tick is not
	// measured from a stale time.
	if(animThread==null)
	{
		animThread=new Thread(this);
		animThread.start();
	running=true;
	}
	lastTime=startTime=System.currentTimeMillis();
}
public boolean action(Event event,Object arg)
{
	String label=(String)arg;
	
	// A text field source keeps the typed values, while a Button source refills the defaults
	// first.
	if(event.target instanceof JTextField)
		reset(false);
	else if(event.target instanceof Button)
		reset(true);
	return true;
	
}
public boolean mouseDown(Event event,int x,int y)
{


	running=false;
	// Pauses the animation. A press within 5 px of a wall selects it (-1 for left, +1 for right);
	// otherwise velocity lines are drawn.
	if(Math.abs(x-x1)<5.0)
	dragging=-1;
	else if(Math.abs(x-x2)<5)
	dragging=+1;
	else
	{
	Graphics g=getGraphics();
	particles.drawVelocity(g);
	}
	repaint();
	return true;
}
void clear()
{}
public void run()
{
	Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
	// Fixed-rate loop: startTime advances by delay each pass, so with delay 50 it aims at 20 ticks
	// a second. delta is the real elapsed time. The loop ends on interrupt or once animThread no
	// longer refers to this thread.
	while(Thread.currentThread()==animThread)
	{
	startTime+=delay;
	try
	{
		Thread.sleep(Math.max(0,startTime-System.currentTimeMillis()));
	}
	catch(InterruptedException ie)
	{
	ie.printStackTrace();
	break;
	}
	delta=System.currentTimeMillis()-lastTime;
	lastTime+=delta;
	if(delta>0 && running==true)
	advanced((double)(delta/1000.0));
  }
}
public void setBounds(int x,int y,int width,int height)
{
	super.setBounds(x,y,width,height);
	this.width=width;
	this.height=height;
	
	// Re-centres the walls and reloads the particles whenever the panel is resized.
	reset(false);
}

public static void main(String str[])
{
idealGas gas=new idealGas();
JFrame frame=new JFrame("IdealGas Simulation");
Container pane=frame.getContentPane();
pane.setLayout(new BorderLayout());
pane.add("Center", gas);
frame.pack();
frame.setSize(600,500);
frame.setVisible(true);
// init must come before start so that the fields and particles exist.
gas.init();
gas.start();
}
public void init()
{
	JPanel panel; JPanel panel1;
	panel=new JPanel();
	panel.setLayout(new GridLayout(2,1));
	panel1=new JPanel();

	panel1.add(new JLabel("Particles"));
	nText=new JTextField(parameter("Number of Particle","50"),3);
	panel1.add(nText);
	N0=getInt(nText);
		
	panel1.add(new JLabel("Pressure"));
	pText=new JTextField(parameter("Pressure","20"),3);
	panel1.add(pText);
	P0=getInt(pText);

	panel.add(panel1);

	JPanel panel2=new JPanel();
	panel2.add(new JLabel("Velocity"));
	vText=new JTextField(parameter("Velocity","100."),3);
	panel2.add(vText);
	V0=Double.valueOf(vText.getText());
	
				
	panel2.add(new Label(" Volume "));
	panel2.add(sText=new JTextField("",4));
	panel.add(panel2);
	add(panel);
	revalidate();
	// Enter in any field reaches action with a JTextField target, so reset keeps the typed values.
	for(JTextField t : new JTextField[] {nText,pText,vText})
	t.addActionListener(e -> action(new Event(e.getSource(),Event.ACTION_EVENT,null),null));

	// Must be set before reset, which otherwise returns early.
	initialized=true;
	reset(false);
}

// Advances and display results.

synchronized void advanced(double dt)
{
	// Accumulates time; once it passes 1 s the Volume field is updated and 1 s is removed, keeping
	// the remainder.
	time+=dt;
	//Accumulate time for display particle advanced.
	try
	{
		particles.advanced(dt);
	}catch(ArrayIndexOutOfBoundsException e)
	{
	}
	repaint();
	if(time>1.0)
	{
		sText.setText(String.valueOf(particles.volume()/1000.0));
		time-=1.0;
	}

}
 
public  boolean mouseDrag(Event event, int x, int y)
{
    // Erases the old outline, then moves the opposite wall by the same shift so the box stays
    // centred. Dragging the right wall 25 px outward from width0 250 gives width 300 and pressure
    // 20*250/300 ≈ 16.67.
    if(dragging!=0)
	{
    Graphics g=getGraphics();
	g.setColor(Color.white);
    g.drawRect(x1,0,width,area.height);
    int shift;
	if(dragging==1)
	{
	    shift=x-x2;
	    x1-=shift;
		x2=x;
	}
	else
	{
		shift=x1-x;
		x2+=shift;
		x1=x;

	 }

    width+=2*shift;
    pText.setText(String.valueOf((double)P0*width0/width));
    repaint();
}
return true;
}

}
