package living.builder;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import living.Condition;
import living.MethodCheck;

import util.Log;

/**
 * 
 * This class provides a base implementation of a condition tree node.
 * It holds a Condition and a list of child nodes (method checks,
 * sub conditions and link actions).
 * 
 */

public class DefaultConditionNode implements  ConditionNode, TreeNode, EditableConditionNode
{
    private Vector conditions = new Vector();
    private Condition condition   = null;
    private TreeNode parent       = null;
    
    /**
     * Creates a condition node holding the passed in condition.
     * @param aCondition Condition for the node.
     */
    public DefaultConditionNode( Condition aCondition ) {
        addCondition( aCondition );
    }

    /**
     * Creats an empty condition node 
     * @param None.
     */
	public DefaultConditionNode() {
        buildDefaultCondition();
    }

    /**
     * Creates an empty condition node with the passed in parent node.
     * An untitld condition will be created.
     * @param parentNode TreeNode for the parent Node.
     * @param aCondition Simple name of the condition, not used.
     */
    public DefaultConditionNode( TreeNode parentNode, String aCondition ) {
        setParent( parentNode );
        buildDefaultCondition();
    }
    
    /*
     * Creates an untitled condition.
     */
    private void buildDefaultCondition(){
        condition = new Condition();
        condition.setName( "untitled" );
    }
    
    /**
     * Sets the parent node.
     */
    public void setParent( TreeNode parentNode ) {
        parent = parentNode;
    }
    
    /**
     * Returns the children of the receiver as an Enumeration.
     *
     * @return  the children of the receiver
     */
    public Enumeration children() {
        return conditions.elements();
    }
        
    /**
    * Returns true if the receiver allows children.  This method is 
    * currently overridden to return always return true.
    *
    * @return  true if the receiver allows children (in this case always
    *          true)
    */
    public boolean getAllowsChildren() {
	return true;
    }

    /**
     * Returns the child TreeNode at index <B>childIndex</B>, or null if
     * the child is not a TreeNode.
     * If this node has no children, this method will throw 
     * an <B>ArrayIndexOutOfBoundsException</B>.
     * 
     * @param  childIndex  the index of the requested child
     * @return  the child TreeNode at index childIndex.
     */
    public TreeNode getChildAt(int index) {
        Object anObject = conditions.elementAt( index );
		if ( anObject instanceof TreeNode ) {
			return (TreeNode)conditions.elementAt( index );
		} else {
        	return null;
		}
    }
    
    /**
     * Returns the number of children TreeNodes the receiver contains.
     *
     * @return  the number of children the receiver contains
     */
    public int getChildCount() {
    	return conditions.size();
    }
    
    /**
     * Returns the index of <B>node</B> in the receivers children.
     * If the receiver does not contain <B>node</B>, this method will
     * return -1.
     * 
     * @param   node the node to search for
     * @return  the index of node in the receivers children, or -1 if not found
     */
    public int getIndex( TreeNode tn ) {
        return conditions.indexOf(tn);
    }
    
    /** 
     * Returns the parent TreeNode of the receiver.
     *
     * @return  the parent TreeNode of the receiver
     */
    public TreeNode getParent() {
        return parent;
    }
    
    /**
     * Return a String array of the child nodes.
     */
    public String[] list() {
        String[] names  = new String[ conditions.size() ];
        for ( int i = 0; i < conditions.size(); i++ ) {
            names[i] = conditions.elementAt(i).toString();
        }
        return names;
    }
    
    /** 
     * Added for Condition node functionality. 
     */
    public ConditionNode getNodeAt( int index ){
		return (ConditionNode)conditions.elementAt( index );
	}

	/**
     * Added for Condition node functionality.
	 * Builds a condition from the string and adds it to the condition
     * of this node.
     */
	public void addCondition( String aConditionString ){
        addCondition( ConditionFactory.buildCondition( aConditionString ) );
    }
    
	/**
     * Added for Condition node functionality.
	 * Adds a condition to the condition of this node. If none exists then 
     * the passed in condition becomes the condition of the node.  
     */
	public void addCondition( Condition aCondition ){
	    if ( condition != null ) {
	        condition.addCondition( aCondition );
	    } else {
            condition = aCondition;
        }
    }
    
    /** 
     * Sets the condition of the node.
     */
    public void setCondition( Condition aCondition ){
        condition = aCondition;
    }
    
    /** 
     * Build the condition tree node based on the condition
     */
    private void buildCondition( Condition aCondition ){
        condition = aCondition;
		setName( condition.getTargetId() + " instanceof " + condition.getClassType() );
		Vector vec = condition.getMethodChecks();
		for ( int i = 0; i < vec.size(); i++ ) {
			MethodCheck mc        = (MethodCheck)vec.elementAt(i);
			DefaultMethodCheckNode mn = new DefaultMethodCheckNode( this, mc );
			conditions.addElement( mn );
		} 
        sortNodes();           
    }

	/**
     * Added for Condition node functionality.
	 * Return the number of child nodes. 
	 */
	public int countChildNodes(){
		return conditions.size();
	}

	/**
     * Added for Condition node functionality.
	 * Return the Condition name. 
	 */
	public String getName(){
		return condition.getName();
	}

	/**
     * Added for Condition node functionality.
	 * Return true if no children nodes. 
	 */
	public boolean isLeaf(){
		if ( conditions.size() > 0 ) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
     * Added for Condition node functionality.
	 * Return the name for the Condition. 
	 */
	public String toString(){
		return getName();
	}

	/**
	 * Sets the name of the node, note behind the scenes
     * this sets the condition name.
	 */
	protected void setName( String aString ){
		condition.setName( aString );
	}	
	
	/**
     * Added for ConditionNode functionality.
	 * Returns the child condition nodes. 
	 */
	public ConditionNode[] getConditionNodes(){
        ConditionNode[] dfArray = new ConditionNode[ conditions.size() ];
        for ( int i = 0; i < conditions.size(); i++ ) {
            dfArray[i] = (ConditionNode)conditions.elementAt(i);
        }
        return dfArray;
    }   
    
	/**
     * Added for ConditionNode insertion in to conditional structure.
	 * Sets the condition node at the specified position 
	 */
	public void setConditionAt( ConditionNode cNode, int pos ){
        conditions.setElementAt( cNode, pos );
    }      
    
    public void add( Object anObj ){
        
    }
    
    public void remove( Object anObj ){
        conditions.removeElement( anObj );
        // the saved condition loses what the tree loses
        if ( anObj instanceof DefaultMethodCheckNode ) {
            condition.getConditions().removeElement( ((DefaultMethodCheckNode)anObj).getMethodCheck() );
        } else if ( anObj instanceof LinkActionNode ) {
            condition.getConditions().removeElement( ((LinkActionNode)anObj).getAction() );
        } else if ( anObj instanceof SimpleConditionNode ) {
            condition.getConditions().removeElement( ((SimpleConditionNode)anObj).getCondition() );
        }
    }
    
    public void append( Object anObj ){
        conditions.addElement( anObj );
        // sort the list so that link nodes are on the bottom.
        sortNodes();
    }
    
    public void insert( Object anObj, int pos ){
        conditions.insertElementAt( anObj, pos );
        // sort the list so that link nodes are on the bottom.
        sortNodes();
    }

    /**
     * Sets the parent if the passed in node is a TreeNode.
     */
    public void setParent( SimpleConditionNode parentNode ){
        if ( parentNode instanceof TreeNode ) {
            parent = (TreeNode)parentNode;
        }
    }

    /**
     * Note that this expects a Tree type node to be added.
     * @param node to add to list of nodes 
     */
    public void addConditionNode( SimpleConditionNode node ){

        Log.living( "-----adding node : " + node.getClass().getName());
        if ( node instanceof DefaultMethodCheckNode ) {
            // add the method check to the condition
            DefaultMethodCheckNode mcn = (DefaultMethodCheckNode)node;
            condition.addMethodCheck( mcn.getMethodCheck() );
            node.setParent( (SimpleConditionNode)this );
            conditions.addElement( node );
        } else if ( node instanceof LinkActionNode ) {
            // if the condition node is a LinkActionNode then add an action to the list
            LinkActionNode lan = (LinkActionNode)node;
            node.setParent( (SimpleConditionNode)this );
            conditions.addElement( node );
            condition.addAction( lan.getAction() );
        } else {
            // grab the condition from the added node
            Condition aCondition = node.getCondition();
            if ( condition.getClassType().equalsIgnoreCase( "unknown" ) ||
                    aCondition.getClassType() == null ||
                    (!aCondition.getClassType().equalsIgnoreCase( condition.getClassType() )) ) {
                // add the condition as a child condition
                DefaultConditionNode aNode = (DefaultConditionNode)node;
                DefaultConditionNode cNode = new DefaultConditionNode();
		        cNode.setName( aCondition.getTargetId() + " instanceof " + aCondition.getClassType() );
                // build the node based on the condition
                Vector vec = aCondition.getMethodChecks();
                for ( int i = 0; i < vec.size(); i++ ) {
    			    MethodCheck mc        = (MethodCheck)vec.elementAt(i);
        			DefaultMethodCheckNode mn = new DefaultMethodCheckNode( cNode, mc );
                    cNode.addConditionNode( mn );
                }
                aCondition = cNode.getCondition();
                // add condition to existing condition node structure
                condition.addCondition( aCondition );
                cNode.setParent( (SimpleConditionNode)this );
                conditions.addElement( cNode );
            } else {
                // same class type, so merge the sub conditions into this condition
                Vector aVec = aCondition.getConditions();
                for ( int i = 0; i < aVec.size(); i++ ) {
                    Object anObject = aVec.elementAt(i);
                    if ( anObject instanceof Condition ) {
                        condition.addCondition( (Condition)anObject );
                    }
                } 
                node.setParent( (SimpleConditionNode)this );
                conditions.addElement( node );
           }
        }
        
        // sort the list so that link nodes are on the bottom.
        sortNodes();
    }
    
    /**
     * Uses the passed in text as the name of the node.
     */
    public void parseCondition( String aText ) {
        setName(aText);
    }
    
    /** 
     * Return the condition based on the data in the tree
     * @return Condition for the tree node.
     */
    public Condition getCondition(){
        return condition;
    }
    
    /**
     * Create the condition based on the data in the tree.
     * @return Condition created from the data tree
     */
    public Condition createCondition(){
        return condition;
    }
    
    /**
     * Sort the nodes to put the LinkActionNodes last.
     * @param None.
     */
    private void sortNodes(){
        Vector links = new Vector();
        for ( int i = 0; i < conditions.size(); i++ ) {
            Object anObject = conditions.elementAt( i );
            if ( anObject != null && anObject instanceof LinkActionNode ) {
                links.addElement(anObject);
                conditions.removeElement( anObject );
                i--;
            }
        }
        // now put the links on the buttom of list, again.
        for ( int i = 0; i < links.size(); i++ ) {
            conditions.addElement(links.elementAt(i));
        }
    }
}
