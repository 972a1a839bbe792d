/*
 * A named widget that holds a DorlaBex part and a crank angle theta. It outlines itself in magenta
 * and lets the part draw at that angle. Each resize passes the size to the part at origin 0,0, so
 * the part draws in the widget's own coordinates.
 */
package velroRel.engine.ice;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import velroRel.engine.dorlabex.DorlaBex;

public class DorlaBexWidget extends RustedWidget
{
	private DorlaBex part;
	private double theta = 0;

	public DorlaBexWidget(String _name)
	{
		super(_name);
	}

	public DorlaBexWidget(String _name, DorlaBex _part)
	{
		super(_name);
		part = _part;
	}

	public void setTheta(double _theta)
	{
		theta = _theta;
	}

	public void setPart(DorlaBex _part)
	{
		part = _part;
	}

	public void setSize(int width, int height)
	{
		super.setSize(width, height);
		if (part != null)
			part.setBounds(0, 0, width, height);
	}

	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		if (part != null)
		{
			// getSize() is read after super.setBounds, so the part receives the size just applied.
			part.setBounds(0, 0, getSize().width, getSize().height);
		}
	}

	public void paintComponent(Graphics _g)
	{
		Dimension d = getSize();
		_g.setColor(Color.magenta);
		// outer range box
		_g.drawRect(0, 0, d.width, d.height);

		// Without a part only the outline box is drawn.
		if (part == null)
			return;
		part.paint(_g, theta);
	}
}
