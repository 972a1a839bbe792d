package selbeNex;

import java.awt.event.TextEvent;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Follows the view name of a focus panel while it is typed.
 */
class ViewNameCaretListener implements CaretListener {
	private final SketchBench.FocusPanel panel;

	ViewNameCaretListener(SketchBench.FocusPanel panel) {
		this.panel = panel;
	}

	public void caretUpdate(CaretEvent e) {
		panel.textValueChanged(new SketchBench.MyTextEvent(panel.bench, panel.viewLabel, TextEvent.TEXT_VALUE_CHANGED,
				SketchBench.FocusPanel.CONTENT_TITLE));
	}
}
