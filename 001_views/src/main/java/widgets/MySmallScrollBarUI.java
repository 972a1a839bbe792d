/*
 * Scroll bar look that paints the track as a flat fill in the lightrose colour and the thumb as a
 * raised gray 3D box, drawing no thumb when it is empty or the bar is disabled.
 */
package widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class MySmallScrollBarUI
	extends BasicScrollBarUI {

	Color color = new Color(169, 31, 93);
	final Color lightrose = new Color(90, 98, 120);
	final Color lgray = new Color(105, 120, 141);

	public MySmallScrollBarUI() {
		super();
	}

	public MySmallScrollBarUI(int flag) {
		super();
		orientation = flag;
	}

	private int orientation = 0;

	protected Color trackColor() {
		return color;
	}

	/**
	 * Fills from 0,0 across the track width and 100 pixels past its height.
	 */
	protected void paintTrack(Graphics g, JComponent c, Rectangle r) {
		int depth = r.width;
		int height = r.height;
		g.setColor(lightrose);
		g.fillRect(0, 0, depth, height + 100);
	}

	protected void paintThumb(Graphics g, JComponent c, Rectangle r) {

		// Guard for disabled scrollbars.
		if (r.isEmpty() || !scrollbar.isEnabled()) {
			return;
		}
		int depth = r.width;
		int height = r.height;
		// Translating to the thumb origin lets the box be drawn at 0,0.
		g.translate(r.x, r.y);
		g.setColor(Color.gray);
		g.fill3DRect(0, 0, depth, height, true);
	}

}
