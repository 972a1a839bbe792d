/*
 * Builds a side panel with a fixed sample simulation tree above a key/value table, and gives the
 * same root to the bench's timeline so each child becomes a track. The constructor order matters:
 * buildDefault creates the root, and only then does setRoot pass it on; the other order would pass
 * null. Selecting a tree node only logs the path and the node's class. The table's values are
 * fixed and do not follow the selection.
 */
package selneLio;

import dmodel.GeneralSimulation;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import util.Log;

public class SimulationTreePanel extends JPanel {
	
	// the underlying bench
	private SelneLioBench bench = null;
	private GeneralSimulation g = null;

	public SimulationTreePanel(SelneLioBench bench) {
		this.bench = bench;
		buildDefault();
		setRoot(getTestSimulation());
	}
	
	/**
	 * Returns the root built by buildDefault, or null before it has run.
	 */
	public GeneralSimulation getTestSimulation() {
		return(g);
	}
		
	public void buildDefault() {
		// construct the JTree
		g = new GeneralSimulation("InternalCombustionEngine");
		g.addSimulation(new GeneralSimulation("AutoEngine"));
		g.addSimulation(new GeneralSimulation("Cylinder"));
		g.addSimulation(new GeneralSimulation("CombustionChamber"));
		g.addSimulation(new GeneralSimulation("FuelInjection"));
		g.addSimulation(new GeneralSimulation("Piston"));
		g.addSimulation(new GeneralSimulation("CamShaft"));
		g.addSimulation(new GeneralSimulation("FuelPump"));
		
		JTree tree = new JTree(g);
		tree.addTreeSelectionListener(new SimulationTreeSelectionListener());
		JScrollPane treeScrollPane = new JScrollPane(tree, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		SimulationPropertiesTable simProp = new SimulationPropertiesTable(this);
		JScrollPane propScrollPane = new JScrollPane(simProp, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			
		// the tree and the properties table stacked in one panel
			
		JPanel ll = new JPanel();
		ll.setLayout(new BoxLayout(ll,BoxLayout.Y_AXIS));
		ll.add(treeScrollPane);
		ll.add(propScrollPane);

		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		add(ll);
	}

	class SimulationTreeSelectionListener implements TreeSelectionListener {
		public void valueChanged(TreeSelectionEvent e) {
			Log.living(" simulation tree node : "+e.getNewLeadSelectionPath());
			// The new lead path is null when the selection is cleared, so nothing more is logged
			// then.
			if(e.getNewLeadSelectionPath()!= null) {
				// check the last component
				
				Object curr = e.getNewLeadSelectionPath().getLastPathComponent();
				
				Log.living(" the object is : "+curr.getClass().getName());
			}
		}
	}
	
	/**
	 * The bench's main window must be a SimGraph, since it is cast without a check; its tracks are
	 * replaced by the children of gg.
	 */
	public void setRoot(GeneralSimulation gg) {
		((SimGraph)(bench.getMainWindow())).setRoot(gg);
	}
		
	static class SimulationPropertiesTable extends JPanel {
	
		JTable simuPropTable;
		private final SimulationTreePanel treePanel;

		SimulationPropertiesTable(SimulationTreePanel panel) {
			this.treePanel = panel;
			simuPropTable = new JTable();
			buildTable();
		}

		/**
		 * Properties enumerates keys in hash order, not insertion order, so the row order is not
		 * the order of the put calls. Every value is a non-null string, so both vectors end with
		 * four entries and index i pairs each key with its own value.
		 */
		private void buildTable() {
			Properties prop = new Properties();
			prop.put("Increment:", "1sec");
			prop.put("Running Time:", "30min");
			prop.put("Expression :", "");
			prop.put("Repository:", "default");
			
			Vector rowData = new Vector();
			Vector colData = new Vector();
			
			Enumeration e = prop.propertyNames();
			while(e.hasMoreElements()) {
				Object key = e.nextElement();
				colData.addElement(key);
				Object val = prop.get(key);
				if(val!= null) {
					rowData.addElement(val);
				}
			}
			
			Vector allData = new Vector();
			for(int i = 0; i < colData.size(); i++) {
				Vector row = new Vector();
				row.addElement(colData.elementAt(i));
				row.addElement(rowData.elementAt(i));
				allData.addElement(row);
			}

			Vector title = new Vector();
			title.addElement("key");
			title.addElement("value");
			
			simuPropTable = new JTable(allData,title);
			setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
			add(simuPropTable);
		}
	}

}
