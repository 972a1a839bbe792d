/*
 * Builds a Swing editor for if/else conditions, made of two trees: an upper tree of simulation
 * classes loaded from DefaultCollectionDB and a lower editable condition tree that always hangs
 * off rootConditionNode. Selecting in the upper tree records selectedPath. "Add Condition" turns
 * that path into a dotted name, has ConditionFactory build a Condition, and adds it under the
 * selected condition node. Selecting in the condition tree records selectedConditionPath, which
 * the node buttons, cell editing and Save all read. Every structural change edits nodes directly,
 * then installs a fresh MyDefaultTreeModel over the same root so the JTree re-reads the structure.
 */
package living.builder;

import gdm.DefaultCollectionDB;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.TreeUI;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import living.Condition;
import living.ConditionTable;

import pdm.usr.PDMApplicationContext;

import util.ApplicationConstants;
import util.ApplicationResources;
import util.FileNameExtensionFilter;
import util.Log;

import workbench.ProjectDataManager;
import workbench.pdm.ProjectResources;

/**
 * Top-level panel that owns both trees and the selection state shared by its nested panels and
 * listeners.
 */
public class ConditionToolsManager extends JPanel {
    /**
     * Upper tree of packages and classes; its model comes from loadAvailableObjects.
     */
    private JTree objectTree = new JTree();
    /**
     * Package-private because ConditionManagerPanel swaps its model and repaints it directly.
     */
    JTree conditionTree = new JTree();
    /**
     * Created during field initialisation, while the constructor has not yet run; the panel only
     * stores the reference, and its button reads the manager later, on click.
     */
    private JPanel transferPanel = new ConditionBuilderTransferPanel(this);
    /**
     * Last path reported by the object tree; read by "Add Condition" and null until the first
     * selection.
     */
    private TreePath selectedPath = null;
    /**
     * Lead selection of the condition tree; it becomes null whenever the selection is cleared,
     * including when a new model is installed.
     */
    private TreePath selectedConditionPath = null;
    /**
     * The one root shared by every model this class builds, so the nodes survive each model swap.
     */
    DefaultConditionNode rootConditionNode = new DefaultConditionNode(null," if/else Conditions");
    private ConditionManagerPanel condition_manager_panel = null;
    
    /**
     * This Constructor builds a JPanel to hold
     * a tree of Java packages/classes and a tree
     * of nodes used to build conditions.
     */
    
    public ConditionToolsManager( ){
        
        // the node controls listen to the condition tree, so they exist before it
        condition_manager_panel = new ConditionManagerPanel(this);
        // Loads the simulation list at once, so building this panel reads the collection DB.
        buildDefaultObjectTree( );
        buildDefaultConditionTree( );
        
        setLayout( new BoxLayout(this,BoxLayout.Y_AXIS) );
        conditionTree.setPreferredSize( new Dimension(200,200) );
        JScrollPane scroller = new JScrollPane(objectTree);
        JScrollPane conditionScroller = new JScrollPane(conditionTree);
        ConditionControlPanel cc_panel = new ConditionControlPanel(this);
        JPanel condition_controls = new JPanel();
        condition_controls.setLayout( new BoxLayout(condition_controls,BoxLayout.Y_AXIS) );
        condition_controls.add( new JLabel("Condition Controls") );
        condition_controls.add( cc_panel );
        condition_controls.add( new JLabel("Node Controls") );
        condition_controls.add( condition_manager_panel );
        condition_controls.setPreferredSize (new Dimension( 90,100)  );
        JPanel conditionMgrPanel = new JPanel();
        conditionMgrPanel.setLayout( new BorderLayout() );
        conditionMgrPanel.add("West", condition_controls);
        conditionMgrPanel.add("Center", conditionScroller);
        // The table is built over the condition tree and shown to the right of it in the split
        // pane.
        ConditionTable conditionTable = new ConditionTable( conditionTree );
        // Places the control column on the west, with the condition tree and the table split
        // horizontally in the centre.
        ConditionControlWrapper conditionWrapper = 
        new ConditionControlWrapper( this, 
        condition_controls, conditionScroller, conditionTable );
        
        JPanel treePanel = new JPanel();
        treePanel.setLayout( new BorderLayout() );
        treePanel.add("Center", scroller);

        // Add The transfer Panel
        treePanel.add("West", transferPanel );
        
        // The Y-axis BoxLayout stacks the class tree above the condition area.
        add( treePanel );
        add( conditionWrapper );
    }
    
    /**
     * Holds the single Save button; its listener is an inner class of the manager, so it saves
     * whatever the manager's condition tree has selected.
     */
    static class ConditionControlPanel extends JPanel{
        final private ConditionToolsManager manager;
        
        public ConditionControlPanel( ConditionToolsManager manager ){
            this.manager  = manager;
            JButton save_condition_button = new JButton("Save Condition");
            save_condition_button.addActionListener( manager.new MySaveConditionActionListener( ) );
            save_condition_button.setFont( ApplicationConstants.SmallFont );
            // A 1x1 grid makes the button fill the panel.
            setLayout( new GridLayout(1,1) );
            add( save_condition_button );
        }
    }
    
    /**
     * Renderer for the class tree; leaves get the object icon and branch nodes the file icon.
     */
    static class AlphaRenderer extends DefaultTreeCellRenderer {
        private Image leafIcon;
        private Image objectLeafIcon;
        final private ConditionToolsManager manager;
        
        public AlphaRenderer( ConditionToolsManager manager ) {
            super( );
            this.manager = manager;
            this.leafIcon = 
                ApplicationResources.getImageFromResources("appicons", "fileicon.jpg");
            this.objectLeafIcon = 
                ApplicationResources.getImageFromResources("appicons", "objectIcon.jpg");
            
            setLeafIcon( new ImageIcon(objectLeafIcon) );
            setOpenIcon( new ImageIcon(leafIcon) );
            setClosedIcon( new ImageIcon(leafIcon) );
        }
        
        public Component getTreeCellRendererComponent(JTree tree,Object value,boolean sel,
                boolean expanded,boolean leaf, int row, boolean hasFocus){
                    
            // The superclass sets the text, icon and selection state first; the calls below only
            // override colours.
            super.getTreeCellRendererComponent( tree,value,sel,expanded,leaf,row,hasFocus );
            // use the folder icon as the expand/collapse handle
            TreeUI tui = tree.getUI();
            if( tui instanceof BasicTreeUI){
                ((BasicTreeUI)tui).setExpandedIcon( new ImageIcon(leafIcon ) );
                ((BasicTreeUI)tui).setCollapsedIcon( new ImageIcon(leafIcon ) );
            }
            // With the tree background black, unselected text is forced to white after the
            // superclass has set its own foreground.
            if(sel){
                setBackgroundSelectionColor( Color.lightGray  );
            }else{
                setBackgroundNonSelectionColor(  Color.black  );
                setForeground( Color.white );
            }
            // Not opaque, so background filling is left to DefaultTreeCellRenderer's own paint,
            // which uses the selection colours set above.
            setOpaque( false );
            return this;
        }
    }
    
    /**
     * Renderer for the condition tree: a blue dot for leaves and a yellow dot for nodes with
     * children, coloured the same way as AlphaRenderer but without touching the tree UI's handles.
     */
    static class ConditionRenderer extends DefaultTreeCellRenderer {
        private Image leafIcon;
        private Image objectLeafIcon;
        final private ConditionToolsManager manager;
        
        public ConditionRenderer( ConditionToolsManager manager ) {
            super( );
            this.manager = manager;
            this.leafIcon = 
                ApplicationResources.getImageFromResources("appicons", "blueDot.jpg");
            this.objectLeafIcon = 
                ApplicationResources.getImageFromResources("appicons", "yellowDot.jpg");
            
            setLeafIcon( new ImageIcon(leafIcon) );
            setOpenIcon( new ImageIcon(objectLeafIcon) );
            setClosedIcon( new ImageIcon(objectLeafIcon) );
        }
        
        public Component getTreeCellRendererComponent(JTree tree,Object value,boolean sel,
                boolean expanded,boolean leaf, int row, boolean hasFocus){
                    
            super.getTreeCellRendererComponent( tree,value,sel,expanded,leaf,row,hasFocus );
            if(sel){
                setBackgroundSelectionColor( Color.lightGray  );
            }else{
                setBackgroundNonSelectionColor(  Color.black  );
                setForeground( Color.white );
            }
            setOpaque( false );
            return this;
        }
    }
    
    private void buildDefaultObjectTree( ){
        
        objectTree.setFont( ApplicationConstants.SmallFont );
        // The renderer is set before the model is loaded, so the first paint already uses it.
        objectTree.setCellRenderer( new AlphaRenderer(this)  );
        
        objectTree.setBackground(  Color.black  );
        loadAvailableObjects();
        // add a package node selection listener.
        objectTree.addTreeSelectionListener( new PackageNodeSelectionListener()  );
    }
    
    /**
     * Replacing the model drops any earlier selection in the class tree.
     */
    private void loadAvailableObjects(){
        Vector simulationProps = 
        new DefaultCollectionDB().loadAvailableSimulations();
        SimpleObjectTreeModel objectModel = new SimpleObjectTreeModel( simulationProps );
        objectTree.setModel( objectModel );
    }
    
    private void buildDefaultConditionTree(  )
    {
        conditionTree.setFont( ApplicationConstants.SmallFont );
        conditionTree.setCellRenderer( new ConditionRenderer(this)  );
        conditionTree.setBackground(  Color.black  );
        // setEditable(true) must come before getCellEditor below; under the basic tree UI, this is
        // what installs the default editor that the listener is attached to.
        conditionTree.setEditable( true );
        // Add the default root rule.
        
        LinkActionNode defaultRootConditionNode = new LinkActionNode(rootConditionNode, "DefaultAction"  );
        // A fresh tree therefore starts with one child under the root, named "DefaultAction".
        rootConditionNode.addConditionNode( defaultRootConditionNode );
        
        // Renames typed into a cell reach DefaultConditionNode.setName through this model's
        // valueForPathChanged.
        MyDefaultTreeModel defaultTreeModel = new MyDefaultTreeModel( this, rootConditionNode   );
        
        conditionTree.setModel( defaultTreeModel   );
        // Two selection listeners: the first records selectedConditionPath, the second enables or
        // disables the node buttons.
        conditionTree.addTreeSelectionListener( new ConditionNodeSelectionListener() );
        conditionTree.addTreeSelectionListener( condition_manager_panel );
        conditionTree.addInputMethodListener (new ConditionInputMethodListener() );
        // Runs alongside the tree UI's own handling of a finished edit, which passes the value to
        // the model's valueForPathChanged; here the same text is also parsed into the node.
        conditionTree.getCellEditor().addCellEditorListener( new CellEditorListener(){
            public void editingStopped( ChangeEvent event ){
                // The event source is the tree's cell editor, so its value is the text just typed.
                TreeCellEditor editor = (TreeCellEditor)event.getSource();
                String editedString = editor.getCellEditorValue().toString();
                
                parseAndSetCell( editedString );
            }
            public void editingCanceled( ChangeEvent event ){
                Log.living(" editing canceled "  );
            }
        }
        );
        
        conditionTree.enableInputMethods( true );
    }
    
    /**
     * Only logs input method text and caret changes; it changes no node.
     */
    class ConditionInputMethodListener implements   InputMethodListener{
        public void inputMethodTextChanged( InputMethodEvent event ){
            Log.living(" text has changed : "+event.getText().toString());
        }
        
        public void caretPositionChanged(InputMethodEvent event){
            Log.living(" caret position has changed : "   );
        }
    }
    
    /**
     * Only logs each action it receives.
     */
    class ConditionInputActionListener implements   ActionListener{
        public void actionPerformed(ActionEvent event){
            Log.living(" action performed "   );
        }
    }
    
    
    
    public void loadIMap( ){
    }
    
    /**
     * Written by PackageNodeSelectionListener for any path the event carries.
     */
    public void setSelectedPath(  TreePath path  ){
        selectedPath = path;
    }
    
    /**
     * Written by ConditionNodeSelectionListener; a null here sends later additions to the root.
     */
    public void setSelectedConditionPath(  TreePath path  ){
        selectedConditionPath = path;
    }
    
    public TreePath  getSelectedConditionPath(){
        return selectedConditionPath;
    }
    
    /**
     * On each class-tree selection, records the path and, when the lead node is a ClassNode, loads
     * that class by name and passes it to addMethods.
     */
    class PackageNodeSelectionListener implements TreeSelectionListener {
        
        public void valueChanged( TreeSelectionEvent tse ){
            TreePath leadPath = tse.getNewLeadSelectionPath();
            // getPath returns the first path the event reports, which may be a path being
            // deselected.
            TreePath path = tse.getPath();
            if( path != null ){
                setSelectedPath( path  );
            }
            
            if( leadPath != null ){
                PackageNode node = (PackageNode)leadPath.getLastPathComponent();
                if( node instanceof ClassNode ){
                    // Joins every component after the root with dots and drops the trailing dot;
                    // for root, "java", "util", "Vector" this gives "java.util.Vector." and then
                    // "java.util.Vector".
                    Object[] pathElements = path.getPath();
                    String pathString ="";
                    try{
                        for( int i = 1;i < pathElements.length; i++){
                            pathString += pathElements[i].toString()+".";
                        }
                        pathString  = pathString.substring( 0, pathString.lastIndexOf(".")  );
                        ((ClassNode)node).addMethods( Class.forName( pathString )  );
                    }catch( ClassNotFoundException nfe ){
                        // When the class cannot be loaded, the name is logged and the node gets no
                        // methods.
                        Log.err("The following class was not found in the Current PATH : ");
                        Log.err(" "+pathString );
                        return;
                    }
                }
            }
        }
    }
    
    /**
     * Target rule: the selected node gets the new node if it is a SimpleConditionNode; otherwise,
     * or with no selection, the root does. This method calls append, while
     * addConditionNodeToConditionTree calls addConditionNode.
     */
    public void appendConditionNode( ConditionNode node ){
        
        if( selectedConditionPath != null){
            Object currentNode = selectedConditionPath.getLastPathComponent(   );
            if( currentNode != null && currentNode instanceof SimpleConditionNode){
                ((SimpleConditionNode)currentNode).append( node );
            }else{
                rootConditionNode.append( node );
            }
        }else{
            rootConditionNode.append( node   );
            
        }
        // The path is saved first, because setModel clears the selection and the selection
        // listener then resets selectedConditionPath to null.
        TreePath expandedPath = selectedConditionPath;
        conditionTree.setModel( new MyDefaultTreeModel( this, rootConditionNode   ) );
        if( expandedPath != null ){
            // The old path still resolves because the new model reuses the same root and node
            // objects; the selection itself stays cleared, so the next addition goes to the root
            // unless the user reselects.
            conditionTree.expandPath( expandedPath );
        }
        conditionTree.repaint(   );
    }
    
    /**
     * Same target rule and model rebuild as appendConditionNode, but attaches through
     * addConditionNode; "Add Condition" uses this one.
     */
    public void addConditionNodeToConditionTree( ConditionNode node ){
        if( selectedConditionPath != null){
            Object currentNode = selectedConditionPath.getLastPathComponent(   );
            if( currentNode != null && currentNode instanceof SimpleConditionNode){
                ((SimpleConditionNode)currentNode).addConditionNode( node );
            }else{
                rootConditionNode.addConditionNode( node );
            }
        }else{
            rootConditionNode.addConditionNode( node );
            
        }
        TreePath expandedPath = selectedConditionPath;
        conditionTree.setModel( new MyDefaultTreeModel( this, rootConditionNode   ) );
        if( expandedPath != null ){
            conditionTree.expandPath( expandedPath );
        }
        conditionTree.repaint(   );
    }
    
    /**
     * Passes the directory holding the saved file to the project data manager, not the file
     * itself; nothing happens when no manager is registered.
     */
    public void updateProjectManager( File conditionLink ){
        ProjectDataManager manager = ProjectResources.getProjectDataManager();
        File propertyFile = new File(conditionLink.getParent());
        if( manager != null){
            manager.updateProjectDataManager( propertyFile );
        }
    }
    
    public TreePath getSelectedPath(  ){
        return selectedPath;
    }
    
    /**
     * Records the new lead path, which is null when the selection is cleared.
     */
    class ConditionNodeSelectionListener implements TreeSelectionListener {
        
        public void valueChanged( TreeSelectionEvent tse ){
            TreePath path = tse.getNewLeadSelectionPath();
            setSelectedConditionPath( path  );
        }
    }
    
    /**
     * Applies edited text to the node at selectedConditionPath; editing a cell normally selects it
     * first. Nodes that are not EditableConditionNode ignore the text here, and the rename through
     * the model still applies.
     */
    protected void parseAndSetCell( String nodeValue ){
        if( getSelectedConditionPath() == null ){
            return;
        }
        Object currentNode = getSelectedConditionPath().getLastPathComponent(   );
        
        if( currentNode instanceof EditableConditionNode ){
            ((EditableConditionNode)currentNode).parseCondition( nodeValue );
        }
    }
    
    /**
     * The four node buttons (Remove, Add Action, Move Down, Move Up) in a 4x1 grid; as a listener
     * on the condition tree it enables and disables them for each selection.
     */
    static class ConditionManagerPanel extends JPanel implements TreeSelectionListener  {
        private JButton remove_node;
        private JButton add_actionNode;
        private JButton move_node_down;
        private JButton move_node_up;
        final private ConditionToolsManager manager;
        
        public ConditionManagerPanel( ConditionToolsManager manager ){
            this.manager = manager;
            
            remove_node = null;
            add_actionNode = new JButton("Add Action");
            move_node_down = new JButton("Move Down");
            move_node_up = new JButton("Move Up");
            
            setLayout( new GridLayout(4,1) );
            remove_node = new JButton("Remove");
            remove_node.setFont( ApplicationConstants.SmallFont );
            
            add( remove_node );
            remove_node.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent event ){
                    // Detaches the selected node from its parent when the parent is a
                    // ConditionNode, then rebuilds the model from the root.
                    TreePath path = manager.getSelectedConditionPath();
                    if( path != null ){
                        Object currentNode = path.getLastPathComponent(   );
                        
                        if( currentNode != null ){
                            TreeNode parent = ((TreeNode)currentNode).getParent();
                            if( parent instanceof ConditionNode ){
                                ((SimpleConditionNode)parent).remove( (TreeNode)currentNode );
                            }
                            manager.conditionTree.setModel( new MyDefaultTreeModel( manager,  manager.rootConditionNode   ) );
                            if( path != null ){
                                manager.conditionTree.expandPath( path );
                            }
                            manager.conditionTree.repaint(   );
                        }
                    }
                }
            }
            );
            
            add_actionNode.setFont( ApplicationConstants.SmallFont );
            add( add_actionNode );
            add_actionNode.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent event ){
                    // Adds a new "Link Action" node under the selected node if it is a
                    // ConditionNode, otherwise under the root; with nothing selected it also goes
                    // to the root.
                    TreePath path = manager.getSelectedConditionPath();
                    if( path != null ){
                        Object currentNode = path.getLastPathComponent(   );
                        LinkActionNode actionNode = null;
                        if( currentNode != null && currentNode instanceof ConditionNode ){
                            actionNode = new LinkActionNode( (TreeNode)currentNode, "Link Action"  );
                            ((ConditionNode)currentNode).addConditionNode( actionNode );
                        }else{
                            actionNode = new LinkActionNode( manager.rootConditionNode, "Link Action"  );
                            manager.rootConditionNode.addConditionNode( actionNode );
                        }
                    }else{
                        LinkActionNode actionNode = new LinkActionNode( manager.rootConditionNode, "Link Action"  );
                        manager.rootConditionNode.addConditionNode( actionNode );
                    }
                    manager.conditionTree.setModel( new MyDefaultTreeModel( manager,  manager.rootConditionNode   ) );
                    if( path != null ){
                        manager.conditionTree.expandPath( path );
                    }
                    manager.conditionTree.repaint(   );
                }
            }
            );// end of adding an add actionNode button and it's listener.
            
            
            // Now add a move down button to move nodes down.
            move_node_down.setFont( ApplicationConstants.SmallFont );
            add( move_node_down );
            move_node_down.addActionListener( new ActionListener(){  
                public void actionPerformed( ActionEvent event ){
                    // Does nothing without a selection or when the parent is not a
                    // SimpleConditionNode.
                    TreePath path = manager.getSelectedConditionPath();
                    if( path == null ){
                        return;
                    }
                    Object currentNode = path.getLastPathComponent(   );
                    TreeNode parent = null;
                    if( currentNode != null ){
                        parent = ((TreeNode)currentNode).getParent();
                        if( parent != null && parent instanceof SimpleConditionNode ){
                            int index = parent.getIndex( (TreeNode)currentNode );
                            int size = parent.getChildCount();
                            // A successor must exist, so the index must be below size-1; with 3
                            // children, index 1 can move and index 2 only logs a warning.
                            if( index >= 0 && index < (size -1) ){
                                // if index is in a safe range you can proceed to move the node down.
                                // simply remove the node and then insert it again at a greater index.
                                //
                                SimpleConditionNode simpleParentCN = (SimpleConditionNode)parent;
                                // Remove-then-insert: for children A,B,C, moving A removes it to
                                // leave B,C, and inserting at index 1 gives B,A,C.
                                simpleParentCN.remove( (TreeNode)currentNode );
                                simpleParentCN.insert( (TreeNode)currentNode, (index + 1)  );
                                // re-create the tree model so the tree shows the new order.
                                //
                                manager.conditionTree.setModel( new MyDefaultTreeModel( manager,  manager.rootConditionNode   ) );
                                if( path != null ){
                                    // The parent is expanded so the moved node stays visible;
                                    // setModel has already cleared the selection.
                                    manager.conditionTree.expandPath( path.getParentPath()  );
                                }
                                manager.conditionTree.repaint(   );
                            }else{
                                Log.warning(" index : "+index+" total size : "+size  );
                            }
                        }
                    }
                }
            }
            );
            
            // and a move up button to move nodes up.
            move_node_up.setFont( ApplicationConstants.SmallFont );
            add( move_node_up );
            move_node_up.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent event ){
                    TreePath path = manager.getSelectedConditionPath();
                    if( path == null ){
                        return;
                    }
                    // Unlike Move Down, this assumes a selected node always has a parent; the root
                    // has none.
                    TreeNode currentNode = (TreeNode)path.getLastPathComponent();
                    TreeNode parent = currentNode.getParent();
                    // Index 0 cannot move up; for A,B,C, moving C removes it to leave A,B, and
                    // inserting at index 1 gives A,C,B.
                    if( parent instanceof SimpleConditionNode && parent.getIndex( currentNode ) > 0 ){
                        int index = parent.getIndex( currentNode );
                        ((SimpleConditionNode)parent).remove( currentNode );
                        ((SimpleConditionNode)parent).insert( currentNode, index - 1 );
                        manager.conditionTree.setModel( new MyDefaultTreeModel( manager,  manager.rootConditionNode   ) );
                        manager.conditionTree.expandPath( path.getParentPath() );
                        manager.conditionTree.repaint(   );
                    }
                }
            }
            );
        }
        
        /**
         * Rules: a SimpleConditionNode enables Add Action, and enables Remove unless it is the
         * root; a LinkActionNode disables Add Action; any other node leaves the buttons as they
         * were. Both checks run, so a node of both kinds ends with Add Action disabled.
         */
        public void valueChanged( TreeSelectionEvent event ){
            event.getNewLeadSelectionPath();
            // Uses the event's first path rather than the lead path.
            TreePath currentPath = event.getPath();
            Object currentNode = currentPath.getLastPathComponent();
            
            if( currentNode instanceof SimpleConditionNode ){
                if( currentNode == manager.rootConditionNode ){
                    remove_node.setEnabled( false );
                }else{
                    remove_node.setEnabled( true );
                }
                add_actionNode.setEnabled( true );
            }
            
            if( currentNode instanceof LinkActionNode ){
                add_actionNode.setEnabled( false );
            }
        }
    }
    
    
    
    
    
    /**
     * Panel with the button that turns the class selected in the
     * object tree into a new condition node.
     */
    
    static class ConditionBuilderTransferPanel extends JPanel{
        /**
         * Owner whose selectedPath is read and whose condition tree receives the new nodes.
         */
        final private ConditionToolsManager manager;
        ConditionBuilderTransferPanel( ConditionToolsManager manager ){
            this.manager = manager;
            buildConditionBuilderTransferPanel();
        }
        
        /**
         * Returns the first ClassNode on the path from the root, or null, including for an empty
         * array.
         */
        public ClassNode getClassNode( Object[] nodeObjects ){
            for( int i = 0; i < nodeObjects.length; i++ ){
                if( nodeObjects[i] instanceof ClassNode ){
                    return (ClassNode)nodeObjects[i];
                }
            }
            return null;
        }
        
        
        private void buildConditionBuilderTransferPanel()
        {
            // Add the add condition button to the transfer Panel.
            //
            JButton add_Button = new JButton("Add Condition");
            add_Button.setFont( ApplicationConstants.SmallFont );
            
            add_Button.addActionListener( new ActionListener(){
                public void actionPerformed( ActionEvent event ){
                    TreePath selectedPath = manager.getSelectedPath();
                    // With no selection the array is empty, so getClassNode returns null and the
                    // error is logged.
                    Object[] nodes = selectedPath == null ? new Object[0] : selectedPath.getPath();
                    ClassNode classNode = null;
                    // the selected path must contain a class node.
                    //
                    if( (classNode = getClassNode( nodes )) == null ){
                        Log.err("At least a Class object in the tree must be defined.  ");
                        Log.err(" more commonly there is a specific boolean method of a ");
                        Log.err(" class node selected. ");
                        return;
                    }
                    
                    // build the fully qualified name from the selected path
                    // and let the ConditionFactory create the condition for it.
                    //
                    try{
                        String pathString ="";
                        // The name covers every component after the root, including anything below
                        // the class; for root, "pkg", "Cls", "isReady" it becomes
                        // "pkg.Cls.isReady", and ConditionFactory receives that.
                        for( int i = 1;i < nodes.length; i++){
                            pathString += nodes[i].toString()+".";
                        }
                        pathString  = pathString.substring( 0, pathString.lastIndexOf(".")  );
                        Log.living( "adding the following  : "+pathString );
                        Condition newCondition = ConditionFactory.buildCondition( pathString );
                        // The condition is wrapped in a node and placed by the same target rule as
                        // addConditionNodeToConditionTree; any failure along the way shows its
                        // message in a dialog.
                        DefaultConditionNode  cConditionNode = new  DefaultConditionNode( newCondition );
                        manager.addConditionNodeToConditionTree( cConditionNode );
                    }catch(Exception e){
                        e.printStackTrace();
                        JOptionPane.showMessageDialog( manager,
                            "The condition could not be built: "+e.getMessage(),
                            "Add Condition", JOptionPane.ERROR_MESSAGE );
                    }
                }
            }
            );
            setLayout( new BoxLayout(this,BoxLayout.Y_AXIS) );
            add( add_Button );
        }
        
        
    }
    
    /**
     * Model used for every condition-tree rebuild, built over the shared root.
     */
    static class MyDefaultTreeModel extends DefaultTreeModel {
        
        final private ConditionToolsManager manager;
        
        public MyDefaultTreeModel( ConditionToolsManager manager, TreeNode root ){
            super( root );
            this.manager = manager;
        }
        /**
         * Unlike the superclass, this neither sets a user object nor fires nodeChanged; only
         * DefaultConditionNode values are renamed, and edits to other nodes are dropped here.
         */
        public void valueForPathChanged( TreePath path, Object newValue ){
            
            Object currentNode = path.getLastPathComponent( );
            if( currentNode instanceof DefaultConditionNode ){
                ((DefaultConditionNode)currentNode).setName( newValue.toString() );
            }
        }
    }
    
    /**
     * Saves only when the selected node is a DefaultConditionNode. The chooser opens at the
     * current user project's root directory and filters for xml or XML. The chosen file name is
     * used as given, with no extension added.
     */
    class MySaveConditionActionListener implements ActionListener {
        
        public void actionPerformed( ActionEvent event ){
            TreePath path = selectedConditionPath;
            if( path != null ){
                Object node = path.getLastPathComponent();
                if( node != null && node instanceof DefaultConditionNode ){
                    DefaultConditionNode condition = (DefaultConditionNode)node;
                    File conditionRootDir = 
                        PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory();
                    
                    JFileChooser fcon = new JFileChooser(conditionRootDir);
                    FileNameExtensionFilter fName = 
                        new FileNameExtensionFilter( "xml"  );
                    
                    fName.addExtension( "xml" );
                    fName.addExtension( "XML" );
                    fName.setDescription("Condition XML"  );
                    fcon.setFileFilter( fName  );
                    int result = fcon.showSaveDialog(ConditionToolsManager.this);
                    
                    if( result == JFileChooser.APPROVE_OPTION ){
                        Condition rCondition = condition.createCondition();
                        File conditionLink = fcon.getSelectedFile();
                        // If createCondition gives null, nothing is written and the project
                        // manager is not updated.
                        if( conditionLink != null && rCondition != null ){
                            try{
                                FileOutputStream out = new FileOutputStream(conditionLink);
                                try{
                                    // The stream is closed in the finally block even when save
                                    // throws; the project manager is updated only after a save
                                    // that did not throw.
                                    rCondition.save(out);
                                }finally{
                                    out.close();
                                }
                                updateProjectManager( conditionLink );
                            }catch(Exception e){
                                e.printStackTrace();
                                JOptionPane.showMessageDialog( ConditionToolsManager.this,
                                    "The condition could not be saved: "+e.getMessage(),
                                    "Save Condition", JOptionPane.ERROR_MESSAGE );
                            }
                        }// end of if conditionLink != null
                    }
                }
            }
        }// end action performed.
    }// end actionListener.
    
    /**
     * Puts the control column on the west and splits the centre between the condition tree
     * scroller and the table, with a 2-pixel divider and 70% of the width asked for the tree.
     */
    static class ConditionControlWrapper extends JPanel {
        private final ConditionToolsManager manager;
        ConditionControlWrapper( ConditionToolsManager manager,
                Component westComponent, Component leftComponent, Component rightComponent ){
            this.manager = manager;
            setLayout( new BorderLayout( ) );
            JSplitPane controlSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, leftComponent, rightComponent );
            setBackground(Color.white );
            controlSplit.setDividerSize( 2 );
            controlSplit.setDividerLocation( 0.7 );
            add( "West", westComponent );
            add( "Center", controlSplit );
        }
    }
}
