package selbeNex;

import java.awt.event.TextEvent;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Follows the frame title of a focus panel while it is typed.
 */
class FrameTitleCaretListener implements CaretListener {
	private final SketchBench.FocusPanel panel;

	FrameTitleCaretListener(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void caretUpdate(CaretEvent e) {
		panel.textValueChanged(new SketchBench.MyTextEvent(panel.bench, panel.panelLabel, TextEvent.TEXT_VALUE_CHANGED,
				SketchBench.FocusPanel.CONTAINER_TITLE));
	}
}
