package syrodor.widgets.desktop;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 *  IDesktopComponent does no rendering so this class is used as a place holder
 *  for UIDesktop column and row offsets.
 */
public class IDFiller extends IDesktopComponent {

	/**
	 * Constructor.
	 */
	public IDFiller(int width, int height) {
		setDimensions(width, height);
	}
	
	public IDFiller(Dimension dim) {
		this(dim.width, dim.height);
	}
	
	/**
	 * No rendering.
	 */
	public void paintComponent(Graphics g) { ; }
}
