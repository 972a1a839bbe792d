package selbeNex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in a name dialog's field answers it with "Enter".
 */
class SketchBenchClosure28 implements ActionListener {
	private final SketchBench.CustomDialog dialog;

	SketchBenchClosure28(SketchBench.CustomDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.optionPane.setValue("Enter");
	}
}
