package selbeNex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in a name dialog's field answers it with "Enter".
 */
class NameDialogEnterListener implements ActionListener {
	private final SketchBench.CustomDialog dialog;

	NameDialogEnterListener(SketchBench.CustomDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.optionPane.setValue("Enter");
	}
}
