/*
 * Compound edit that records removing a graph's panel from a SketchBench. Undo adds the graph back
 * and starts a loading thread for it with argument 1. Redo looks up the panel for the graph,
 * clears it and removes it from the bench.
 */
package selbeNex.actions;

import selbeNex.SketchBench;

import java.lang.reflect.Method;

import javax.swing.JPanel;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

import views.ViewBrowser;

import zenvonix.XMGraph;

public class ContentRemoveAction extends CompoundEdit {

    /**
     * Mode values the constructor accepts and keeps in mode.
     */
    public static final int VB = 0;
    public static final int FP = 1;

    private int mode = VB;
    private String name                 = "";
    private SketchBench bench           = null;
    private XMGraph graph		= null;
    public ContentRemoveAction(SketchBench bench, XMGraph graph, int mode, String name) {
	super();
	this.mode = mode;
	this.name = name;
	this.bench = bench;
	this.graph = graph;
    }

    public void undo() throws CannotUndoException {
	super.undo();
	bench.addGraph(graph);
	bench.startGraphLoadingThread(graph, 1);
    }

    public boolean canUndo() {
	return true;
    }

    public boolean canRedo() {
	return true;
    }

    public boolean isSignificant() {
	return true;
    }

    public void redo() throws CannotUndoException {
	super.redo();
	JPanel vb_ = bench.getJPanelAt(graph);
	// A ViewBrowser is cleared through its own clear method. Any other panel is cleared by
	// reflection and then removed.
	if ( vb_!=null && vb_ instanceof ViewBrowser ) {
	    ViewBrowser vieb = (ViewBrowser)vb_;
	    vieb.clear();
	    bench.remove(vieb);
	} else {
	    try {
		// invoke any clear method the panel exposes
		Method[] meths = vb_.getClass().getMethods();
		// Calls every public method whose name is clear in any letter case, so an inherited or
		// overloaded clear is called too.
		for (int i = 0 ; i < meths.length ; i++ ) {
		    if (meths[i].getName().equalsIgnoreCase("clear")) {
			// A null argument array invokes the method with no arguments, so a clear that takes
			// parameters throws. The exception is printed, and the remove call after the loop is
			// then skipped.
			java.lang.Object[] vals = null;
			meths[i].invoke(vb_, vals);
		    }
		}
		bench.remove(vb_);
	    }
	    catch (Exception e) {
		e.printStackTrace();
	    }
	}
    }
}
