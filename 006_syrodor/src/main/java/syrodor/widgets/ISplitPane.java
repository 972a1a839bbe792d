/*
 * A vertical split pane that tries to keep its bottom component at bottomCmpHeight pixels.
 * dividerLoc holds the divider position; setBounds updates it on every resize. ISplitPaneUI
 * updates it through notifyDivderLocationChange when a drag ends, so a later resize starts from
 * the user's chosen position.
 */
package syrodor.widgets;

import java.awt.Component;

import javax.swing.JSplitPane;

/**
 * an extended JSplitPane which retains the bottom of the split area when the
 * splitPane is resized
 */
public class ISplitPane extends JSplitPane {

	/**
	 * Height of the bottom pane when it is first expanded, it is resumed to that
	 * height when the splitpane is resized
	 */
	protected int bottomCmpHeight;
	/**
	 * next location of the dividier
	 */
	protected int dividerLoc;

	/**
	 * After the UI is set, set in our extended metal ui
	 */
	public void updateUI() {
		super.updateUI();
		// This is set after super.updateUI so that ISplitPaneUI replaces whatever the look and
		// feel installed, including after a look-and-feel change.
		setUI(new ISplitPaneUI());
	}

	/**
	 * called when divider location changes to record the location
	 */
	public void notifyDivderLocationChange(int l) {
		dividerLoc = l;
	}

	/**
	 * called when the component is set to the specified bounds
	 */
	public void setBounds(int x, int y, int width, int height) {
		int oldHeight = getHeight();

		int newHeight = height;
		super.setBounds(x, y, width, height);

		// Take bottomCmpHeight as 100. Growing from 80 to 300 crosses the threshold, so the
		// divider goes to 200. Otherwise a change of height moves the divider by the same amount
		// (300 to 350 moves it from 200 to 250), clamped at 0. An unchanged height keeps the
		// divider where it is, dragged or not.
		if (oldHeight < bottomCmpHeight && newHeight >= bottomCmpHeight) {
			dividerLoc = newHeight - bottomCmpHeight;
			setDividerLocation(dividerLoc);
		} else if (newHeight != oldHeight) {
			dividerLoc += (newHeight - oldHeight);
			dividerLoc = (dividerLoc > 0) ? dividerLoc : 0;
			setDividerLocation(dividerLoc);
		} else {
			setDividerLocation(dividerLoc);
		}
	}

	/**
	 * Constructor
	 */
	public ISplitPane(int bottomHeight) {
		super(JSplitPane.VERTICAL_SPLIT, true);
		bottomCmpHeight = bottomHeight;
		setAlignmentX(Component.CENTER_ALIGNMENT);
	}
}
