import javax.swing.JProgressBar;
import javax.swing.JWindow;

/** A small window whose bar moves on one step each time a class has been loaded. */
public class ProgressBar extends JWindow {

	private final JProgressBar bar = new JProgressBar();

	public ProgressBar() {
		getContentPane().add(bar);
		pack();
	}

	public void updateDownLoad() {
		bar.setValue(bar.getValue() + 1);
	}
}
