/*
 * Contract for a positioned, selectable shape that draws through a Graph, hit-tests points and can
 * be moved.
 */
package living.builder;

import zalveria.Graph;

import java.awt.Graphics2D;

public interface ObjectGlyph
{
	public void render(Graphics2D g, Graph m );
	public boolean isWithinBounds( double mx, double my );
	public Object getObject();
	public void setSelected( boolean aSelection );
	public void update( double newX, double newY );
	public double getY();
	public double getX();
}
