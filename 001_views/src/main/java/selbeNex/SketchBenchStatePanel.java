/*
 * Lists the bench's latest action and settings in a scrolling list. The constructor registers a
 * bench listener, and each event rebuilds the list from scratch, so only the most recent action is
 * shown next to the current mode and background.
 */
package selbeNex;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import widgets.SmallScrollBar;

public final class SketchBenchStatePanel extends JPanel {
	private SketchBench bench = null;
	private final JList list = new JList();

	public SketchBenchStatePanel(SketchBench bench) {
		this.bench = bench;
		Dimension defaultdimension = new Dimension(250, 200);
		setPreferredSize(defaultdimension);
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		JScrollPane pane = SmallScrollBar.createScrollPane(list);
		add(new JLabel("Current Bench State"));
		add(pane);
		bench.addSketchBenchListener(new SketchBenchListener() {
			public void benchAction(SketchBenchAction act) {
				// a bookmark loads on its own thread: the list is updated on the event thread
				javax.swing.SwingUtilities.invokeLater(() -> updateState(act));
			}
		});
	}

	/**
	 * Action code 0 adds an "added:" line and code 3 a "view added: " line, each followed by the
	 * action's parameter; other codes add no action line. The mode line reads "Preview mode on"
	 * only when the event's source bench reports mode 3, otherwise "Edit mode on".
	 */
	protected void updateState(SketchBenchAction act) {
		SketchBench bench = act.getSource();
		Vector statevector = new Vector();
		if (act.getAction() == 0) {
			statevector.addElement(new StringBuffer().append("added:")
					.append(act.getParam()).toString());
		}
		if (act.getAction() == 3) {
			statevector.addElement(new StringBuffer().append("view added: ")
					.append(act.getParam()).toString());
		}
		if (bench.getMode() == 3) {
			statevector.addElement("Preview mode on");
		} else {
			statevector.addElement("Edit mode on");
		}
		statevector.addElement(new StringBuffer().append("background : ")
				.append(bench.getBackgroundColor().toString()).toString());
		list.setListData(statevector);
		list.updateUI();
	}

}
