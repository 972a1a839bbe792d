/*
 * Turns a name dialog's option pane value into a result. On "Enter" it stores the typed text and
 * passes a MyTextEvent of the dialog's type to its listener. On any other value, such as the
 * closed option set by NameDialogCloser, it clears the text. Either way it hides the dialog.
 */
package selbeNex;

import java.awt.event.TextEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Ends a name dialog: on "Enter" hands the typed text to the dialog's listener.
 */
class NameDialogAnswerListener implements PropertyChangeListener {
	private final SketchBench.CustomDialog dialog;
	private final JTextField textField;

	NameDialogAnswerListener(SketchBench.CustomDialog dialog, JTextField textField) {
		this.dialog = dialog;
		this.textField = textField;
	}

	public void propertyChange(PropertyChangeEvent e) {
		Object value = dialog.optionPane.getValue();
		// Skips hidden dialogs, other properties and the reset value, which the setValue below
		// fires again.
		if (!dialog.isVisible() || !JOptionPane.VALUE_PROPERTY.equals(e.getPropertyName())
				|| value == JOptionPane.UNINITIALIZED_VALUE)
			return;
		// Resetting lets the same answer fire a property change the next time, since an equal
		// value does not fire.
		dialog.optionPane.setValue(JOptionPane.UNINITIALIZED_VALUE);
		if ("Enter".equals(value)) {
			dialog.typedText = textField.getText();
			if (dialog.listener != null)
				dialog.listener.textValueChanged(new SketchBench.MyTextEvent(dialog.bench, textField,
						TextEvent.TEXT_VALUE_CHANGED, dialog.type));
		} else {
			dialog.typedText = null;
		}
		dialog.setVisible(false);
	}
}
