package selbeNex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;

/**
 * Stores the view name typed in a focus panel when the field loses the focus.
 */
class ViewNameFocusListener extends FocusAdapter {
	private final SketchBench.FocusPanel panel;

	ViewNameFocusListener(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void focusLost(FocusEvent e) {
		panel.textValueChanged(new SketchBench.MyTextEvent(panel.bench, panel.viewLabel, TextEvent.TEXT_VALUE_CHANGED,
				SketchBench.FocusPanel.CONTENT_TITLE));
	}
}
