/*
 * A Metal split pane UI that removes the split pane's border and gives the divider an empty
 * 1-pixel border. When a drag ends, it reports the final divider position to an ISplitPane.
 */
package syrodor.widgets;

import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.border.Border;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalSplitPaneUI;

/**
 * a customised splitpane ui which gets rid of the divider border
 */
public class ISplitPaneUI extends MetalSplitPaneUI {

	protected void finishDraggingTo(int location) {
		super.finishDraggingTo(location);
		// Recording the dragged position lets ISplitPane.setBounds shift the divider from there,
		// rather than from an older value.
		if (splitPane instanceof ISplitPane) {
			((ISplitPane)splitPane).notifyDivderLocationChange(location);
		}
	}

	/**
	 * create the UI for the specified component
	 */
	public static ComponentUI createUI(JComponent x) {
		return new ISplitPaneUI();
	}

	/**
	 * Install the standard defaults and then remove the border on the divider
	 */
	protected void installDefaults() {
		super.installDefaults();
		LookAndFeel.uninstallBorder(splitPane);
		try {
			// the divider class is not known here, so find its setBorder method reflectively
			Method[] methods = divider.getClass().getMethods();
			for (int i = 0; i < methods.length; i++) {
				Method next = methods[i];
				// Only the first public method named setBorder is invoked.
				if (next.getName().equals("setBorder")) {
					Border b = IBorderFactory.createEmptyBorder(1, 1, 1, 1);
					next.invoke(divider, new Object[] {b});
					break;
				}
			}
		} catch (Exception x) {
			// Any reflective failure is ignored, and the divider keeps the border the look and
			// feel gave it.
			;
		}
	}
}
