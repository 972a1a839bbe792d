/*
 * A Swing tree that shows filesystem paths mounted from realms under a hidden root node. mountPath
 * retrieves a file through its realm's FileServices, builds a FileTreeNode subtree with buildView
 * and hangs it off root. Selection changes become SelectionEvents carrying the selected
 * AbstractFiles, sent to the registered listeners. A model listener moves a node back to its
 * sorted place after it changes. The nodes reach the tree's model through their tree reference to
 * send insert and remove events.
 */
package syrodor.realm.filesystem.views;

import syrodor.realm.Realm;
import syrodor.realm.RealmManager;
import syrodor.realm.filesystem.AbstractFile;
import syrodor.realm.filesystem.ChildrenNotSupportedException;
import syrodor.util.Debug;
import syrodor.widgets.ITree;
import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class TreeView extends ITree 
    implements FilesystemView {

    //-------------------------------------------------------------------------
    // Constructors 
    //-------------------------------------------------------------------------

    public TreeView() {

        // The root field's initializer has already run, so root exists here.
        DefaultTreeModel treeModel = new DefaultTreeModel( root );
        // The model decides leaf status from getAllowsChildren, so an empty directory still shows
        // as a folder.
        treeModel.setAsksAllowsChildren( true );

        this.setModel( treeModel );
        // Gives root this tree, so later add and remove calls on root notify this tree's model.
        root.setTree( this );

        TreeSelectionModel selModel = getSelectionModel();
        // Only one path can be selected at a time.
        selModel.setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );

        // rendering and editing
        FileTreeCellRenderer renderer = new FileTreeCellRenderer();
        // The editor shares the renderer so its offset matches the drawn icon.
        FileTreeCellEditor editor = new FileTreeCellEditor(this, renderer);

        setCellRenderer( renderer );
        setCellEditor( editor );

        // The root stays hidden; each mounted path appears as a top-level entry.
        setRootVisible( false );
        setShowsRootHandles( false );
        setScrollsOnExpand( true );
        setEditable( true );

        // Asks the Metal look and feel to draw angled connecting lines.
        this.putClientProperty("JTree.lineStyle", "Angled");

        // use a tree model listener to reorder changed nodes
        getTreeModel().addTreeModelListener( new ReorderNodeListener() );

        // install a tree selection listener
        addTreeSelectionListener( new TreeSelectionListener() {
                public void valueChanged( TreeSelectionEvent tse ) {

                    TreeView.this.notifyListeners();
                }
            } );

        // By default, exceptions are printed to the console; setExceptionHandler replaces this.
        exceptionHandler = new DefaultExceptionHandler();
    }

    //-------------------------------------------------------------------------
    // FilesystemView 
    //-------------------------------------------------------------------------

    public Object getSelected() {
        Vector returnValue = new Vector();

        // getSelectionPaths returns null when nothing is selected. In that case the vector stays
        // empty.
        TreePath[] paths = getSelectionPaths();
        Object o;

        if ( paths != null ) {

            for ( int i = 0; i < paths.length; i++ ) {
                o = paths[i].getLastPathComponent();
                // The vector holds the nodes' user objects, the files themselves, rather than the
                // tree nodes.
                returnValue.addElement( ( ( FileTreeNode ) o ).getUserObject() );
            }

            return returnValue;
        }

        return returnValue;
    }

    public void mountPath( String realmName, String path, String name ) {

        Debug.iAssert( realmName != null );
        Debug.iAssert( path != null );
        Debug.iAssert( name != null );

        try {

            Realm realm = RealmManager.getRealm( realmName );
            AbstractFile file = realm.getFileServices().retrieve( path );

            // The mount name becomes the node's explicit name. The entry shows that name, and
            // unmountPath matches against it.
            FileTreeNode node = new FileTreeNode( file, name );

            // The subtree is built before the node joins root. Its inner adds have no tree and
            // send no model events. root.add then gives the tree to the whole subtree and fires a
            // single insertion.
            if ( file.supportsChildren() ) {
                Enumeration children = file.getChildren(); 

                while ( children.hasMoreElements() ) {
                    buildView( node, (AbstractFile) children.nextElement() );
                }
            }

            root.add( node );
            // Expands the new entry so its first level is visible.
            expandPath( new TreePath( new Object[] { root, node } ) );

        } catch ( Exception e ) {
            // Any failure before root.add leaves the tree unchanged, apart from the printed trace.
            e.printStackTrace();
        }
    }

    public void unmountPath( String name ) {

        Debug.iAssert( name != null );

        Enumeration e = root.children();
        FileTreeNode current;

        while ( e.hasMoreElements() ) {
            current = (FileTreeNode) e.nextElement();
            // Only the first entry with a matching name is removed. The break also stops the loop
            // at once, so the enumeration is not advanced after the removal.
            if ( current.getName().equals( name ) ) {
                root.remove( current );
                break;
            }
        }
    }

    public void unmountAll() {
        root.removeAllChildren();
    }

    public void addSelectionListener( SelectionListener listener ) {

        Debug.iAssert( listener != null );
        // Duplicates are not checked; a listener added twice is called twice. removeElement drops
        // only the first copy.
        listeners.addElement( listener );
    }

    public void removeSelectionListener( SelectionListener listener ) {

        Debug.iAssert( listener != null );
        listeners.removeElement( listener );
    }

    protected void notifyListeners() {

        Vector selected = (Vector) getSelected();
        SelectionEvent se;
        SelectionListener sl;

        // All listeners receive one shared event, in the order they were registered.
        se = new SelectionEvent( this, selected );

        for ( int i = 0; i < listeners.size(); i++ ) {
            sl = ( SelectionListener ) listeners.elementAt( i );
            sl.selectionChanged( se );
        }
    }

    //-------------------------------------------------------------------------
    // Protected 
    //-------------------------------------------------------------------------

    /**
     * Add a node for the given file, and recursively for its children
     */
    protected void buildView( FileTreeNode parent, AbstractFile child ) {

        Debug.iAssert( parent != null );
        Debug.iAssert( child != null );
        
        FileTreeNode childNode = new FileTreeNode( child );
        // add puts the child in sorted order: folders before files, then names compared
        // case-insensitively.
        parent.add( childNode );

        if ( child.supportsChildren() ) {
            try {
                Enumeration e = child.getChildren();
                while ( e.hasMoreElements() ) {
                    // The recursion goes as deep as the directory tree. A
                    // ChildrenNotSupportedException leaves that node without children.
                    buildView( childNode, (AbstractFile) e.nextElement() );
                }
            } catch ( ChildrenNotSupportedException cnse ) {
            }
        }
    }

    /**
     * Return the TreeModel as a DefaultTreeModel
     */
    public DefaultTreeModel getTreeModel() {
        TreeModel m = super.getModel();
        // Returns null if the model has been replaced by one that is not a DefaultTreeModel.
        return m instanceof DefaultTreeModel ? (DefaultTreeModel) m : null;
    }


    //-------------------------------------------------------------------------
    // Exception handling
    //-------------------------------------------------------------------------

    /**
     * Get the way filesystem exceptions are handled
     */
    public FilesystemExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    /**
     * Set the way filesystem exceptions are handled
     */
    public void setExceptionHandler( FilesystemExceptionHandler handler ) {
        exceptionHandler = handler;
    }
    
    protected FilesystemExceptionHandler exceptionHandler;


    //-------------------------------------------------------------------------
    // Inner Classes 
    //-------------------------------------------------------------------------

    protected class ReorderNodeListener implements TreeModelListener {

        //---------------------------------------------------------------------
        // TreeModelListener methods 
        //---------------------------------------------------------------------

        /**
         * Invoked after a node has changed.  This will update the tree so that
         * the node remains ordered.
         */
        public void treeNodesChanged( TreeModelEvent e ) {

            Debug.iAssert( e != null );

            // The event path ends at the parent of the changed children, and the child indices
            // refer to that parent.
            Object obj = e.getTreePath().getLastPathComponent();
            FileTreeNode parent = ( FileTreeNode ) obj;
            FileTreeNode node;

            int[] childIndices = e.getChildIndices();
            TreeNode n;
                        
            for ( int ctr = 0; ctr < childIndices.length; ctr++ ) {
                n = parent.getChildAt( childIndices[ctr] );
                node = ( FileTreeNode ) n;

                // reorder removes the node and adds it again. This fires removal and insertion
                // events, not change events, so this method is not called again.
                node.reorder();

                // select the node at its new position
                TreeView.this.setSelectionPath( 
                  new TreePath( ( node ).getPath() ) );
            }

        }

        // ignore the rest

        public void treeNodesInserted( TreeModelEvent ignored ) {
        }

        /**
         * The removal and insertion events caused by reorder arrive here and in treeNodesInserted.
         * Ignoring them keeps reordering from repeating.
         */
        public void treeNodesRemoved( TreeModelEvent ignored ) {
        }
    
        public void treeStructureChanged( TreeModelEvent ignored ) {
        }

    }  

    //-------------------------------------------------------------------------
    // Private
    //-------------------------------------------------------------------------

    protected FileTreeNode root = new FileTreeNode( "Invisible Root" );

    /**
     * The selection listeners, called in the order they were added.
     */
    private Vector listeners = new Vector();

}
