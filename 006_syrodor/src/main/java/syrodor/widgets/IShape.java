/*
 * Models an irregular shape as the union of the rectangles in a Vector; the rectangles may
 * overlap. The add methods copy another shape's rectangles, optionally shifted by an offset.
 * addRegion stores the caller's own Rectangle, so translate, which moves rectangles in place, also
 * moves that caller-held object. Bounds, width and height are found by scanning every region.
 * intersects first rejects shapes whose extents cannot meet, then tests every pair of regions.
 */
package syrodor.widgets;

import syrodor.util.Debug;

import java.awt.Rectangle;
import java.util.Vector;

/**
 * An IShape is an irregular shape made up of a set of rectangular regions
 */
public class IShape implements Cloneable {

	private Vector regions = new Vector();

	/**
	 * Each rectangle is copied, so translating the clone leaves this shape's regions where they
	 * are.
	 */
	public Object clone() {
		IShape newShape = new IShape();
		for (int i = 0; i < regions.size(); i++) {
			Rectangle r = (Rectangle) regions.elementAt(i);
			Rectangle newR = new Rectangle(r.x, r.y, r.width, r.height);
			newShape.regions.addElement(newR);
		}
		return newShape;
	}

	/**
	 * Add the specified IShape into this IShape
	 */
	public void add(IShape s) {
		add(s, 0, 0);
	}

	/**
	 * Add the specified IShape into this IShape at the specified offset
	 */
	public void add(IShape s, int x, int y) {
		for (int i = 0; i < s.regions.size(); i++) {
			Rectangle r = (Rectangle) s.regions.elementAt(i);
			Rectangle newR = new Rectangle(r.x, r.y, r.width, r.height);
			// The offset is applied to the copy only, so the source shape's regions never move.
			newR.setLocation(newR.x + x, newR.y + y);
			regions.addElement(newR);
		}
	}

	/**
	 * add a rectangle to the shape, the specified rectangle should not share data
	 * with other shapes
	 */
	public void addRegion(Rectangle r) {
		Debug.iAssert(r != null);
		regions.addElement(r);
	}

	/**
	 * Get the bounds of the Shape
	 */
	public Rectangle getBounds() {
		// Example: regions (2,3,4,5) and (10,1,2,2) give left 2, top 1, right 12 and bottom 8, so
		// the result is (2,1,10,7).
		int left = Integer.MAX_VALUE;
		int top = Integer.MAX_VALUE;
		int right = regions.isEmpty() ? 0 : Integer.MIN_VALUE;
		int bottom = regions.isEmpty() ? 0 : Integer.MIN_VALUE;
		for (int i = 0; i < regions.size(); i++) {
			Rectangle r = (Rectangle) regions.elementAt(i);
			left = (r.x < left) ? r.x : left;
			top = (r.y < top) ? r.y : top;
			int rb = (r.x + r.width);
			right = (rb > right) ? rb : right;
			int rt = (r.y + r.height);
			bottom = (rt > bottom) ? rt : bottom;
		}
		return new Rectangle(left, top, right - left, bottom - top);
	}

	/**
	 * Get the width of the Shape
	 */
	public int getWidth() {
		// This is the distance from x = 0 to the rightmost edge, not the span of the regions. A
		// single region at x 5 with width 3 gives 8. An empty shape gives 0.
		int right = 0;
		for (int i = 0; i < regions.size(); i++) {
			Rectangle r = (Rectangle) regions.elementAt(i);
			int rb = (r.x + r.width);
			right = (rb > right) ? rb : right;
		}
		return right;
	}
	/**
	 * get the height of the Shape
	 */
	public int getHeight() {
		int bottom = 0;
		for (int i = 0; i < regions.size(); i++) {
			Rectangle r = (Rectangle) regions.elementAt(i);
			int rt = (r.y + r.height);
			bottom = (rt > bottom) ? rt : bottom;
		}
		return bottom;
	}

	/**
	 * Return true if the Shape contains the point
	 */
	public boolean contains(int x, int y) {
		for (int i = 0; i < regions.size(); i++) {
			Rectangle r = (Rectangle) regions.elementAt(i);
			// Edges are half-open: for a region (0,0,4,4), the point (4,0) is outside.
			if (x >= r.x
				&& x < (r.x + r.width)
				&& y >= r.y
				&& y < (r.y + r.height)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Move the Shape
	 */
	public void translate(int x, int y) {
		for (int i = 0; i < regions.size(); i++) {
			Rectangle r = (Rectangle) regions.elementAt(i);
			// The stored Rectangle objects are changed in place, not replaced.
			r.setLocation(r.x + x, r.y + y);
		}
	}

	/**
	 * Return a suitable representation for debugging activities
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Rectangle: \n");
		for (int i = 0; i < regions.size(); i++) {
			sb.append("\t" + regions.elementAt(i) + "\n");
		}
		return sb.toString();
	}

	/**
	 * returns true if Shape s intersects the specified IShape
	 */
	public boolean intersects(IShape s) {
		return intersects(s, 0, 0);
	}

	/**
	 * returns true if Shape s intersects the specified IShape when the specified shape
	 * is offset by (x,y)
	 */
	public boolean intersects(IShape s, int x, int y) {
		// This is a quick rejection against both shapes' extents measured from the origin, and it
		// runs before the pairwise loop.
		if (x >= getWidth()
			|| x + s.getWidth() <= 0
			|| y >= getHeight()
			|| y + s.getHeight() <= 0) {
			return false;
		}
		for (int i = 0; i < s.regions.size(); i++) {
			Rectangle r = (Rectangle) s.regions.elementAt(i);
			int r_x = x + r.x;
			int r_y = y + r.y;
			int r_x_w = r_x + r.width;
			int r_y_h = r_y + r.height;
			for (int j = 0; j < regions.size(); j++) {
				Rectangle rr = (Rectangle) regions.elementAt(j);
				// The comparisons are strict, so shapes that only touch do not count as
				// intersecting. Example: r spanning x 0..4 and rr starting at x 4 gives false.
				if (r_x < rr.x + rr.width
					&& r_x_w > rr.x
					&& r_y < rr.y + rr.height
					&& r_y_h > rr.y) {
					return true;
				}
			}
		}
		return false;
	}
}
