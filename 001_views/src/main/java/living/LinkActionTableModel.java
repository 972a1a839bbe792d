package living;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import living.builder.LinkActionNode;
import living.builder.TargetNodeManager;

/**
 * Table model for editing the link of a link action node.
 */

public class LinkActionTableModel extends AbstractTableModel
        implements ConditionChangeListener, TargetNodeManager
{
    private Action action = null;
    public LinkActionTableModel() {
        init();
    }
    public LinkActionTableModel( LinkActionNode node ) {
        init();
        setAction( node.getAction() );
    }

    public void setAction( Action action )
    {
        this.action = action;
    }

    protected void init() {

    }

    public int getRowCount()
    {

        return 1;
    }

    public int getColumnCount()
    {

        return 1;
    }

    public Object getValueAt( int row, int col )
    {
        if( action == null ) {
            return "No Action Defined";
        }
        switch( col ) {
            case 0:
                    return action.getActionString();
            case 1:
                    return action.getActionString();
            case 2:
                    return action.getActionString();
            default:
                return "nnnnuuullll";

        }
    }

    public String getColumnName( int col )
    {

        switch( col ) {
            case 0:
                return "Link";
            case 1:
                return "Link";
            default:
                return "Link";

        }
    }

    public Class getColumnClass( int col )
    {
        if( col == 0 ) {
            return getValueAt( 0, col ).getClass();
        }
        return super.getColumnClass( col );
    }

    public boolean isCellEditable( int row, int col )
    {

        return true;
    }

    public void updateTarget( int row, String columnName, String actionString ) {
        util.Log.living( " arget : " + columnName + "Text: " + actionString);
        // find the action for this line
        util.Log.living( " action stuff: " + action );
        // make sure we have parsed this into proper action
        if( action != null )
        {
            action.setAction( actionString );
        }


    }

/***************** ConditionChange Interface Implementation **********************/

    /**
     * the target id for this condition was changed
     * @param newTargetId String
     */
    public void conditionTargetIdChanged( String newTargetId ) {
        util.Log.living( " condition target id changed : " + newTargetId );

    }

    /**
     * the target type for this condition was changed
     * @param newTargetType String
     */
    public void conditionTargetTypeChanged( String newTargetType ) {
        util.Log.living( " condition target type changed : " + newTargetType );

    }

    /**
     * the name of this condition was changed
     * @param newConditionName String
     */
    public void conditionNameChanged( String newConditionName ) {
    }

    /**
     * a new MethodCheck was added to the condition
     * @param added MethodCheck
     */
    public void conditionMethodCheckWasAdded( MethodCheck added ) {


    }

    public void conditionMethodCheckListWasAdded( Vector list )
    {
       //this is here only to satisfy the interface

    }
    /**
     * a new condition was added to the condition
     * @param added Condition
     */
    public void conditionConditionWasAdded( Condition added ) {

    }

    /**
     * a new action was added to the condition
     * @param added Action
     */
    public void conditionActionWasAdded( Action added ) {

    }

}
