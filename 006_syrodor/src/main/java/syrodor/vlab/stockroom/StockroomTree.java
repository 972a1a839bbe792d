/*
 * Shows the stockroom as a file tree and turns a selected item into something on the lab
 * Workspace. Enter, a double click on a selected row, or a drag released over the workspace all
 * run the same RetrieveAction, which reads the first selected AbstractFile. A type starting with
 * "solution" adds a clone of its Solution to a workbench page, found or created. A type starting
 * with "file" opens its URL in an HTMLPage, or switches to one already showing it.
 * selectionChanged keeps the action's enabled state and label in step with the selection, and
 * unmountAll resets both.
 */
package syrodor.vlab.stockroom;

import syrodor.chemistry.Solution;
import syrodor.realm.filesystem.AbstractFile;
import syrodor.realm.filesystem.views.FileTreeCellEditor;
import syrodor.realm.filesystem.views.TreeView;
import syrodor.util.StringUtils;
import syrodor.vlab.browser.HTMLPage;
import syrodor.vlab.workbench.WorkbenchPage;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.widgets.IAction;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.IMessageDialog;
import syrodor.widgets.IUtilities;
import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;
import syrodor.workbench.Workbench;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 *
 * A class for displaying and interacting with a Stockroom tree.
 *
 *
 */
public class StockroomTree extends TreeView implements SelectionListener {
  
  /**
   * Creates a new instance of StockroomTree.
   * 
   * @param labWorkspace A reference to the lab workspace, used to add objects
   * to the workspace.
   */
  public StockroomTree( Workspace labWorkspace ) {
    
    // Leaves three pixels of empty space above the first row.
    setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
    
    workspace = labWorkspace;
    
    // Add the renderers
    SFileNodeRenderer renderer = new SFileNodeRenderer();
    FileTreeCellEditor editor = new FileTreeCellEditor(this, renderer);
    setCellRenderer(renderer);
    setCellEditor(editor);

    // Add the return listener
    KeyStroke k = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
    // Enter fires RETRIEVE_ACTION only while the tree has focus. The field is already set at this
    // point, because field initializers run before the constructor body.
    registerKeyboardAction(RETRIEVE_ACTION, "Retrieve", k, WHEN_FOCUSED);
    
    // Listen to our selection events so we can enable/disable menu items
    addSelectionListener(this);

    // Add the double click listener...
    addMouseListener(new DoubleClickAdapter(this));
    
    // ...and add the DnD listener.
    DNDAdapter drag = new DNDAdapter(this);
    // The adapter is registered as both a motion and a mouse listener because it needs drag events
    // to start a drag and the release event to finish it.
    addMouseMotionListener(drag);
    addMouseListener(drag);
  }
  
  
  /**
   * @see syrodor.widgets.event.SelectionListener#selectionPending(syrodor.widgets.event.SelectionEvent)
   */
  public void selectionPending(SelectionEvent se) {
    // Ignore this event
  }  


  /**
   * @see syrodor.widgets.event.SelectionListener#selectionChanged(syrodor.widgets.event.SelectionEvent)
   */
  public void selectionChanged(SelectionEvent se) {

    // The selection must be a Vector of AbstractFile, and only its first element decides the
    // action's state.
    Vector selected = (Vector)se.getSelected();
    // An empty selection leaves the action's state and label as they were.
    if(selected.size() > 0) {

      AbstractFile file = (AbstractFile)selected.elementAt(0);
      String type = file.getType();
      if(type.startsWith("solution") ||
         type.startsWith("file")) {

         // Tags are stripped from the name before it goes into the label. For example, a file
         // named Acid gives the label Retrieve "Acid".
         String fileName = StringUtils.removeTags(file.getName());
      
         // Change the name of the retrieve action
         RETRIEVE_ACTION.setEnabled(true);
         RETRIEVE_ACTION.setName("Retrieve \"" + fileName + "\"");
      }
      else {

         // Change the name of the retrieve action
         RETRIEVE_ACTION.setEnabled(false);
         // Folders and other types cannot be retrieved, so the action is disabled and its label
         // reset.
         RETRIEVE_ACTION.setName("Retrieve");
      }
    }
  }  
  
  
  /**
   * @see syrodor.realm.filesystem.views.TreeView#unmountAll()
   */
  public void unmountAll() {
    
    // Change the name/state of the retrieve action
    RETRIEVE_ACTION.setEnabled(false);
    RETRIEVE_ACTION.setName("Retrieve");
    
    // The action is reset first so that no label or enabled state refers to a file that is no
    // longer mounted.
    super.unmountAll();
  }  
  
  
  /**
   * An action for retrieving files from the Stockroom.  Adds objects to the workspace.
   */
  public static class RetrieveAction extends IAction {
    
    private final StockroomTree tree;
    
    public RetrieveAction( StockroomTree theTree ) {
      
      super("Retrieve");
      tree = theTree;
      // The action starts disabled, and selectionChanged enables it once a retrievable file is
      // selected.
      setEnabled(false);
    }
    
    
    /**
     * Adds the first item in the selection set to the workspace, so long as it
     * is of a file type that should be added.
     * 
     * @param ae The action event.
     */
    public void actionPerformed( ActionEvent ae ) {
      
      // If the tree is disabled, don't do anything
      if(!tree.isEnabled()) {
        // A disabled tree blocks retrieval from every trigger: Enter, double click or drop.
        return;
      }
      
      // Put up a wait cursor
      IInternalFrame f = IUtilities.getTopmostFrame(tree);
      // The busy state is set only when the tree sits inside an IInternalFrame, and each normal
      // return below clears it again.
      if(f != null) {
        f.setBusy(true);
      }
      
      // Get the selected files
      Vector selected = (Vector)tree.getSelected();
      // With nothing selected, the busy state is cleared before leaving.
      if(selected.size() == 0) {
        if(f != null) {
          f.setBusy(false);
        }
        return;
      }
      
      AbstractFile file = (AbstractFile)selected.elementAt(0);
      String type = file.getType();
      
      // If it's a solution type, add it to a workbench...
      if(type.startsWith("solution")) {

        // Solution files carry a Solution as their data.
        Solution s = (Solution)file.getData();

        // Get the currently selected workspace page.
        WorkspacePage current = tree.workspace.getSelectedPage();

        // If it isn't a workbench page...
        Workbench workbench = null;
        // The current page is used if it is a workbench. Otherwise the first workbench page in
        // page order is brought to the front and used.
        if(!(current instanceof WorkbenchPage)) {

          // Look for a workbench.
          for(int i=0; i<tree.workspace.getPageCount(); i++) {

            current = tree.workspace.getPage(i);
            if(current instanceof WorkbenchPage) {

              // Get the workbench, bring it to the front and quit looking.
              WorkbenchPage wbp = (WorkbenchPage)current;
              workbench = wbp.getWorkbench();
              tree.workspace.setCurrentPage(i);
              break;
            }
          }
        }

        // If the current page was a workbench...
        else {

          // Grab the workbench off the page that was current.
          WorkbenchPage wbp = (WorkbenchPage)current;
          workbench = wbp.getWorkbench();
        }

        // if a workbench was not found...create one
        if(workbench == null) {

          // Create a new workbench for the user
          tree.workspace.createWorkbench(true);
          // Takes the last page as the new workbench, relying on createWorkbench appending it. For
          // example, with three pages beforehand, the new one is at index 3.
          int index = tree.workspace.getPageCount() - 1;
          WorkspacePage page = tree.workspace.getPage(index);
          workbench = ((WorkbenchPage)page).getWorkbench();
        }

        // Now add a clone of the solution to the workbench.
        workbench.add((Solution)s.clone());
      }
      
      // If it's a file type...
      else if(type.startsWith("file")) {
          
        // Get the URL of the file.
        String url = (String)file.getData();

        // See if we already have a browser pointed at this URL
        boolean found = false;
        // Reuses a browser page whose URL string exactly equals the file's data, switching to the
        // first such page instead of opening another.
        for(int i=0; i<tree.workspace.getPageCount(); i++) {
          WorkspacePage current = tree.workspace.getPage(i);
          if(current instanceof HTMLPage) {
            HTMLPage hp = (HTMLPage)current;
            if(hp.getURL().equals(url)) {
              tree.workspace.setCurrentPage(i);
              found = true;
              break;
            }
          }
        }
        
        // If one was not found...create it
        if(!found) {
          // Any exception while building or adding the page is reported in a message dialog on the
          // frame, when there is one, and its stack trace is printed.
          try {
            HTMLPage hp = new HTMLPage(url, tree.workspace);
            tree.workspace.addPage(hp);
            // The page just added is the last one, so its index is the page count minus one.
            tree.workspace.setCurrentPage(tree.workspace.getPageCount() - 1);
          }

          // Something went wrong
          catch(Exception e) {
            String m = "Could not load the specified file!\n\n" +
              "Please contact your instructor if the problem persists.";
            String t = "Error";
            if(f != null) {
              f.add(new IMessageDialog(m, t), true);
            }
            e.printStackTrace();
          }
        }
      }
      
      // Take the wait cursor off
      if(f != null) {
        f.setBusy(false);
      }
    }
  }
  
  
  /**
   * An action for storing items on the workspace into the Stockroom.
   */
  public static class StoreAction extends IAction {
    
    private final StockroomTree tree;
    
    public StoreAction( StockroomTree theTree ) {
      
      super("Store");
      tree = theTree;
      setEnabled(false);
    }
    
    
    /**
     * Not implemented; always throws a RuntimeException.
     * 
     * @param ae The action event.
     */
    public void actionPerformed( ActionEvent ae ) {
      
      throw new RuntimeException("Feature not implemented yet!");
    }
  }
  
  
  // Actions
  public RetrieveAction RETRIEVE_ACTION = new RetrieveAction(this);
  /**
   * Each tree creates its own pair of actions, and each action holds a reference back to that
   * tree.
   */
  public StoreAction STORE_ACTION = new StoreAction(this);
  
  // Vars
  private Workspace workspace;
  
    
  /**
   * An inner class that handles a double click on a selected row by running the
   * retrieve action.
   */
  protected static class DoubleClickAdapter extends MouseAdapter {
      
    private final StockroomTree tree;
      
    public DoubleClickAdapter( StockroomTree theTree ) {
      
      tree = theTree;
    }

    public void mouseClicked(MouseEvent e) {

      int row = tree.getRowForLocation(e.getX(), e.getY());
      // Only a double click on a row that is already selected retrieves. getRowForLocation returns
      // -1 outside any row.
      if(row >= 0 && tree.isRowSelected(row)) {
	  
        if(e.getClickCount() == 2) {

          // Passing null is harmless because actionPerformed never reads its event.
          tree.RETRIEVE_ACTION.actionPerformed(null);
        }
      }
    }
  }


  /**
   * An inner class that provides DnD support.
   */
  protected static class DNDAdapter extends MouseAdapter
    implements MouseMotionListener {

    /**
     * True from the first drag event over a row until the mouse is released, so the frame is told
     * only once per drag.
     */
    private boolean dragging;
    private final StockroomTree tree;
      
    protected DNDAdapter( StockroomTree theTree ) {
      
      tree = theTree;
      dragging = false;
    }

   public void mouseDragged(MouseEvent me) {

      int selRow = tree.getRowForLocation(me.getX(), me.getY());
      // A drag that starts outside any row never begins. Once begun, later drag events away from a
      // row leave the state unchanged.
      if(selRow != -1) {

        if(!dragging) {
          
          dragging = true;

          // Get the frame this tree is in
          StockroomTree ref = tree;
          IInternalFrame f = IUtilities.getParentFrame(ref);
          f.setDragging(true);
        }
      }
    }

    public void mouseMoved(MouseEvent me) {
    }


    public void mouseReleased(MouseEvent me) {

      if(dragging) {

        // Get the frame this tree is in
        StockroomTree ref = tree;
        IInternalFrame f = IUtilities.getParentFrame(ref);
        
        // Retrieve if the drop landed inside the workspace
        Point p = new Point(me.getX(), me.getY());
        // Converts the release point from tree coordinates to workspace coordinates, so the bounds
        // test below compares values in the same space.
        p = SwingUtilities.convertPoint(ref, p, tree.workspace);
        Dimension d = tree.workspace.getSize();
        // A point counts as inside when 0 <= x < width and 0 <= y < height. On a workspace 800
        // wide, x=799 is inside and x=800 is not. Retrieval then uses the tree's current
        // selection.
        if(p.x > -1 && p.x < d.width && p.y > -1 && p.y < d.height) {
          tree.RETRIEVE_ACTION.actionPerformed(null);
        }

        f.setDragging(false);
        
        // Reset after every release that ended a drag, whether or not the drop retrieved anything.
        dragging = false;
      }
    }
  }
}
