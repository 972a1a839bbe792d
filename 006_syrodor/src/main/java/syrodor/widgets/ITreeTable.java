/*
 * Turns a JTable into a tree table. A single JTree, wrapped by TreeTableCellRenderer, paints every
 * cell of the column whose class is TreeTableModel, and TreeTableModelAdapter presents the tree's
 * rows as table rows. setModel wires the pieces in a fixed order: it builds the tree, wraps the
 * model, then installs ListToTreeSelectionModelWrapper so the table's list selection and the
 * tree's path selection follow each other. Mouse presses on the tree column reach the tree through
 * TreeTableCellEditor, which never starts an edit. Double clicks and the Enter and Escape keys
 * either expand and collapse non-leaf rows or send "ApproveSelection" and "CancelSelection"
 * ActionEvents to the registered listeners.
 */
package syrodor.widgets;

import syrodor.widgets.treeTable.AbstractCellEditor;
import syrodor.widgets.treeTable.TreeTableModel;
import syrodor.widgets.treeTable.TreeTableModelAdapter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * This example shows how to create a simple JTreeTable
 * component, by using a JTree as a renderer (and editor) for the
 * cells in a particular column in the JTable.
 */


public class ITreeTable extends JTable
{
/************************************************************************
 ***  
 ***  ASSOCIATIONS
 ***  
 ***********************************************************************/
   
/* Keep a list of objects that wish to be informed of Action events. */
    protected Vector actionListeners = new Vector();

/* A subclass of JTree. */
    protected TreeTableCellRenderer tree;

/* Cached Class instance for the TreeTableModel class. */    
    private static Class treeTableModelClass;  
    
    
/************************************************************************
 ***  
 ***  DYNAMIC
 ***  
 ***********************************************************************/

    public void setModel(TreeTableModel treeTableModel) 
    {
        // The tree must exist before super.setModel, because the adapter is built with it. The
        // selection wrapper created below also reads this.tree later, when it maps selected rows
        // to paths.
        tree = new TreeTableCellRenderer(this, treeTableModel);

        // Table rows come from the adapter, which is given both the model and the tree that holds
        // the expansion state.
        super.setModel(new TreeTableModelAdapter(treeTableModel, tree));

        // Force the JTable and JTree to share their row selection models.
        ListToTreeSelectionModelWrapper selectionWrapper = new
            ListToTreeSelectionModelWrapper(this);
        // The tree gets the wrapper and the table gets the wrapper's list model, so a selection
        // change on either side reaches the other through that one object.
        tree.setSelectionModel(selectionWrapper);
        setSelectionModel(selectionWrapper.getListSelectionModel());

        // The double-click and Enter handlers read one selected row and one selection path, which
        // matches single selection.
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Install the tree renderer and editor for the TreeTableModel column.
        setDefaultRenderer((treeTableModelClass != null) ? treeTableModelClass :
                           (treeTableModelClass = classForName("syrodor.widgets.treeTable.TreeTableModel")),
                           tree);
        
        // The renderer and editor are keyed by the same cached Class object. The editor only
        // forwards mouse events to the tree, so clicks on the tree column reach the tree instead
        // of starting an edit.
        setDefaultEditor((treeTableModelClass != null) ? treeTableModelClass :
                         (treeTableModelClass = classForName("syrodor.widgets.treeTable.TreeTableModel")),
                         new TreeTableCellEditor());

        // This goes through the overriding setRowHeight, which also pushes 18 to the tree so that
        // tree rows and table rows share one height.
        setRowHeight(18);
    }

    /** Updates the UI used by the JTree. */
    public void updateUI() 
    {
        super.updateUI();
        // The JTable constructor already calls this override, before setModel has created the
        // tree, so tree can still be null here.
        if (tree != null) 
        {
            // Keeps the shared tree in step with a look-and-feel change; the tree's own updateUI
            // also reapplies the table selection colors to its cell renderer.
            tree.updateUI();
        }
        // Use the tree's default foreground and background colors in the
        // table.
        LookAndFeel.installColorsAndFont(this,
                                         "Tree.background",
                                         "Tree.foreground",
                                         "Tree.font");
    }

    /* Returning -1 for the editing row while the tree column is being
       edited ensures the editor is never painted. */

    public int getEditingRow() 
    {
        // The editing column's class is compared by identity with the cached TreeTableModel class,
        // which is filled on first use; any other column reports the real editingRow.
        return (getColumnClass(editingColumn) == 
                ((treeTableModelClass != null) ? treeTableModelClass :
                 (treeTableModelClass = classForName("syrodor.widgets.treeTable.TreeTableModel")))) 
                ? -1 : editingRow;  
    }

    //
    // Delegate method to tree
    //
    public void setRowHeight(int newRowHeight) 
    {
        super.setRowHeight(newRowHeight);
        // Table and tree each forward a changed height to the other, and this inequality test,
        // with the one in TreeTableCellRenderer.setRowHeight, ends the exchange. Example: setting
        // 18 while the tree has 16 sets the table to 18 and calls tree.setRowHeight(18), which
        // finds the table already at 18 and stops. tree is null until setModel runs.
        if (tree != null && tree.getRowHeight() != newRowHeight) 
        {
            tree.setRowHeight(getRowHeight());
        }
    }

    // Support for Action Listeners.
    public void addActionListener(ActionListener actionListener) 
    {
        // Duplicates are kept, so a listener added twice is notified twice; removeElement drops
        // only the first match.
        actionListeners.addElement(actionListener);
    }
    public void removeActionListener(ActionListener actionListener) 
    {
        actionListeners.removeElement(actionListener);
    }

    protected void notifyListenersOfActionEvent(ActionEvent event)
    {
        // Listeners run synchronously on the caller's thread, in registration order. The size is
        // reread on each pass, so a listener added during notification is called in the same pass.
        for (int i = 0; i < actionListeners.size(); i++)
        {
            ActionListener listener = (ActionListener) actionListeners.elementAt(i);
            listener.actionPerformed(event);
        }
    }
    
    /**
     * Returns the tree that is being shared between the model.
     */
    public JTree getTree() 
    {
        // Returns the same TreeTableCellRenderer that paints the cells, so expanding or selecting
        // through it shows in the table.
        return tree;
    }
    
    /**
     * Fills the lazily cached treeTableModelClass. A missing class is turned into
     * NoClassDefFoundError, an unchecked error, so the expressions that use it need no try block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
/************************************************************************
 ***  
 ***  CONSTRUCTION/INITIALIZATION
 ***  
 ***********************************************************************/

    public ITreeTable()
    {
        // With no model, setModel is skipped, tree stays null and the table keeps JTable's default
        // model until setModel is called.
        this(null);
    }
    
    public ITreeTable(TreeTableModel treeTableModel)
    {
        super();

        if (treeTableModel != null) setModel(treeTableModel);
        
        // No grid.
        setShowGrid(false);

        // No intercell spacing
        setIntercellSpacing(new Dimension(0, 0));
    
        // Both listeners are added only here and read treeTable.tree at event time, so they follow
        // a tree replaced by a later setModel call without being added twice.
        addMouseListener(new DoubleClickAdapter(this));

        addKeyListener(new TableKeyListener(this));
    }

    
/************************************************************************
 ***  
 ***  STATIC CLASSES
 ***  
 ***********************************************************************/

/**
 * A TableCellRenderer that displays a JTree.
 */
    public static class TreeTableCellRenderer extends JTree implements TableCellRenderer 
    {
        /**
         * Owning table, used to size the tree to the table and to push height changes back. The
         * null check in setRowHeight covers any call made while the JTree superclass constructor
         * runs, before this field is assigned.
         */
        private final ITreeTable treeTable;
        
        /** Last table/tree row asked to renderer. */
        protected int visibleRow;
    
        /**
         * Focus flag of the cell rendered last. The parameter of getTableCellRendererComponent
         * shadows it, so that method writes this.hasFocus.
         */
        protected boolean hasFocus;
        

    /************************************************************************
     ***  
     ***  DYNAMIC
     ***  
     ***********************************************************************/

        /** Updates the tree's ui and renderer icons. */
        public void updateUI() 
        {
            super.updateUI();
        
            // Make the tree's cell renderer use the table's cell selection
            // colors.
            TreeCellRenderer tcr = getCellRenderer();
            // Only a DefaultTreeCellRenderer is recolored with the table's selection colors from
            // UIManager, so a selected tree cell matches the rest of the selected row; other
            // renderer types are left as they are.
            if (tcr instanceof DefaultTreeCellRenderer) 
            {
                DefaultTreeCellRenderer dtcr = ((DefaultTreeCellRenderer)tcr);
                dtcr.setBorderSelectionColor(UIManager.getColor("Table.selectionBackground"));
                dtcr.setTextSelectionColor(UIManager.getColor("Table.selectionForeground"));
                dtcr.setBackgroundSelectionColor(UIManager.getColor("Table.selectionBackground"));
            }
        }
    
        /**
         * Sets the row height of the tree, and forwards the row height to
         * the table.
         */
        public void setRowHeight(int rowHeight) 
        {
            // Heights of zero or less are ignored entirely: they are neither applied to the tree
            // nor passed to the table.
            if (rowHeight > 0) 
            {
                super.setRowHeight(rowHeight);
                if (treeTable != null && treeTable.getRowHeight() != rowHeight) 
                {
                    treeTable.setRowHeight(rowHeight);
                }
            }
        }
        
        /**
         * This is overriden to set the height to match that of the JTable.
         */
        public void setBounds(int x, int y, int w, int h) 
        {
            // Whatever bounds the table asks for, the tree keeps its x and width but starts at y 0
            // and is as tall as the whole table. This lays out every row so that paint can select
            // one by translation.
            super.setBounds(x, 0, w, treeTable.getHeight());
        }
    
        /**
         * Sublcassed to translate the graphics such that the last visible
         * row will be drawn at 0,0.
         */
        public void paint(Graphics g) 
        {
            // Shifts drawing up by the height of all rows above the rendered one, so that row
            // lands at the cell's origin. For example, visibleRow 3 at height 18 translates by
            // -54; the other rows fall outside the cell area.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
            if (hasFocus)
            {
                // The focus rectangle is drawn in the translated coordinates, so y visibleRow *
                // rowHeight is the top of the rendered cell; it spans the tree's full width and
                // one row.
                g.setColor(MetalLookAndFeel.getPrimaryControlShadow());
                g.drawRect(0, visibleRow * getRowHeight(), getWidth() - 1,
                           getRowHeight() - 1);
            }
        }
    
        /**
         * TableCellRenderer method. Overridden to update the visible row.
         */
        public Component getTableCellRendererComponent(JTable table,
                                                       Object value,
                                                       boolean isSelected,
                                                       boolean hasFocus,
                                                       int row, int column) 
        {
            // The same JTree instance is returned for every row and is painted at once, so only
            // the background and the row stored in visibleRow change per call.
            if (isSelected)
            {
                setBackground(table.getSelectionBackground());
            }
            else
            {
                setBackground(table.getBackground());
            }
        
            visibleRow = row;
            this.hasFocus = hasFocus;
            return this;
        }
        

    /************************************************************************
     ***  
     ***  CONSTRUCTION/INITIALIZATION
     ***  
     ***********************************************************************/

        public TreeTableCellRenderer(ITreeTable treeTable, TreeModel model) 
        {
            super(model);
            this.treeTable = treeTable;
        }
    } // TreeTableCellRenderer

    /**
     * An inner class rather than a static one, so it reaches the enclosing table and its tree
     * through ITreeTable.this.
     */
    public class TreeTableCellEditor 
        extends AbstractCellEditor 
        implements TableCellEditor 
    {      
    /************************************************************************
     ***  
     ***  DYNAMIC
     ***  
     ***********************************************************************/

        public Component getTableCellEditorComponent(JTable table, 
                                                     Object value,
                                                     boolean isSelected,
                                                     int r, int c)
        {
            // isCellEditable returns false for every event, so JTable.editCellAt never installs
            // this component.
            return ITreeTable.this.tree;
        }
        
        /**
         * Forwards mouse events to the tree column; never starts editing.
         */
        public boolean isCellEditable(EventObject e)
        {
            // Searches from the last column down and uses the first column whose class is
            // TreeTableModel. The event is copied onto the tree with x made relative to that
            // column's left edge from getCellRect(0, counter, true). y is kept as is, because the
            // tree starts at y 0 and spans the table. Example: a column starting at x 120 and a
            // click at x 150 give the tree x 30.
            if (e instanceof MouseEvent) 
            {
                for (int counter = ITreeTable.this.getColumnCount() - 1; counter >= 0; counter--)
                {
                    if (ITreeTable.this.getColumnClass(counter) == 
                        ((treeTableModelClass != null) ? treeTableModelClass : 
                         (treeTableModelClass = classForName("syrodor.widgets.treeTable.TreeTableModel")))) 
                    {
                        MouseEvent me = (MouseEvent)e;
    
                        MouseEvent newME = new MouseEvent(ITreeTable.this.tree, me.getID(), me.getWhen(), me.getModifiers(),
                                                          me.getX() - ITreeTable.this.getCellRect(0, counter, true).x,
                                                          me.getY(), me.getClickCount(), me.isPopupTrigger());
                        ITreeTable.this.tree.dispatchEvent(newME);
                        break;
                    }
                }
                // Always false, whether or not a tree column was found, so JTable never enters
                // edit mode; the only effect of the click is the event dispatched to the tree.
                return false;
            }
            return false;
        }
        
    } // class TreeTableCellEditor
        
    
/**
 * ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel
 * to listen for changes in the ListSelectionModel it maintains. Once
 * a change in the ListSelectionModel happens, the paths are updated
 * in the DefaultTreeSelectionModel.
 */
    static class ListToTreeSelectionModelWrapper 
        extends DefaultTreeSelectionModel 
    {
        /**
         * The table whose tree turns selected row indices into tree paths.
         */
        private final ITreeTable treeTable;
        
        /** Set to true when we are updating the ListSelectionModel. */
            protected boolean updatingListSelectionModel;

    /************************************************************************
     ***  
     ***  ACCESSORS
     ***  
     ***********************************************************************/

        /**
         * Returns the list selection model. ListToTreeSelectionModelWrapper
         * listens for changes to this model and updates the selected paths
         * accordingly.
         */
        ListSelectionModel getListSelectionModel() 
        {
            return listSelectionModel;
        }
    
    /************************************************************************
     ***  
     ***  DYNAMIC
     ***  
     ***********************************************************************/
        
        /**
         * This is overridden to set <code>updatingListSelectionModel</code>
         * and message super. This is the only place DefaultTreeSelectionModel
         * alters the ListSelectionModel.
         */
        public void resetRowSelection() 
        {
            // Tree-side changes end here. The flag is raised while super writes the rows of the
            // selected paths into the list model, so the ListSelectionEvent this causes reaches
            // updateSelectedPathsFromSelectedRows and is ignored there instead of rebuilding the
            // paths.
            if (!updatingListSelectionModel) 
            {
                updatingListSelectionModel = true;
                try 
                {
                    super.resetRowSelection();
                }
                finally 
                {
                    // The flag is cleared in finally, so an exception from super cannot leave the
                    // wrapper ignoring later list changes.
                    updatingListSelectionModel = false;
                }
            }
            // Notice how we don't message super if
            // updatingListSelectionModel is true. If
            // updatingListSelectionModel is true, it implies the
            // ListSelectionModel has already been updated and the
            // paths are the only thing that needs to be updated.
        }

    /************************************************************************
     ***  
     ***  CONSTRUCTION/INITIALIZATION
     ***  
     ***********************************************************************/
        
        /**
         * Returns the <code>ListSelectionListener</code> that updates the
         * selected paths when the list selection model changes.
         */
        protected ListSelectionListener createListSelectionListener() 
        {
            return new ListSelectionHandler();
        }
        
        /**
         * If <code>updatingListSelectionModel</code> is false, this will
         * reset the selected paths from the selected rows in the list
         * selection model.
         */
        protected void updateSelectedPathsFromSelectedRows() 
        {
            // Table-side changes end here. The flag stays raised for the whole rebuild, so any
            // resetRowSelection triggered by the path changes below is skipped.
            if (!updatingListSelectionModel) 
            {
                updatingListSelectionModel = true;
                try 
                {
                    // This is way expensive, ListSelectionModel needs an
                    // enumerator for iterating.
                    int min = listSelectionModel.getMinSelectionIndex();
                    int max = listSelectionModel.getMaxSelectionIndex();
                    
                    clearSelection();
                    // -1 from either bound means the list selection is empty, and the tree is left
                    // cleared.
                    if (min != -1 && max != -1) 
                    {
                        // Only the indices between min and max that are actually selected become
                        // paths. For example, rows 2 and 5 selected give min 2 and max 5, and rows
                        // 2 through 5 are tested.
                        for (int counter = min; counter <= max; counter++)
                        {
                            if (listSelectionModel.isSelectedIndex(counter)) 
                            {
                                // The table row number is passed straight to getPathForRow, so
                                // table rows and tree rows share one numbering; a row with no path
                                // is skipped.
                                TreePath selPath = 
                                    treeTable.tree.getPathForRow(counter);

                                if (selPath != null) 
                                {
                                    addSelectionPath(selPath);
                                    	}
                                    }
                                }
	                        }
	                    }
	                    finally 
	                    {
	                        updatingListSelectionModel = false;
	                    }
	                }
	            }
	            
	            /**
	             * The list model is created by the DefaultTreeSelectionModel constructor. The
	             * table reference is stored before the listener is attached, because the
	             * listener's updates read treeTable.tree.
	             */
	            public ListToTreeSelectionModelWrapper(ITreeTable treeTable)
        {
            super();
            
            this.treeTable = treeTable;
            getListSelectionModel().
            addListSelectionListener(createListSelectionListener());
        }

    /************************************************************************
     ***  
     ***  INNER CLASSES
     ***  
     ***********************************************************************/

	        /**
	         * Class responsible for calling updateSelectedPathsFromSelectedRows
	         * when the selection of the list changes.
	         */
	        class ListSelectionHandler implements ListSelectionListener 
	        {
	            public void valueChanged(ListSelectionEvent e) 
	            {
	                // Runs for every list change, including adjusting ones; the flag inside
	                // filters out the changes the wrapper made itself.
	                updateSelectedPathsFromSelectedRows();
	            }
	        }
    }
    

/************************************************************************
 ***  
 ***  STATIC CLASSES
 ***  
 ***********************************************************************/

    static class DoubleClickAdapter extends MouseAdapter
    {
        /**
         * The table whose selected row and tree are read on each click.
         */
        private final ITreeTable treeTable;
        
	    /**
	     * Only a click count of exactly 2 does anything; single and triple clicks fall through
	     * both tests.
	     */
	    public void mouseClicked(MouseEvent e)
	    {
	        final int DOUBLE_CLICK = 2;
	        
	        int selectedRow     = treeTable.getSelectedRow();

	        // With a selected row, a non-leaf node is handled and the method returns without
	        // firing. A leaf, or a double click with no selected row, goes on to fire
	        // ApproveSelection.
	        if (e.getClickCount() == DOUBLE_CLICK && selectedRow > -1)
	        {
	            TreePath path    = treeTable.tree.getSelectionPath();
	            Object nodeObject = path.getLastPathComponent();
	            
	            if (!treeTable.tree.getModel().isLeaf(nodeObject))
	            {
	                // inIcon is true when the click lies inside the selected row's tree bounds
	                // widened by 20 pixels to the left. For example, bounds at x 40 with width 60
	                // become x 20 with width 80, covering x 20 through 100. Only clicks outside
	                // that box toggle the node; clicks inside it neither toggle nor fire.
	                Rectangle bounds = treeTable.tree.getRowBounds(selectedRow);
	                bounds.x -= 20;
	                bounds.width += 20;
	                
	                int mouseX = e.getX();
	                int mouseY = e.getY();
	                
	                boolean inIcon = (mouseX <= bounds.x + bounds.width && mouseX >= bounds.x) &&
	                    (mouseY <= bounds.y + bounds.height && mouseY >= bounds.y);
	                
	                if (!inIcon)
	                {
			            if (treeTable.tree.isExpanded(path))
			            {
			                treeTable.tree.collapsePath(path);
			            }
			            else
			            {
			                treeTable.tree.expandPath(path);
			            }
	                
	                    // I hate having to notify the table manually.
			            treeTable.addRowSelectionInterval(selectedRow, selectedRow);
	                }
                    
                    // Returning here means a double click on a non-leaf never fires
                    // ApproveSelection, whichever branch ran.
                    return;
	            }
	        }
	        
	        // Not a triggerable double-click.
	        if (e.getClickCount() == DOUBLE_CLICK)
	        {
                // Listeners tell approval from cancellation by the command string; the id is
                // always 0.
                ActionEvent actionEvent = new ActionEvent(treeTable,
                                      0,
                                      "ApproveSelection");

                treeTable.notifyListenersOfActionEvent(actionEvent);
	        }
	    }
	    
        
	    public DoubleClickAdapter(ITreeTable treeTable)
        {
            super();
            this.treeTable = treeTable;
        }
    }
    

/**
 * Defines keystroke reactions of the tree table.
 *
 *
 * @see java.awt.event.KeyEvent
 */
    protected static class TableKeyListener extends KeyAdapter
    {
        private final ITreeTable treeTable;
        
    /************************************************************************
     ***  
     ***  DYNAMIC
     ***  
     ***********************************************************************/
	        
	        public void keyPressed (KeyEvent e)
	        {
	            // Enter toggles a non-leaf node and reselects its row, or fires ApproveSelection
	            // on a leaf. Either way the key is consumed, so JTable's own Enter handling does
	            // not also run.
	            if (e.getKeyCode() == KeyEvent.VK_ENTER)
	            {
	                // Reads the tree's selection path, which the selection wrapper keeps matched
	                // to the selected table row.
	                TreePath path    = treeTable.tree.getSelectionPath();
	                if (path == null)
	                {
	                    return;
	                }
	                Object nodeObject = path.getLastPathComponent();
	                
	                if (!treeTable.tree.getModel().isLeaf(nodeObject))
	                {
	                    // The row is read before toggling, so the same index is reselected
	                    // afterwards.
	                    int selectedRow = treeTable.getSelectedRow();
	                
			            if (treeTable.tree.isExpanded(path))
			            {
			                treeTable.tree.collapsePath(path);
			            }
			            else
			            {
			                treeTable.tree.expandPath(path);
			            }
	                
	                    // I hate having to notify the table manually.
			            treeTable.addRowSelectionInterval(selectedRow, selectedRow);
	                }
	                else
	                {
	                    ActionEvent actionEvent = new ActionEvent(treeTable,
	                                          0,
	                                          "ApproveSelection");
	                    
	                    treeTable.notifyListenersOfActionEvent(actionEvent);
                    }
                    
                    e.consume();
	            }
                
                // Escape cancels the selection.
	            else if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
	            {
                    // Escape fires CancelSelection but is not consumed, so other handlers still
                    // see the key.
                    ActionEvent actionEvent = new ActionEvent(treeTable,
                                      0,
                                      "CancelSelection");
                    
                    treeTable.notifyListenersOfActionEvent(actionEvent);
                }
            }
	        
	    /************************************************************************
	     ***  
	     ***  CONSTRUCTION/INITIALIZATION
	     ***  
	         ***********************************************************************/
            
            TableKeyListener(ITreeTable treeTable)
            {
                this.treeTable = treeTable;
            }
    	}
    
}
// end of class ITreeTable
