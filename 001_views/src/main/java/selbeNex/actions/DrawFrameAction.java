/*
 * Undoable edit for adding a graph to a SketchBench. Undo removes the graph, and redo adds the
 * same graph object back. canUndo, canRedo and isSignificant all return true.
 */
package selbeNex.actions;

import selbeNex.SketchBench;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotUndoException;

import zenvonix.XMGraph;

public class DrawFrameAction extends AbstractUndoableEdit {
    private SketchBench bench = null;
    private XMGraph graph = null;

    public DrawFrameAction(SketchBench bench, XMGraph inputGraph) {
	super();
	this.bench = bench;
	graph = inputGraph;
    }

    public void undo() throws CannotUndoException {
	super.undo();
	bench.removeGraph(graph);
    }

    public void redo() throws CannotUndoException {
	super.redo();
	bench.addGraph(graph);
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
}
