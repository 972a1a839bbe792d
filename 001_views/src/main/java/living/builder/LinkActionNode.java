package living.builder;

import javax.swing.tree.TreeNode;

import living.Action;

/**
 *  This class is the action node that will hold an action that
 *  occurs when a method check is activated or returns a certain
 *  value.
 * 
 */

public class LinkActionNode extends DefaultConditionNode 
{
    private Action action = null;
    
    /**
     * Creates an empty Action Node, with the passed in parent node.
     * By default the name for the action will be passed in.
     * @param parentNode TreeNode for the parent Node.
     * @param actionName Simple name for the action.
     */
    public LinkActionNode( TreeNode parentNode, String actionName ) {
        super();
        setParent( parentNode );
        action = new Action( actionName );
    }

    public String toString() {
        return action.toString();
    }
    
    public void setAction( Action a ){
        action = a;
    }
    
    public void setName( String name ) {
        action.setAction( name );
    }
    
    public Action getAction() {
        return action;
    }
    
    /** return action as a string.*/
    public String getActionString(){
        return action.toString();
    }
}
