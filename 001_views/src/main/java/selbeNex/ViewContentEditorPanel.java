/*
 * Shows the names of a vector of View objects in a list and, when one is picked, loads that view's
 * "tools" workbench object and shows it in a shared tool panel. setList must be called to fill the
 * list. It keeps the given vector, so a selected row index maps straight back to the View at the
 * same position. The handler replaces everything in the tool panel with the new tool and switches
 * the tabbed pane to that panel. The caller supplies both the tool panel and the tabbed pane, and
 * they are changed in place.
 */
package selbeNex;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import views.View;

import workbench.JWorkBenchTools;

public class ViewContentEditorPanel extends JPanel {

    private JTree tree                  = null;
    private Vector list                 = new Vector();
    private JList jlist                 = new JList();
    private Vector vlist                = new Vector();
    private JPanel toolPanel            = null;
    private JTabbedPane tabbedPane      = null;

    /**
     * Both arguments are stored and used only when a selection loads a tool. The list starts empty
     * until setList supplies views.
     */
    public ViewContentEditorPanel(JPanel toolPane, JTabbedPane tab) {
	Vector l = new Vector();
	tabbedPane = tab;
	toolPanel = toolPane;
	jlist  = new JList(l);
	jlist.addListSelectionListener(new ViewContentListSelectionListener());
	this.jlist.setPreferredSize(new Dimension(80,120));
	this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
	this.add(jlist);
	this.setPreferredSize(new Dimension (100,200));
    }

    /**
     * Every element must be a View or the cast throws ClassCastException. Row i shows the name of
     * element i, which the selection handler relies on to find the View again.
     */
    public void setList(Vector list) {
	vlist = list;
	Vector l = new Vector();
	for (int i = 0 ; i < vlist.size() ; i++) {
	    l.addElement(((View)vlist.elementAt(i)).getName());
	}
	this.jlist.setListData(l);
    }

    class ViewContentListSelectionListener implements ListSelectionListener {
	/**
	 * Runs on each selection change. An index of -1 (nothing selected) or one past the stored
	 * vector ends the handler without touching the tool panel.
	 */
	public void valueChanged(ListSelectionEvent event) {
	    int selectIndex = jlist.getSelectedIndex();
	    if (selectIndex < 0 ||
		selectIndex >= vlist.size()) {
		return;
	    }
	    View vie = (View)vlist.elementAt(selectIndex);
	    if (vie == null) {
		return;
	    } 

	    ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB();
	    try {
		// Only a JWorkBenchTools result is shown; any other object or null leaves the tool panel
		// as it was. Any exception is printed rather than passed on.
		Object o = pdb.getWorkBenchObject(vie,"tools");
		if (o instanceof JWorkBenchTools) {
		    System.out.println(" adding the workbench " + o.getClass().getName());
		    JWorkBenchTools tool = (JWorkBenchTools)o;
		    tool.initializeTools(vie);
		    toolPanel.removeAll();
		    toolPanel.setLayout(new BoxLayout(toolPanel,BoxLayout.Y_AXIS));
		    toolPanel.add(tool);
		    // validate is called after the children are swapped so the panel lays out the new tool
		    // before its tab is selected.
		    toolPanel.validate();
		    tabbedPane.setSelectedComponent(toolPanel);
		} 
	    }
	    catch (Exception e) {
		e.printStackTrace();
	    }
	}

    }

}
