package living.builder;

import javax.swing.tree.TreeNode;

import living.Action;
import living.MethodCheck;
import living.SimpleLinkAction;

/**
 * This class creates a Linking action for a specific MethodCheck. 
 */
public class MethodLinkActionNode extends LinkActionNode
{
    private MethodCheck methodCheck = null;
    private Action theAction = null;
    
    /**
     * Creates an Action Node with the passed in parent node and adds
     * a link action to the MethodCheck.
     * @param mc MethodCheck the action is added to
     * @param parentNode TreeNode for the parent Node.
     * @param actionName name of the action to add to the MethodCheck
     */
    public MethodLinkActionNode( MethodCheck mc, TreeNode parentNode, String actionName ) {
        super( parentNode, actionName );

        setParent( parentNode );
        // the action will get added to the MethodCheck, ie there will be a 
        // one to one mapping of the MethodLinkActionNode to the MethodCheck
        methodCheck = mc;
        theAction = new SimpleLinkAction( actionName );
        
        // add action to method check
        methodCheck.addAction( theAction );
        setName( actionName );
    }

    public String toString() {
        return theAction.toString();
    }
    
    /**
     * This will set the action on the node.
     */
    public void setName( String name ) {
        theAction.setAction( name );
    }
    
    /**
     * This will set the action on the node.
     */
    public void setAction( String name ) {
        theAction.setAction( name );
    }
    
    /**
     * Returns the action that the MethodCheck holds.
     */
    public Action getAction() {
        return theAction;
    }

    /**
     * Replaces the action, in the MethodCheck too.
     */
    public void setAction( Action a ) {
        methodCheck.getActions().setElementAt( a, methodCheck.getActions().indexOf( theAction ) );
        theAction = a;
    }

    /** 
     * Return the action as a String.
     */
    public String getActionString(){
        return theAction.getActionString();
    }    
}
