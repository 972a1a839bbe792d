/*
 * Builds a row holding OK and Cancel buttons and reports each press to its listeners, passing true
 * for OK and false for Cancel. A listener can only be added through the constructor; the
 * no-argument form leaves the list empty, so button presses then reach no one.
 */
package widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;

public class CloseJPanel extends JPanel {

	private Vector listeners = new Vector();

	public CloseJPanel(CloseJPanelListener pl) {
		listeners.addElement(pl);
		buildPanel();
	}
	public CloseJPanel() {
		buildPanel();
	}

	/**
	 * Calls setAccept(true) on each listener in the order they were added.
	 */
	private void notifyOfOK() {
		for (int i = 0; i < listeners.size(); i++) {
			((CloseJPanelListener) listeners.elementAt(i)).setAccept(true);
		}
	}

	private void notifyOfCancel() {
		for (int i = 0; i < listeners.size(); i++) {
			((CloseJPanelListener) listeners.elementAt(i)).setAccept(false);
		}
	}

	private void buildPanel() {

		JButton ok = new JButton("OK");
		JButton cancel = new JButton("Cancel");

		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				notifyOfOK();
			}
		});
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				notifyOfCancel();
			}
		});
		JPanel p = new JPanel();
		p.add(ok);
		p.add(cancel);

		this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

		this.add(p);

	}
}
