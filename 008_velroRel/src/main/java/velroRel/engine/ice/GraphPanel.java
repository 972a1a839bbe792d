/*
 * Paints a Graph, and on request draws a list of UpdatablePart glyphs onto it at a crank angle
 * theta. Parts are kept in a fixed array sized at construction and counted by numUpdatables.
 * paint(Graphics, double) draws into an off-screen image when setBounds could create one and then
 * copies it to the panel. Otherwise it draws directly on the panel's Graphics. observe always
 * returns -1, and the SelreLia paint and link do nothing.
 */
package velroRel.engine.ice;

import zalveria.Graph;

import imap.SelreLia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

import velroRel.engine.dorlabex.UpdatablePart;

/** 
 * A GraphPanel is a JPanel that renders a Graph together with
 * its updatable parts.
 */
public class GraphPanel extends JPanel implements UpdatablePart
{
	private String title;
	private Image im;
	private Graphics offg;
	private Graph graph;
	private UpdatablePart[] uglyph;
	private int numUpdatables = 0;

	public GraphPanel(String _graphtype, int _numGlyphs)
	{
		super();
		// Capacity is fixed: adding more than _numGlyphs parts throws
		// ArrayIndexOutOfBoundsException.
		uglyph = new UpdatablePart[_numGlyphs];
		graph = Graph.getGraph(_graphtype, this);
		graph.setxmax(1.5);
		graph.setymax(140);
		graph.rescale();
	}

	public GraphPanel(Graph _graph, int _numGlyphs)
	{
		super();
		uglyph = new UpdatablePart[_numGlyphs];
		graph = _graph;
	}

	public void add(UpdatablePart _uglyph)
	{
		uglyph[numUpdatables] = _uglyph;
		numUpdatables++;
	}

	public void set(Graph _graph)
	{
		graph = _graph;
	}

	public void reset()
	{
		graph.clear();
		repaint();
	}

	public void paint(Graphics g)
	{
		if (graph != null)
			graph.paint(g);
	}

	public void deLink()
	{
	}

	public void paint(Graphics g, double theta)
	{
		Dimension d = getSize();
		Graphics local = getGraphics();

		if (offg != null)
		{
			// setup buffering across multiple objects
			offg.setColor(Color.black);
			// The buffer is cleared to black on each call, so earlier frames do not show through.
			offg.fillRect(0, 0, d.width, d.height);

			paint(graph, offg, theta);

			local.drawImage(im, 0, 0, this);
			local.dispose();
		} 
		else
		{
			// else render directly
			paint(graph, local, theta);
			if (local != null)
				local.dispose();
		}
	}

	public void paint(Graph c, Graphics g, double theta)
	{
		// c.paint(g) runs once after each part's paint call. With three parts it runs three times;
		// with none it never runs.
		for (int i = 0; i < numUpdatables; i++)
		{
			uglyph[i].paint(c, g, theta);
			c.paint(g);
		}
	}

	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x, y, w, h);
		try
		{
			// createImage returns null while the panel is not displayable, which makes getGraphics
			// throw. The catch then sets offg to null, so painting falls back to direct drawing.
			im = createImage(w, h);
			offg = im.getGraphics();
		} catch(Exception e)
		{
			offg = null;
		}

		if (graph != null)
			graph.setBounds(0, 0, w, h);
	}

	public void setGraph(Graph _graph)
	{
		graph = _graph;
	}

	public Graph getGraph()
	{
		return graph;
	}

	public void setGraph(String _graphtype)
	{
		graph = Graph.getGraph(_graphtype, this);
	}

	public void paint(SelreLia spot, Graphics _g, double _theta)
	{
	}

	public void link(SelreLia _spot)
	{
	}

	public float observe(int _index)
	{
		return (float) -1.0;
	}

	public UpdatablePart getUpdatablePart(int _index)
	{
		// Indexes at or past the number of added parts return the panel itself, while negative
		// indexes throw.
		if (_index >= numUpdatables)
			return this;
		return uglyph[_index];
	}

	public String type(int _index)
	{
		return "GraphCanvas";
	}

	public String updatableType(String _string)
	{
		return "updatabletype";
	}
}
