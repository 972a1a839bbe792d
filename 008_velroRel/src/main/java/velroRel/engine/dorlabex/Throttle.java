/*
 * Lets the user set the engine's RPM by pressing or dragging vertically on a panel, and shows the
 * current value as a blue bar with its number. The field rpm is the shared state: the mouse
 * listener, startWith and setrpm write it and pass it on to the Engine, and paintComponent reads
 * it. Every write through setrpm is range-checked. The panel paints either a supplied image or a
 * drawn scale with its min and max labels, then the bar.
 */
package velroRel.engine.dorlabex;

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

	private double rpm;// crankshaft revolutions per minute

	private Engine engine;

	private boolean adjusting = false;

	public Throttle(Engine _engine, double minrpm, double maxrpm)
	{
		engine = _engine;
		// the origin is set at 0 -  and 1 - wc as units along x and y axis
		// these units are for the grid points width and height for screen 
		// real values greater than 1 and less then 0 are scrolled.
		c = new Grid(0, minrpm, 1, maxrpm);
		// rpm starts at minrpm, the low end of the range given to Grid, so the bar first appears
		// at that value.
		rpm = minrpm;
		setFont(new Font("Times", Font.PLAIN, 9));

		// One listener object handles both presses and drags. It must be registered as a motion
		// listener too, or mouseDragged would never be called.
		ThrottleMouseListener mouseListener = new ThrottleMouseListener(this);
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseListener);
	}

	public void setImage(Image _image)
	{
		image = _image;
	}

	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x, y, w, h);
		// c gets the panel's own width and height at origin 0,0 rather than x and y, because
		// painting and mouse events use panel-local coordinates.
		c.setBounds(0, 0, w, h);
	}

	public void paintComponent(Graphics og)
	{
		// A supplied image replaces the whole drawn scale, but the bar and its value below are
		// drawn in both cases.
		if (image != null)
		{
			og.drawImage(image, 0, 0, this);
		} 
		else
		{
			Dimension d = getSize();
			og.setColor(Color.black);
			og.fillRect(c.getXi(), c.getYi(), d.width - 1, d.height - 1);
			og.setColor(Color.yellow);
			og.drawString("- Throttle -", c.X(0.3), 
					c.Y(c.getymin()) + c.getYInset() - 5);
			og.drawLine(c.X(0.5), c.Y(c.getymin()), c.X(0.5), 
					c.Y(c.getymax()));
			og.drawString(" RPM ", c.X(0.3) + 7, c.Y(c.getymax()) - 5);
			og.drawString("" + (float) c.getymax() + "", c.X(c.getxmin()), 
					c.Y(c.getymax()));
			og.drawString("" + (float) c.getymin() + "", c.X(c.getxmin()), 
					c.Y(c.getymin()));
		}

		// draw the throttle bar
		og.setColor(Color.blue);
		// The bar is a 20 by 3 oval centred on c.X(0.5), hence the -10, with its top at c.Y(rpm).
		og.fillOval(c.X(0.5) - 10, c.Y(rpm), 20, 3);

		og.setColor(Color.white);
		// render throttle value 
		og.drawString("" + (float) rpm + "", c.X(0.55) + 9, c.Y(rpm));
	} // end paint component

	/**
	 * The result of setrpm is not checked here. An out-of-range value leaves rpm unchanged, but
	 * the engine is still started and the panel repainted.
	 */
	public void startWith(double _value)
	{
		setrpm(_value);
		if (!engine.isRunning())
			engine.run(true);
		repaint();
	}

	/**
	 * Sets 0 directly instead of going through setrpm, so it applies even if 0 is outside the
	 * range. The engine receives the zero RPM before it is stopped.
	 */
	public void killSwitch()
	{
		rpm = 0;
		engine.setRPM(rpm);
		engine.run(false);
		repaint();
	}

	static class ThrottleMouseListener extends MouseAdapter implements MouseMotionListener
	{
		int prevx, prevy;

		private final Throttle throttle;

		ThrottleMouseListener(Throttle throttle)
		{
			super();
			this.throttle = throttle;
			prevx = 0;
			prevy = 0;
		}

		public void mousePressed(MouseEvent _event)
		{
			int _x = _event.getX();
			int _y = _event.getY();
			// The strict comparisons ignore a press landing exactly on the min or max value,
			// although setrpm itself accepts both ends. Only an accepted value starts a stopped
			// engine.
			double testvalue = throttle.c.Ywc(_y);
			if (testvalue < throttle.c.getymax()
					&& testvalue > throttle.c.getymin())
			{
				throttle.setrpm(testvalue);
				if (!throttle.engine.isRunning())
					throttle.engine.run(true);
				throttle.repaint();
			}

			prevx = _x;
			prevy = _y;
		}

		/**
		 * Repeats the press logic on every drag event, so the value follows the pointer while the
		 * button is held.
		 */
		public void mouseDragged(MouseEvent _event)
		{
			int _x = _event.getX();
			int _y = _event.getY();
			double testvalue = throttle.c.Ywc(_y);
			if (testvalue < throttle.c.getymax()
					&& testvalue > throttle.c.getymin())
			{
				throttle.setrpm(testvalue);
				if (!throttle.engine.isRunning())
					throttle.engine.run(true);
				throttle.repaint();
			}
			prevx = _x;
			prevy = _y;
		}

		public void mouseMoved(MouseEvent _event)
		{
		}
	}

	public double getrpm()
	{
		return rpm;
	}

	public boolean setrpm(double _rpm)
	{
		// Returns false and changes nothing when _rpm is outside getymin() to getymax(); both end
		// values are accepted.
		if (_rpm > c.getymax() || _rpm < c.getymin())
			return false;

		rpm = _rpm;

		engine.setRPM(rpm);
		return true;
	}
}
