/*
 * Shows the properties of the frame selected on a sketch bench. It registers itself as the bench's
 * graph listener; updateGraph moves the selected flag from the old graph to the new one and fills
 * the property list with a single adapter wrapping that graph and the bench, while a null graph
 * only empties the list.
 */
package selbeNex;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

import util.ApplicationConstants;

import widgets.PropertyPanelList;

import zenvonix.GraphListener;
import zenvonix.XMGraph;

public class SketchInfoPanel extends JPanel implements GraphListener {
	private XMGraph selected = null;
	private SketchBench bench = null;
	private XMGraph mainGraph = null;
	private JColorChooser backgroundChooser = null;
	private PropertyPanelList propertypanel = null;
	/**
	 * Static, so every info panel shares and overwrites the same one-element list.
	 */
	private static Vector objects = new Vector();

	static int index = 0;

	public SketchInfoPanel(SketchBench bench) {
		JPanel propertic = new JPanel();
		mainGraph = bench.getMainWindow();
		mainGraph.paintGrid(true); // put the grid in view at the beginning
		setFont(ApplicationConstants.SmallFont);
		this.bench = bench;
		this.bench.setGraphListener(this);
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		panel.add(new JLabel("Selected Frame Values: "));
		propertypanel = new PropertyPanelList(new Dimension(130, 200));
		panel.add(propertypanel);
		Dimension defaultdimension = new Dimension(130, 200);
		setPreferredSize(defaultdimension);
		add(panel);
		setDoubleBuffered(true);
	}

	public void updateGraph(XMGraph graph) {
		// With null the list is emptied, but the previous graph keeps its selected flag and stays
		// in selected.
		if (graph == null) {
			Vector v = new Vector();
			propertypanel.updateTable(v);
			return;
		}
		if (selected != null) {
			selected.setSelected(false);
		}
		selected = graph;
		if (selected != null) {
			selected.setSelected(true);
		}
		objects.removeAllElements();
		SketchXMGraphAdapter adapter = new SketchXMGraphAdapter(selected, bench);
		objects.addElement(adapter);
		propertypanel.updateTable(objects);
		repaintBench();
	}

	public XMGraph getSelectedGraph() {
		return selected;
	}

	/**
	 * Needs an earlier non-null updateGraph, since selected is used here without a null check.
	 */
	public void updateSelected() {
		selected.setSelected(true);
		repaintBench();
	}

	public void repaintBench() {
		bench.repaint();
	}

}
