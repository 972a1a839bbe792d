/*
 * Pairs a Swing panel with the rectangle it occupies; both are stored as given and returned
 * without copying.
 */
package app;

import java.awt.Rectangle;

import javax.swing.JPanel;

public class ComponentLeaf
{
	private JPanel panel = null;
	private Rectangle bounds = null;
	
	public ComponentLeaf(Rectangle bounds, JPanel panel)
	{
		this.panel = panel;
		this.bounds = bounds;
	}
	
	public Rectangle getBounds()
	{
		return bounds;
	}
	
	public JPanel getPanel()
	{
		return panel;
	}
}
