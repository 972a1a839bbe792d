/*
 * Undoable edit for clearing a SketchBench. Undo copies the saved original workbench state back
 * onto the bench. Redo clears the bench's panels again, and it also removes every browser from the
 * application browser manager if setRemovedAllBrowsersFromPDM(true) was called.
 */
package selbeNex.actions;

import selbeNex.SketchBench;

import javax.swing.undo.CannotUndoException;

import pdm.usr.PDMApplicationContext;

import workbench.StateEditAction;

public class ClearAllAction extends StateEditAction {

    private SketchBench     bench               = null;
    private boolean         removedAllBPDM      = false;
    
    public ClearAllAction(SketchBench bench) {
	super();
	this.bench = bench;
    }

    public void undo() throws CannotUndoException {
	getOriginalWorkBenchState().copyStateTo(bench); 
    }

    public String toString() {
        return getPresentationName();
    }

    public boolean canUndo() {
	return true;
    }

    public String getPresentationName() {
	return "Clear All";
    }

    public String getUndoPresentationName() {
	return "Clear All";
    }

    public boolean isSignificant() {
	return true;
    }
    public boolean canRedo() {
	return true;
    }

    public void redo() throws CannotUndoException {
	super.redo();
	bench.clearPanels();
	// The flag defaults to false, so browsers stay registered unless the setter was called before
	// redo.
	if (removedAllBPDM ){
	    PDMApplicationContext.getApplicationBrowserManager().removeAllBrowsers();
	}
    }

    public void setRemovedAllBrowsersFromPDM(boolean rem) {
	removedAllBPDM = rem;
    }
}
