/*
 * A leaf that also holds a list of children, starting with an empty rectangle; getLayout always
 * returns null.
 */
package app;

import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;

public class ComponentNode extends ComponentLeaf
{
	private Vector leafs = new Vector();

	public ComponentNode(JPanel panel)
	{
		super(new Rectangle(), panel);
	}

	public String getLayout()
	{
		return null;
	}
	
	public Vector getLeafs()
	{
		return leafs;
	}
}
