/*
 * A vertical slider panel. A press or drag turns the mouse y into a value in the grid's y range,
 * stores it as rpm, sends it to the engine and starts the engine if it is not running. setBounds
 * keeps the grid mapped to the panel's pixel size, so the mouse-to-value conversion follows
 * resizing. paintComponent draws either the supplied image or a drawn scale, then a marker and a
 * label at the current value.
 */
package dorlabex;

import zalveria.Grid;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JPanel;

public class Throttle extends JPanel
{
    private Grid c;
    private Image image;
    private double rpm;
    private Engine engine;
    private boolean adjusting = false;

    public Throttle(Engine engine, double width, double height)
    {

	this.engine = engine;
	c = new Grid(0.0, width, 1.0, height);
	// The initial rpm is the width argument. setrpm is bypassed here, so there is no range check
	// and the engine's rpm is left unchanged.
	rpm = width;
	this.setFont(new Font("Times", Font.PLAIN, 9));

	ThrottleMouseListener t =  new ThrottleMouseListener(this);
	this.addMouseListener(t);  
	this.addMouseMotionListener(t);
	
    }
  
    public void setImage(Image image){ this.image = image;}
    public void setBounds(int x, int y, int w, int h){
	super.setBounds(x, y, w, h);
	// Keeps the grid's pixel area equal to the panel, so that Ywc and Y agree with mouse and
	// drawing coordinates.
	c.setBounds(0, 0, w, h);
    }

    static class ThrottleMouseListener extends MouseAdapter implements MouseMotionListener
    {
	int prevx, prevy;
	private final Throttle throttle;

        ThrottleMouseListener(Throttle th)
        {
	    throttle = th;
	    prevx = 0;
	    prevy = 0;
	}

        public void mouseMoved(MouseEvent e) { }

        public void mousePressed(MouseEvent e)
        {
	    int x = e.getX(), y = e.getY();

	    double ycord = throttle.c.Ywc(y);
	    // The bounds are strict: clicks exactly at ymin or ymax, or outside them, are ignored,
	    // though prevx and prevy are still recorded.
	    if(ycord < throttle.c.getymax() && ycord > throttle.c.getymin())
	    {
		throttle.setrpm(ycord);
		if(!throttle.engine.isRunning()) throttle.engine.run(true);
		throttle.repaint();
	    }

	    prevx = x; prevy = y;
        }

        public void mouseDragged(MouseEvent e)
        {
	    int x = e.getX(), y = e.getY();

	    double ycord = throttle.c.Ywc(y);
	    if(ycord < throttle.c.getymax() && ycord > throttle.c.getymin())
	    {
		throttle.setrpm(ycord);
		if(!throttle.engine.isRunning()) throttle.engine.run(true);
		throttle.repaint();
	    }
	    prevx = x; prevy = y;
        }
    }

    public void paintComponent(Graphics gr)
    {
	if(image != null) gr.drawImage(image, 0, 0, this);
	else
	{
	    Dimension d = this.getSize();

	    gr.setColor(Color.black);
	    gr.fillRect(c.getXi(), c.getYi(), d.width-1, d.height-1);

	    gr.setColor(Color.yellow);
	
	    gr.drawString("- Throttle -", c.X(0.3), c.Y(c.getymin())+c.getYInset()-5);

	    gr.drawLine(c.X(0.5), c.Y(c.getymin()), c.X(0.5)  ,  c.Y(c.getymax()));
	    gr.drawString(" RPM ", c.X(0.3)+7, c.Y(c.getymax())-5);
	    gr.drawString(""+(float)c.getymax()+"", c.X(c.getxmin()), c.Y(c.getymax()));
	    gr.drawString(""+(float)c.getymin()+"", c.X(c.getxmin()), c.Y(c.getymin()));
	}

	gr.setColor(Color.blue);
	gr.fillOval(c.X(.5)-10, c.Y(rpm), 20, 3);
	gr.setColor(Color.white);

	gr.drawString(""+(float)rpm+"", c.X(0.55) + 9, c.Y(rpm));

    }

    public void startWith(double rpm)
    {
	setrpm(rpm); 
	if(!engine.isRunning()) engine.run(true);
	this.repaint();
    }
    
    public void killSwitch()
    {
	// Zero is applied only if it lies inside the range, but the engine is stopped either way.
	setrpm(0); engine.run(false);
	this.repaint();
    }

    /** returns the current throttle position */
    public double getrpm(){ return rpm; }

    /** returns true if the value is valid, false otherwise */
    public boolean setrpm(double p)
    {
	// Out-of-range values are rejected without touching rpm or the engine; the ends are inclusive
	// here, unlike in the mouse handlers.
	if(p > c.getymax() || p < c.getymin()) return false;
	rpm = p;
	engine.setRPM(rpm);
	return true;
    }
}
