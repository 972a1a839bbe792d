/*
 * A vertical box holding a title bar followed by a fixed 3-pixel gap; content added later goes
 * below them. An etched outer border wraps an empty inner border of 2 pixels on the top and left
 * and 3 on the bottom and right.
 */
package syrodor.widgets;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * consruct a components with a title bar on top of of it
 */
public class ITitledPane extends JPanel {

	private static final int BORDER_WIDTH = 2;
	private static final int GAP_WIDTH = 3;

	protected ITitleBar titleBar;
	protected Border paneBorder;
	protected Box.Filler gap;

	/**
	 * Constructor, no title
	 */
	public ITitledPane() {
		this("");
	}

	/**
	 * Constructor, a border around the pane of BORDER_WIDTH standard pixels, then etched
	 * 
	 */
	public ITitledPane(String txt) {
		titleBar = new ITitleBar(txt);
		titleBar.setAlignmentX(Component.CENTER_ALIGNMENT);
		// The gap is always GAP_WIDTH tall and may stretch horizontally up to 32767.
		gap =
			new Box.Filler(
				new Dimension(0, GAP_WIDTH),
				new Dimension(0, GAP_WIDTH),
				new Dimension(32767, GAP_WIDTH));

		setBorder(
			BorderFactory.createCompoundBorder(
				BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(
					BORDER_WIDTH,
					BORDER_WIDTH,
					BORDER_WIDTH + 1,
					BORDER_WIDTH + 1)));
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(titleBar);
		add(gap);
		// A zero minimum size lets enclosing layouts shrink the pane completely.
		setMinimumSize(new Dimension(0, 0));
	}
}
