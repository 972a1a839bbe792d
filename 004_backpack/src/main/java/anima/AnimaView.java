package anima;

import java.awt.Graphics;
import java.io.Serializable;

import zalveria.Grid;
import zalveria.RealPoint;

/**
 * An object drawn on a SpriteBench: it sits at a location in the bench's
 * world coordinates, can be highlighted, faded (alpha 0 hides it) and locked.
 */
public interface AnimaView extends Serializable {

	String getName();

	void setHighlight(boolean highlight);

	float getAlpha();

	void setAlpha(float alpha);

	boolean getLocked();

	/** the size in world units */
	RealPoint getSize();

	/** the world location of the upper left corner */
	RealPoint getAbsoluteLocation();

	void setAbsoluteLocation(RealPoint location);

	/** the grid that maps the view's world coordinates to the screen */
	void updateGrid(Grid grid, boolean keepSize);

	void paint(Graphics g);

	/** true when the screen point lies on the view */
	boolean isHot(int x, int y);
}
