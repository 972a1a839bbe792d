/*
 * Shows and edits the fields of whichever condition node is selected in a tree, through a panel
 * holding one table. Selecting a SimpleConditionNode makes setCondition swap in a table model
 * chosen by the node's subtype, and a model that is also a TargetNodeManager then receives edits.
 * Each change to the shared cell-editor text field goes through updateCondition to that manager
 * with the selected row and column name, and then the tree is redrawn. When the tree's own editor
 * stops or is canceled, the table is redrawn.
 */
package living;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.Document;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.TreePath;

import living.builder.DefaultConditionNode;
import living.builder.DefaultMethodCheckNode;
import living.builder.LinkActionNode;
import living.builder.MethodLinkActionNode;
import living.builder.SimpleConditionNode;
import living.builder.TargetNodeManager;

import util.ApplicationConstants;

/**
 *
 * Provides a table for editing a condition.
 *
 */
public class ConditionTable extends JPanel
                            implements  TreeSelectionListener
{
    private Condition currentCondition = null;
    private JTable table = null;
    private JTree tree = null;
    private SimpleConditionNode currentNode = null;
    /**
     * Receives cell edits in updateCondition; it stays null until a selection installs a model
     * implementing TargetNodeManager, and edits are dropped while it is null.
     */
    private TargetNodeManager targetNodeManager = null;

    /**
     * constructor for this class takes a JTree as a parameter
     * exposes a CellEditorListener for the TreeCellEditor
     * @param tree JTree
     */
    public ConditionTable( JTree tree ) {
        buildConditionTable( tree );
    }


    private void buildConditionTable( JTree tree )
    {
        table = new JTable();
        table.setFont( ApplicationConstants.SmallFont );
        this.tree = tree;
        // Starts with a model that has no condition, so the table shows no rows until a node is
        // selected.
        ConditionTableModel tm = new ConditionTableModel();
        table.setModel( tm );

        // this->valueChanged listens to the tree
        this.tree.addTreeSelectionListener( this );
        table.setIntercellSpacing( new Dimension( 2,2 ) );

        // Single selection matters because updateCondition reads one selected row and column to
        // decide which field an edit goes to.
        table.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );



        ( ( DefaultTreeCellEditor ) this.tree.getCellEditor() )
                .addCellEditorListener( new CellEditorListener() {
            // Redrawing the table when tree editing stops or is canceled keeps its cells in step
            // with the tree; the cast above requires the tree's cell editor to be a
            // DefaultTreeCellEditor, or construction throws ClassCastException.
            public void editingStopped( ChangeEvent e ) {
                table.updateUI();
            }
            public void editingCanceled( ChangeEvent e ) {
                table.updateUI();
            }
        } );

        JTextField textField = new JTextField();
        // register to listen to text field changes.
        textField.getDocument().addDocumentListener( new DocumentListener() {
            // Each insert or removal sends the editor's whole current text, not just the change,
            // so typing "ab" calls updateCondition with "a" and then "ab"; any failure is only
            // printed and editing continues.
            public void insertUpdate( DocumentEvent e ) {
                try {
                    Document document = e.getDocument();
                    String target = document.getText( 0, document.getLength() );
                    updateCondition( target );
                }
                catch( Exception ex ) {
                    ex.printStackTrace();
                }
            }

            public void removeUpdate( DocumentEvent e ) {
                try {
                    Document document = e.getDocument();
                    String target = document.getText( 0, document.getLength() );
                    updateCondition( target );
                }
                catch( Exception ex ) {
                    ex.printStackTrace();
                }
            }

            public void changedUpdate( DocumentEvent e ) {
                try {
                    Document document = e.getDocument();
                    String target = document.getText( 0, document.getLength() );
                    updateCondition( target );
                }
                catch( Exception ex ) {
                    ex.printStackTrace();
                }
            }
        } );


        DefaultCellEditor editor = new DefaultCellEditor( textField );

        // One editor, backed by the listened text field, serves both String and Object columns, so
        // every edited cell reports its text through updateCondition.
        table.setDefaultEditor( String.class, editor );
        table.setDefaultEditor( Object.class, editor );

        setLayout( new BorderLayout() );
        JScrollPane scrollPane = new JScrollPane( table );
        table.setPreferredScrollableViewportSize( new Dimension( 100, 200 ) );
        add( BorderLayout.CENTER, scrollPane );

    }

    /**
     * pass the edited text of the selected cell on to the target node manager
     * @param text String
     */
    private void updateCondition( String text ) {
        // Edits are routed by the selected cell: the row index and the column's display name go to
        // the manager, and ConditionTableModel, for example, acts only when the name matches
        // "Target Id", ignoring case.
        int r = table.getSelectedRow();
        int c = table.getSelectedColumn();
        String colName = table.getColumnName( c );
        if( targetNodeManager != null ) {
            targetNodeManager.updateTarget( r, colName, text );
        }
        // The tree is redrawn after every edit, whether or not a manager received it.
        tree.updateUI();
    }

    // listens to tree selections
    public void valueChanged( TreeSelectionEvent event ) {
        // A null lead path, as when the selection is cleared, leaves the current model in place;
        // so does a selection whose last node is not a SimpleConditionNode.
        TreePath path = event.getNewLeadSelectionPath();
        if( path == null ) {
            return;
        }
        Object component = path.getLastPathComponent();
        if (( component != null )
                && ( component instanceof SimpleConditionNode ) ) {
            setCondition( (SimpleConditionNode)component );

        }
    }

    /**
     * The first instanceof test that matches picks the model, so a node passing more than one test
     * gets the earlier one; any other node falls back to a ConditionTableModel built from
     * value.getCondition(), which requires value to be non-null.
     */
    public void setCondition( SimpleConditionNode value ) {
        currentNode = value;
        AbstractTableModel tm = null;
        if( currentNode instanceof MethodLinkActionNode ) {
            tm = new MethodLinkTableModel( ( MethodLinkActionNode )value );
        }
        else if (currentNode instanceof LinkActionNode) {
            tm = new LinkActionTableModel( (LinkActionNode)value );
        }
        else if (currentNode instanceof DefaultMethodCheckNode) {
            tm = new MethodTableModel( ( DefaultMethodCheckNode )value );

        } else if( currentNode instanceof DefaultConditionNode ) {
                tm = new ConditionTableModel( ( DefaultConditionNode )value );
        } else {
            tm = new ConditionTableModel( value.getCondition() );
        }
        table.setModel( tm );
        if( tm instanceof TargetNodeManager ) {
            setTargetNodeManager( ( TargetNodeManager ) tm );
        }
    }

    private void setTargetNodeManager( TargetNodeManager targetNodeManager ) {
        this.targetNodeManager = targetNodeManager;
    }

    /**
     * Redraws the table when a condition's target id, target type or name changes; the callbacks
     * for added items do nothing.
     */
    class MyConditionChangeListener implements ConditionChangeListener
    {
        public void conditionActionWasAdded( Action action ) {
        }
        public void conditionTargetIdChanged( String newTargetId ) {
            table.updateUI();
        }
        public void conditionTargetTypeChanged( String newTargetType ) {
            table.updateUI();
        }
        public void conditionNameChanged( String newConditionName ) {
            table.updateUI();
        }
        public void conditionMethodCheckWasAdded( MethodCheck added ) {

        }
        public void conditionConditionWasAdded( Condition added ) {

        }
        public void conditionMethodCheckListWasAdded( Vector added ) {

        }
    }

}
