package living.builder;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * This class provides the interface and the base implementation
 * for the Default Conditional Tree structure. 
 * All the conditional structures will be based on a TreeStructure in the UI.
 * This allows easy visualization of the condition model.
 *
 */
public class ConditionTreeModel implements javax.swing.tree.TreeModel 
{
    private RootConditionNode rootNode = new RootConditionNode(this);
    
    /**
     * Returns the root of the tree.
     *
     * @return  the root of the tree
     */
    public Object getRoot() 
    {
        return rootNode; 
    }
    
    /** 
    * Add a condition node stucture to the root node
    * @param node to add  
    */
    public void addNode( ConditionNode node ){
        rootNode.addConditionNode( node );
    }
    
    /**
     * Returns the child of <I>parent</I> at index <I>index</I> in the parent's 
     * child array.  <I>parent</I> must be a node previously obtained from
     * this data source.
     *
     * @param   parent  a node in the tree, obtained from this data source
     * @return  the child of <I>parent</I> at index <I>index</I>
     */
    public Object getChild(Object parent, int index) 
    {
        return ((ConditionNode)parent).getNodeAt(index);
    }
    
    /**
     * Returns the number of children of <I>parent</I>.  <I>parent</I> must be a node 
     * previously obtained from this data source.
     *
     * @param   parent  a node in the tree, obtained from this data source
     * @return  the number of children of the node <I>parent</I>
     */
    public int getChildCount(Object parent) 
    {
        return ((ConditionNode)parent).countChildNodes();
    }
    
    /**
     * Returns true if <I>node</I> is a leaf.
     *
     * @param   node  a node in the tree, obtained from this data source
     * @return  true if <I>node</I> is a leaf
     */
    public boolean isLeaf(Object node) 
    {
        return ((ConditionNode)node).isLeaf();
    }
    
    /**
     * Messaged when the user has altered the value for the item identified
     * by <I>path</I> to <I>newValue</I>.  Not used by this model.
     */
    public void valueForPathChanged(TreePath path, Object newValue) {}
    
    /**
     * Returns the index of child in parent, matched by name, or -1 if not found.
     */
    public int getIndexOfChild(Object parent, Object child) 
    {
        ConditionNode parentFile = (ConditionNode)parent;
        // for every child,test to see if it matches
        ConditionNode childNode = (ConditionNode)child;
        ConditionNode[] conditionArray = parentFile.getConditionNodes();
        int index = -1;
        for ( int i = 0; i < conditionArray.length; i++ ) {
			if ( childNode.getName().equals( conditionArray[i].getName() ) ){
				index = i;
				break;
			}
		}

        return index;
    }
    
    /**
     * Listeners are not supported by this model.
     */
    public void addTreeModelListener(TreeModelListener l) {}
    
    /**
     * Listeners are not supported by this model.
     */
    public void removeTreeModelListener(TreeModelListener l) {}
    
    /**
     * This class is the root node of the Condition Tree
     *
     */
    static class RootConditionNode extends DefaultConditionNode 
    {
        private final ConditionTreeModel owner;
        public RootConditionNode(ConditionTreeModel aTreeModel) 
        {
            owner = aTreeModel;
            setName( "Root Nodes");
            addConditionNode( new DefaultConditionNode( this, "1" ) );
            addConditionNode( new DefaultConditionNode( this, "2" ) );
            addConditionNode( new DefaultConditionNode( this, "3" ) );
            addConditionNode( new DefaultConditionNode( this, "4" ) );
            addConditionNode( new DefaultConditionNode( this, "5" ) );
            addConditionNode( new DefaultConditionNode( this, "6" ) );
            addConditionNode( new DefaultConditionNode( this, "7" ) );
            addConditionNode( new DefaultConditionNode( this, "8" ) );
        }
    }    
}
