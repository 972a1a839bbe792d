package living.builder;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import living.Condition;
import living.ConditionAction;
import living.MethodCheck;

/**
 * 
 * This class provides a base implementation of the DefaultMethodCheckNode
 * type.  Note that it has a MethodCheck and a list of actions.
 * A method check can have a list of actions and potentially these
 * list of action will be linked to other conditions
 * 
 */

public class DefaultMethodCheckNode implements TreeNode, SimpleConditionNode, EditableConditionNode
{
    private TreeNode parent = null;
    private MethodCheck methodCheck = null;
    private Vector actions = new Vector();    
    
    /**
     * Creates a method check node with the passed in parent node and
     * a default action node.
     * @param parentNode TreeNode for the parent Node.
     * @param mc MethodCheck for the node.
     */
    public DefaultMethodCheckNode( TreeNode parentNode, MethodCheck mc ) {
        parent = parentNode;
        methodCheck = mc;
     
        // create an action node for this method check
        LinkActionNode lan =  new MethodLinkActionNode( this.methodCheck, this, "action" );
        actions.addElement( lan );
    }

    /**
     * Sets the parent node.
     */
    public void setParent( TreeNode parentNode ) {
        parent = parentNode;
    }
    
    /**
     * Sets the parent if the passed in node is a TreeNode.
     */
    public void setParent( SimpleConditionNode scn ) {
        if ( scn instanceof TreeNode ) {
            parent = (TreeNode)scn;
        }
    }
    
    /**
     * Returns the children of the receiver as an Enumeration.
     *
     * @return  the children of the receiver
     */
    public Enumeration children() {
        return actions.elements();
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
     * Returns the child TreeNode at index <B>childIndex</B>.
     * If this node has no children, this method will throw 
     * an <B>ArrayIndexOutOfBoundsException</B>.
     * 
     * @param  childIndex  the index of the requested child
     * @return  the child TreeNode at index childIndex.
     */
    public TreeNode getChildAt(int index) {
        return (TreeNode)actions.elementAt( index );
    }
    
    /**
     * Returns the number of children TreeNodes the receiver contains.
     *
     * @return  the number of children the receiver contains
     */
    public int getChildCount() {
    	return actions.size();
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
        return actions.indexOf(tn);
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
    * Returns true if the receiver is a leaf.  By default this is
    * set to false.
    *
    * @return  false to indicate that the receiver is not a leaf by default
    */
    public boolean isLeaf() {
        return false;
    }
    
    public String toString() {
        return methodCheck.toString();
    }
    
	/**
	 * Sets the condition node at the specified position 
	 */
	public void setConditionAt( ConditionNode cNode, int pos ){
        actions.setElementAt( cNode, pos );
    }      
    
    public void add( Object anObj ){
        
    }
    
    public void remove( Object anObj ){
        actions.removeElement( anObj );
    }
    
    public void append( Object anObj ){
        actions.addElement( anObj );
    }
    
    public void insert( Object anObj, int pos ){
        actions.insertElementAt( anObj, pos );
    }

    /**
     * Note that this expects a Tree type node to be added.
     * @param node to add to list of nodes 
     */
    public void addConditionNode( SimpleConditionNode node ){
        node.setParent( this );
        // if the condition node is a ConditionNode then add an action to the list
        if ( node instanceof DefaultConditionNode ) {
            // get the condition from the node
            
            Condition aCondition = node.getCondition();
            DefaultConditionNode aNode = (DefaultConditionNode)node;
            DefaultConditionNode cNode = new DefaultConditionNode( aCondition );
	        cNode.setName( aCondition.getTargetId() + " instanceof " + aCondition.getClassType() );
            // build the node based on the condition
            Vector vec = aCondition.getMethodChecks();
            aCondition.removeAllMethodChecks();
            for ( int i = 0; i < vec.size(); i++ ) {
                MethodCheck mc        = (MethodCheck)vec.elementAt(i);
    		    DefaultMethodCheckNode mn = new DefaultMethodCheckNode( cNode, mc );
                cNode.addConditionNode( mn );
            }
            aCondition = cNode.getCondition();
            // add the condition to the action 
            cNode.setParent( (SimpleConditionNode)this );
            ConditionAction linkAction = new ConditionAction( aCondition );
            this.methodCheck.addAction( linkAction );
            actions.addElement( cNode );
        } else {
            actions.addElement( node );
        }
    }

    /**
     * This method will parse the String passed in and set the user
     * parameters of the MethodCheck from the text after the '='.
     */
    public void parseCondition( String aText ) {        
        // Need to parse the condition string into method signature values, here is where
        // the parsing will take place, we will use a StringTokenizer to parse the data.
        StringTokenizer st = new StringTokenizer( aText, "=" );
        int counter = 0;
        while ( st.hasMoreTokens() ){
            String aToken = st.nextToken();
            if ( counter == 1 ) {
                parseMethodParams( aToken );
            }
            counter++;
        }
    }
    
    /**
     * Parse the passed in string and look for parameters and values.
     * @param aText String to parse
     */
    private void parseMethodParams( String aString ){
        if ( aString != null ) {
            // need to remove spaces
            aString = aString.trim();
            // need to parse the remaining string into individual parameters.  
            StringTokenizer st = new StringTokenizer( aString, "," );
            String aToken = "";
            int counter = 0;
            while ( st.hasMoreTokens() ) {
                // Need to set the value in the MethodCheck accordingly
                aToken = st.nextToken();
                if ( aToken != null ) {
                    aToken = aToken.trim();
                }
                addParameter( counter++, aToken );
            }
        }
    }
    
    /**
     * Sets a user parameter on the MethodCheck.
     * 
     * @param aPosition Position to add the parameter
     * @param aValue Value of the parameter.
     */
    private void addParameter( int aPosition, String aValue ) {
        methodCheck.setUserParameters( aPosition, aValue );
    }

    /**
     * Return a null Condition, this does not apply as conditions were build
     * out with links and can only be represented once built out.
     *
     */
    public Condition getCondition(){
        return null;
    }

    /** 
     * Added for Condition node functionality.
     */
    public MethodCheck getMethodCheck() {
        return methodCheck;
    }
    
    /**
     * Added for Condition node functionality.
     */
    public Vector getActions(){
        return actions;
    }
    
}
