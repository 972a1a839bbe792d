/*
 * Compound edit that records removing a view browser from a SketchBench. It keeps only the view
 * name, container name and bounds, not the removed object. Undo therefore builds a fresh XMGraph
 * at the saved position and size, links it to the view name, titles it with the container name,
 * adds it and previews it. Redo only updates the CompoundEdit state.
 */
package selbeNex.actions;

import selbeNex.SketchBench;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;

import zenvonix.XMGraph;

public class ViewBrowserRemoveAction extends CompoundEdit {

    private SketchBench parent = null;
    private String viewname = "Unknown";
    private String containername = "Unknown Container";
    /**
     * The constructor copies these from the rectangle; the defaults only hold until then.
     */
    int x=0,y=0,w=10,h=10;

    public ViewBrowserRemoveAction(SketchBench bench, String vn, String cn, Rectangle rect) {
	super();
	parent = bench;
	viewname = vn;
	containername = cn;
	x = rect.x;
	y = rect.y;
	w = rect.width;
	h = rect.height;
    }

    public void undo() throws CannotUndoException {
	super.undo();
	XMGraph g = new XMGraph(x,y);
	g.setSize(new Dimension(w,h));
	g.setViewLink(viewname);
	g.setTitle(containername);
	parent.addGraph(g);
	parent.preview(g);
    }

    public boolean canUndo() {
	return true;
    }
    public String getPresentationName() {
        return "View Browser Removed";
    }
    public String getUndoPresentationName() {
	return "View Browser Removed ";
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
