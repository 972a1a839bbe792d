/*
 * Snapshots a SketchBench so it can be put back later. Construction copies the bench's background,
 * project location, grid setting and mode, deep-copies the main window and each panel, and flags
 * the panels the bench reports as holding content. copytoSketchBench clears the bench, reapplies
 * the settings and re-adds fresh copies of the saved panels, loading the flagged ones.
 */
package selbeNex;

import java.awt.Color;
import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

import pdm.usr.PDMApplicationContext;

import util.ApplicationConstants;
import util.ApplicationResources;

import workbench.IUserWorkBench;
import workbench.WorkBenchState;

import zenvonix.XMGraph;

public class SketchBenchState implements WorkBenchState, Serializable {
	private Color backgroundColor = Color.white;
	private Vector savedPanels = new Vector();
	private String projectDirectory = ".";
	private boolean gridSet = true;
	private int mode = SketchManager.VIEW;
	private XMGraph mainGraph = null;
	private String name = ":";
	private SketchBench bench = null;

	public SketchBenchState(String name, SketchBench bench) {
		buildState(bench);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}

	/**
	 * Snapshots the bench as it is now, named "Current-" plus the formatted time; this state
	 * itself is left untouched.
	 */
	public WorkBenchState getCurrentState() {
		Date dt = new Date();
		String dateformat = ApplicationConstants.formatter.format(dt);
		String name = "Current-" + dateformat;
		WorkBenchState state = new SketchBenchState(name, bench);
		return state;
	}

	private void buildState(SketchBench b) {
		bench = b;
		backgroundColor = b.getBackgroundColor();
		projectDirectory = b.getProjectLocation();
		gridSet = b.getGridSetting();
		mode = b.getMode();
		try {
			// On a failed copy the error is printed and mainGraph stays null, so a restore keeps
			// the bench's existing main window.
			mainGraph = (XMGraph) ApplicationResources.deepCopy(b
					.getMainWindow());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		Vector panels = b.getPanels();
		for (int i = 0; i < panels.size(); i++) {
			XMGraph panel = (XMGraph) panels.elementAt(i);
			try {
				XMGraph gr = (XMGraph) ApplicationResources.deepCopy(panel);
				// The content check is made on the copy; a panel whose copy fails is printed and
				// left out of the snapshot.
				if (b.containsContent(gr)) {
					savedPanels.addElement(new SketchBenchPanelObject(gr, true));
				} else {
					savedPanels
							.addElement(new SketchBenchPanelObject(gr, false));
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	public void copyStateTo(IUserWorkBench iuserbench) {
		if (iuserbench instanceof SketchBench) {
			SketchBench bench = (SketchBench) iuserbench;
			copytoSketchBench(bench);
		}
	}

	public void copytoSketchBench(SketchBench bench) {
		bench.clearPanels();
		bench.setBackground(backgroundColor);
		// Restoring also resets the application-wide project database location, not only the
		// bench.
		PDMApplicationContext.setCurrentUserProjectDB(projectDirectory);
		bench.setGridVisible(gridSet);
		bench.setBackground(backgroundColor);
		if (mainGraph != null) {
			mainGraph.setParent(bench);
			bench.setMainWindow(mainGraph);
		}
		// Each saved graph is copied again before being added, so the graphs in savedPanels never
		// reach the bench and the state can be restored more than once; the main graph above is
		// handed over as the stored instance.
		for (int i = 0; i < savedPanels.size(); i++) {
			SketchBenchPanelObject saved = (SketchBenchPanelObject) savedPanels
					.elementAt(i);
			XMGraph panel;
			try {
				panel = (XMGraph) ApplicationResources.deepCopy(saved
						.getGraph());
			} catch (Exception ex) {
				ex.printStackTrace();
				continue;
			}
			panel.setParent(bench);
			bench.addGraph(panel);
			if (saved.containsContent()) {
				bench.load(panel);
			}
		}
	}

	class SketchBenchPanelObject {
		private XMGraph graph = null;
		private boolean loaded = false;

		SketchBenchPanelObject(XMGraph g, boolean b) {
			graph = g;
			loaded = b;
		}

		boolean containsContent() {
			return loaded;
		}

		public XMGraph getGraph() {
			return graph;
		}

	}
}
