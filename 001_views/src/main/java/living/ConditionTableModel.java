package living;

import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.table.AbstractTableModel;

import living.builder.DefaultConditionNode;
import living.builder.TargetNodeManager;

import util.ApplicationContext;

/**
 * Model for manipulating the state of a condition
 */

public class ConditionTableModel extends AbstractTableModel implements ConditionChangeListener, TargetNodeManager
{
    private Vector subConditions = new Vector();
    protected Object dirIcon;
    protected Object fileIcon;
    private Condition condition = null;

    /**
     * constructor for the ConditionTableModel
     */
    public ConditionTableModel(){
        init();
    }

    /**
     * initialize the icons used in the table of last resort.
     */
    protected void init()
    {
        dirIcon = ApplicationContext.getImage( "diricon.jpg", "appicons" );
        fileIcon = javax.swing.UIManager.get( "DirectoryPane.fileIcon" );
    }

    /**
     * constructor
     * @param node DefaultConditionNode
     */
    public ConditionTableModel( DefaultConditionNode node ) {
        init();
        setCondition( node.getCondition());
    }

    /**
     * constructor
     * @param condition Condition
     */
    public ConditionTableModel( Condition condition ) {
        init();
        setCondition( condition );
    }

    public void setCondition( Condition c ) {
        // set up the condition
        if( c != null ) {
            condition = c;
            subConditions = condition.getConditions();
        }
    }

    public int getRowCount()
    {

        return condition != null ? 1 : 0;
    }

    public int getColumnCount()
    {

        return 2;
    }

    public Object getValueAt( int row, int col )
    {
        if( condition == null ) {
            return "null";
        }
        switch( col ) {
            case 0:
                return condition.getClassType();
            case 1:
                return condition.getTargetId();
            default:
                return "nnnnuuullll";

        }
    }

    public String getColumnName( int col )
    {

        switch( col ) {
            case 0:
                return "Target Type";
            case 1:
                return "Target Id";
            default:
                return "Name";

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

    // only the target id column is written back to the condition
    public void updateTarget( int row, String columnName, String target ) {
        if( columnName == null ) {
        } else if( columnName.equalsIgnoreCase( "Target Type" ) ) {
        } else if( columnName == null ) {

        } else if( columnName.equalsIgnoreCase( "Target Id" ) ) {
            if( condition != null ) {
                condition.setTargetId( target );
            }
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
