/*
 * Shows the workbench state stack as an Action History list and restores states into the
 * SketchBench. A listener on the shared state manager reloads the list whenever a state is added
 * or removed or all are cleared. It also copies the active state into the bench when the manager
 * reports one. Double-clicking an entry copies that state into the bench and refreshes the list.
 */
package selbeNex;

import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;

import pdm.usr.PDMApplicationContext;

import widgets.SmallScrollBar;

import workbench.ApplicationStateManager;
import workbench.ApplicationStateManagerEvent;
import workbench.ApplicationStateManagerListener;
import workbench.WorkBenchState;

/*
 * Panel for various state of the container
 */

public class UserActionStackPanel extends JPanel {

	/**
	 * Initialized with the field, before the constructor body runs, so buildForStateObjects can
	 * register on it.
	 */
	ApplicationStateManager stateManager = PDMApplicationContext
			.getWorkBenchStateManager();
	JList list = null;
	SketchBench bench = null;

	public UserActionStackPanel(SketchBench bench) {
		this.bench = bench;
		buildForStateObjects();
	}

	/**
	 * Build the panel showing the various State
	 * 
	 */
	private void buildForStateObjects() {

		stateManager.addApplicationStateManagerListener(new ApplicationStateManagerListener() {
			public void stateAdded(ApplicationStateManagerEvent event) {
				updateList();
			}

			public void stateRemoved(ApplicationStateManagerEvent event) {
				updateList();
			}

			public void allStatesCleared(ApplicationStateManagerEvent event) {
				updateList();
			}

			public void setActiveWorkBenchState(WorkBenchState current) {
				current.copyStateTo(bench);
			}
		});

		JLabel label = new JLabel("Action History");
		list = new JList(stateManager.getStateStack());
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setPreferredSize(new Dimension(250, 350));
		add(label);
		add(SmallScrollBar.createScrollPane(list));
		list.setFixedCellWidth(200);
		// double click restores the chosen state
		MouseAdapter listener = new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					// locationToIndex gives the nearest row, or -1 for an empty list; if getState
					// returns null the click does nothing.
					int index = list.locationToIndex(e.getPoint());
					WorkBenchState state = stateManager.getState(index);
					if (state == null)
						return;
					state.copyStateTo(bench);
					updateList();

				}
			}
		};
		list.addMouseListener(listener);
	}

	 protected void updateList() {
		 list.setListData(stateManager.getStateStack());
		list.updateUI();
	}

	
}
