/*
 * Listens for mouse presses and releases on a StockroomTree. When the platform flags a popup
 * trigger over a node, it selects that node and shows a popup menu at the click point. Both press
 * and release are checked because platforms differ in which event carries the trigger.
 * getTargetTreePath turns a click into a tree path only if the click falls inside a row's bounds,
 * and createPopup empties the single shared JPopupMenu before each show. The nested listeners act
 * on the tree when invoked; RenameSNode starts in-place editing on the path it was built with.
 */
package syrodor.vlab.stockroom;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

/**
 *
 * A class that is responsible for creating context menu's for a tree.
 *
 *
 */
public class STreeContextMenuProvider extends MouseAdapter {
    
    // The tree that owns the menu
    protected StockroomTree tree;
    
    // The popup menu
    protected JPopupMenu popup;
    
    
    /**
     * Create a new <code>STreeContextMenuProvider</code> object.
     */
    public STreeContextMenuProvider(StockroomTree theTree) {
        // With a null tree, getTargetTreePath never returns a path, so no popup is ever shown.
        tree = theTree;
        // One popup is reused for every click, and createPopup empties it before each show.
        popup = new JPopupMenu("STree Context Menu");
    }
    
    
    /**
     * Shows a context menu for the clicked on node if the press is a popup
     * trigger.
     *
     * @param event The event to respond to.
     */
    public void mousePressed(MouseEvent event) {
        
        // Handle popup triggers on press
	if(event.isPopupTrigger()) {
	    
	    // Highlight the node at the location
	    TreePath path = getTargetTreePath(event);
	    // A null path means the click missed every row, so no menu appears.
	    if(path != null) {
		createPopup(path, event);
	    }
	}
    }
    
    
    /**
     * Shows a context menu for the clicked on node if the release is a popup
     * trigger.
     *
     * @param event The event to respond to.
     */
    public void mouseReleased(MouseEvent event) {

        // Handle popup triggers on release
	if(event.isPopupTrigger()) {
	    
	    // Highlight the node at the location
	    TreePath path = getTargetTreePath(event);
	    if(path != null) {
		// This is handled the same way as on press, so whichever event the platform flags as the
		// trigger opens the menu.
		createPopup(path, event);
	    }
	}
    }
    
    
    /**
     * Getting the closest path might not be the right path based on the location
     * of the click.  Make sure that the click was actually near the path.
     *
     * @param event The event this method should respond to.
     * @return The path that was hit, null if no path was hit.
     */
    protected TreePath getTargetTreePath(MouseEvent event) {
	
	TreePath path = null;
	// A disabled tree yields no path, which suppresses the menu entirely.
	if(tree != null  &&  tree.isEnabled()) {
	    
	    // Highlight the node at the location
	    path = tree.getClosestPathForLocation(event.getX(), event.getY());
	    
	    // If a node wasn't picked, make sure we didn't pick the closest node
	    if(path != null) {
		// getClosestPathForLocation returns the nearest row even for clicks beside a row or below
		// the last one. For example, a click at y=500 under a tree whose rows end at y=100 still
		// returns the last row, so this bounds test discards it.
		Rectangle bounds = tree.getPathBounds(path);
		if(!bounds.contains(event.getPoint())) {
		    path = null;
		}
	    }
	}
	return path;
    }
    
    
    /**
     * Clears the context menu, selects the clicked on node and shows the menu.
     *
     * @param path The path to create the popup for.
     * @param event The event that initiated the popup.
     */
    protected void createPopup(TreePath path, MouseEvent event) {
	
	// Clean the popup
	popup.removeAll();
	
	// Select the node the popup was created for
	tree.setSelectionPath(path);

	// Show the popup
	popup.show(event.getComponent(), event.getX(), event.getY());
    }
    
    
    /**
     * An ActionListener for retrieving the selected node; currently does nothing.
     */
    protected class RetrieveSNode implements ActionListener {
        
	public void actionPerformed(ActionEvent actionE) {
	}
    }
    
    
    /**
     * An ActionListener responsible for starting the renaming of the selected
     * node.
     */
    protected class RenameSNode implements ActionListener {
        
	/**
	 * The path is captured when the listener is created, so the rename targets that node even if
	 * the selection changes later.
	 */
	protected TreePath path;
	
	public RenameSNode(TreePath thePath) {
	    path = thePath;
	}
	
	public void actionPerformed(ActionEvent actionE) {
	    // Starts the tree's cell editor on the captured path. For a StockroomTree, that is the
	    // FileTreeCellEditor it installs.
	    tree.startEditingAtPath(path);
	}
    }
    
    
    /**
     * An ActionListener for creating a new folder; currently does nothing.
     */
    protected class CreateNewFolderSNode implements ActionListener {
	
	public void actionPerformed(ActionEvent actionE) {
	}
    }
    
    
    /**
     * An ActionListener for deleting the selected node; currently does nothing.
     */
    protected class DeleteSNode implements ActionListener {
        
	public void actionPerformed(ActionEvent actionE) {
	}
    }
}
