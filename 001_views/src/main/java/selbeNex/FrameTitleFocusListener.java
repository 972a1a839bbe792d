package selbeNex;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.TextEvent;

/**
 * Stores the frame title typed in a focus panel when the field loses the focus.
 */
class FrameTitleFocusListener extends FocusAdapter {
	private final SketchBench.FocusPanel panel;

	FrameTitleFocusListener(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void focusLost(FocusEvent e) {
		panel.textValueChanged(new SketchBench.MyTextEvent(panel.bench, panel.panelLabel, TextEvent.TEXT_VALUE_CHANGED,
				SketchBench.FocusPanel.CONTAINER_TITLE));
	}
}
