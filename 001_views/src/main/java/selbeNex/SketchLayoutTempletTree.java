/*
 * Shows the available sketch layouts as a tree and loads the one picked into a bench. The layout
 * list comes from SketchBenchBuilder as Properties, each value becoming a child of the "Layouts"
 * root. Selecting a node resolves it to an XML file under xmlLayoutLocation, clears the bench
 * undoably and builds it from that file; reload rebuilds the children from a fresh list.
 */
package selbeNex;

import selbeNex.xmlio.SketchBenchBuilder;

import java.io.File;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import util.ApplicationContext;

public class SketchLayoutTempletTree extends JTree {
	/**
	 * Built once at class load from the "maps" application property plus "/layouts".
	 */
	public final static String xmlLayoutLocation = (ApplicationContext
			.getProperty("maps")
			+ "/layouts").toString();
	DefaultMutableTreeNode root;

	private SketchBench bench = null;
	private Properties properties = null;

	public SketchLayoutTempletTree(SketchBench bench) throws Exception {
		super(new DefaultMutableTreeNode("Layouts"));
		root = (DefaultMutableTreeNode) getModel().getRoot();
		root.setAllowsChildren(true);
		this.bench = bench;
		properties = SketchBenchBuilder.loadLayoutList();
		if (properties != null) {
			listProperties(properties);
		}
		expandRow(0);
		addTreeSelectionListener(new SketchLayoutTreeSelectionListener());
	}

	private void listProperties(Properties props) {
		// Enumerates the property values, not the keys.
		Enumeration enumeration = props.elements();
		while (enumeration.hasMoreElements()) {
			String key = (String) enumeration.nextElement();
			DefaultMutableTreeNode node = new DefaultMutableTreeNode(key);
			root.add(node);
		}
	}

	public void reload() {
		try {
			properties = SketchBenchBuilder.loadLayoutList();
			root.removeAllChildren();
			if (properties != null) {
				listProperties(properties);
			}
			((javax.swing.tree.DefaultTreeModel) getModel()).reload();
			expandRow(0);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	class SketchLayoutTreeSelectionListener implements TreeSelectionListener {
		public void valueChanged(TreeSelectionEvent e) {
			TreePath path = e.getPath();
			Object selection = path.getLastPathComponent();
			String name = selection.toString();
			if (selection instanceof DefaultMutableTreeNode) {
				DefaultMutableTreeNode selec = (DefaultMutableTreeNode) selection;
				name = selec.getUserObject().toString();
			}
			if (properties != null) {
				String xmlfile = "test.xml";
				// A name containing "xml" after its first character is used directly as the file
				// name, e.g. "plan.xml"; any other name is looked up as a property key, and a key
				// with no entry, such as the root's "Layouts", loads nothing.
				if (name.lastIndexOf("xml") > 0) {
					xmlfile = name;
				} else {
					xmlfile = properties.getProperty(name);
				}
				if (xmlfile != null) {
					bench.clearPanels_Undoable();
					SketchBenchBuilder builder = new SketchBenchBuilder(bench);
					builder
							.load(new File((new StringBuffer().append(
									xmlLayoutLocation).append("/")
									.append(xmlfile)).toString()));
					bench.repaint();
				}
			}
		}
	}
}
