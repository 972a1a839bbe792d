/*
 * Compound edit that records removing a panel from a SketchBench. The constructor copies the
 * rectangle's bounds into four ints, so later changes to that rectangle do not affect the edit.
 * Undo adds the panel back and restores those bounds. Redo only updates the CompoundEdit state.
 */
package selbeNex.actions;

import selbeNex.SketchBench;

import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

public class KillPanelAction extends CompoundEdit {
    
    private SketchBench bench = null;
    private JPanel panel = null;
    /**
     * The constructor replaces these defaults; a null rectangle there throws NullPointerException.
     */
    int x=0,y=0,w=10,h=10;
    
    public KillPanelAction(SketchBench bench, JPanel panel, Rectangle rect) {
	super();
	this.bench = bench;
	this.panel = panel;
	x = rect.x;
	y = rect.y;
	w = rect.width;
	h = rect.height;
    }
    
    public void undo() throws CannotUndoException {
	super.undo();
	bench.add(panel);
	panel.setBounds(x,y,w,h);
    }
    
    public boolean canUndo() {
	return true;
    }
    public String getPresentationName() {
        return "Kill Focus Panel";
    }
    public String getUndoPresentationName() {
	return "Kill Focus Panel";
    }
    
    public boolean isSignificant() {
	return true;
    }
    
    public boolean canRedo() {
	return true;
    }
    
    public void redo() throws CannotUndoException {
	super.redo();
    }
}
