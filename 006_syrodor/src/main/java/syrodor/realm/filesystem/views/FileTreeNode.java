package syrodor.realm.filesystem.views;

import syrodor.realm.filesystem.AbstractFile;
import syrodor.util.Debug;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/* 
 * File/Directory node
 */
public class FileTreeNode extends DefaultMutableTreeNode {

    //-------------------------------------------------------------------------
    // Constructors 
    //-------------------------------------------------------------------------

    /**
     * Create a new, dummy instance of a file/directory node
     */
    public FileTreeNode( String explicitName ) {

        allowsChildren = true;
        this.explicitName = explicitName;
    }

    /**
     * Create a new instance of a file/directory node
     */
    public FileTreeNode( AbstractFile f ) {
        this( f, null );
    }

    /**
     * Create a new instance of a file/directory node
     */
    public FileTreeNode( AbstractFile f, String explicitName ) {

        this.explicitName = explicitName;

        setUserObject( f );
        allowsChildren = f.supportsChildren();
    }

    //-------------------------------------------------------------------------
    // Public 
    //-------------------------------------------------------------------------

    /**
     * Insert the given file/directory node into the hierarchy, enforcing 
     * ordering requirements.
     *
     * @return The position the child was inserted into this node.
     */
    public int add( FileTreeNode n ) {

        Debug.iAssert( n != null );

        int index = getInsertIndex( n );
        this.insert( n, index );

        n.setTree( getTree() );

        if ( getTree() != null ) {

            int[] indices = { index };
            getTree().getTreeModel().nodesWereInserted( this, 
                                                         indices );

        }
        
        return index;
    }

    /**
     * Remove the child from the container.  
     * Remove also from the tree & notify the model.
     */
    public void remove(FileTreeNode node) {
        remove(getIndex(node));
    }

    /**
     * Remove the child at index from the container.
     * Remove also from the tree & notify the model.
     */
    public void remove(int childIndex) {

        FileTreeNode child = (FileTreeNode) getChildAt( childIndex );
        child.setTree( null );

        super.remove( childIndex );

        TreeView tree = getTree();
        if ( tree != null ) {

            DefaultTreeModel model = tree.getTreeModel();

            int[] indices = { childIndex };
            Object[] objects = { child };

            model.nodesWereRemoved( this, indices, objects );
        }
    }

    /**
     * Ensure that the node is in its appropriate position, reordering
     * it if necessary.
     */
    public void reorder() {

        FileTreeNode parent = (FileTreeNode) getParent();

        if ( parent != null ) {

            // remove and add to force the node to reposition itself
            parent.remove( this );
            parent.add( this );
        }

    }

    /**
     * Does this node have children?
     */
    public boolean hasChildren() {
        return ( ( AbstractFile ) userObject ).getChildrenCount() > 0;
    }

    /**
     * Get the node's tree
     */
    public TreeView getTree() {
        return tree;
    }

    /**
     * Set the node's tree.  This is applied to the node's entire 
     * hierarchy.
     */
    public void setTree( TreeView theTree ) {
        tree = theTree;

        Enumeration children = this.children();
        FileTreeNode child;

        while ( children.hasMoreElements() ) {
            child = ( FileTreeNode ) children.nextElement();
            child.setTree( theTree );
        }

    }

    
    //-------------------------------------------------------------------------
    // Protected
    //-------------------------------------------------------------------------

    /**
     * Find the appropriate insert position for the given FileTreeNode.
     */
    protected int getInsertIndex( FileTreeNode n ) {

        if ( children == null ) {
            children = new Vector();
        }

        int count = children.size();
        int currentPos = count / 2;
        int increment = count / 2;
        int comparison = 0;
        int lastPos = -1; 
        FileTreeNode otherNode;

        boolean done = ( count == 0 ? true : false );

        // loop until the position is found
        while ( ! done ) {

            increment /= 2;
            increment = ( increment == 0 ? 1 : increment );

            if ( currentPos >= count ) { 
                currentPos = count - 1; 
            }

            if ( currentPos < 0 ) { 
                currentPos = 0;
            }

            otherNode = (FileTreeNode) children.elementAt( currentPos );
            comparison = n.compare( otherNode );

            if ( comparison < 0 ) {

                if ( ( lastPos + 1 == currentPos ) || ( currentPos == 0 ) ) {
                    done = true;
                } else {
                    lastPos = currentPos;
                    currentPos -= increment;
                }

            } else {

                if ( ( lastPos - 1 == currentPos ) || 
                     ( ( currentPos + 1 ) == count ) ) {

                    done = true;
                    currentPos++;
                } else {
                    lastPos = currentPos;
                    currentPos += increment;
                }
            }
        }

        return currentPos;
    }

    /**
     * Compare this filetree node with another
     * 
     * @return a negative integer, zero, or a positive integer as this 
     * object is less than, equal to, or greater than the Object parameter.
     */
    protected int compare( FileTreeNode n ) {

        String thisKey = getName().toLowerCase();
        String otherKey = n.getName().toLowerCase();

        int returnValue = 0;

        if ( allowsChildren && ! n.allowsChildren ) {

            returnValue = -1;

        } else if ( ! allowsChildren && n.allowsChildren ) {

            returnValue = 1;
        } else {

            // do lexical comparison
            returnValue = thisKey.compareTo( otherKey );
        }

        return returnValue;
    }

    /**
     * The tree this node is displayed in
     */
    protected TreeView tree;

    //-------------------------------------------------------------------------
    // Naming 
    //-------------------------------------------------------------------------

    /**
     * Domain object getter 
     */
    public String getName() {

        String returnValue;

        if ( explicitName != null ) {
            returnValue = explicitName;
        } else {
            returnValue = ( ( AbstractFile ) userObject ).getName();
        }

        return returnValue;

    }

    public String toString() {
        return getName();
    }

    private String explicitName;
}
