/*
 * Shows a MolecularTreeModel as an editable JTree above a one-column table with one "Hold" check
 * box per selected MolecularTree. Selecting tree nodes hides every tree, shows the chosen ones and
 * calls setSelected, which stores them in the model and rebuilds the table from them. Ticking a
 * box clears the rotatable, zoomable and translatable flags of that row's tree, and clearing it
 * sets them again. The renderer and editor both read the panel's current selection by row index,
 * so table rows must stay in the same order as model.getSelected().
 */
package org.sysaLin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * Implements a JPanel element that has a tree view representing each
 * MolecularTree of a selected Molecule
 */
public class JMolecularSelectionTreeJPanel extends JPanel {
	
	/**
	 * Source of the molecule list, the visibility flag and the selection vector that the table
	 * rows are indexed against.
	 */
	private MolecularTreeModel model = null;
	private JTree tree = null;
	private JTable table = null;
	
    /**
     * Creates the panel for the given model
     */
	public JMolecularSelectionTreeJPanel(MolecularTreeModel model) {
		this.model = model;
		build();		
	}
	
	/**
	 * returns the TreeModel associated to the tree
	 */
	public TreeModel getTreeModel(){
		if(tree != null) return tree.getModel();
		return null;
	}
	
	/**
	 * builds the tree and displays it 
	 */
	public void build(){
		this.setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		// The tree reads its nodes straight from the model, so setModel only has to re-point it.
		tree = new JTree(this.model);
		tree.setEditable(true);
		this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));		
		
		Vector molist = model.getMolList();
        // The initial table rows come from the full molecule list; later tables are built from the
        // selection instead.
        MyAbstractTableModel model = new MyAbstractTableModel(this, molist);
		table = new JTable(model);
		table.setShowHorizontalLines(false);
		table.setShowVerticalLines(false);
		table.setIntercellSpacing(new Dimension(0,2));
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		MyCheckBoxEditor checkBoxEditor = new MyCheckBoxEditor(this);
		MyTableCellRenderer renderer = new MyTableCellRenderer(this);
		// The renderer listens to the editor so that editingStopped copies the editor's checked
		// state onto the renderer.
		checkBoxEditor.addCellEditorListener(renderer);
		
		// The column is looked up by its header identifier, which getColumnName(0) gives as
		// "Type".
		table.getColumn("Type").setCellRenderer(renderer);
        table.getColumn("Type").setCellEditor(checkBoxEditor);
        table.getColumn("Type").setMaxWidth(120);
        
        this.setBackground(Color.white);
        // A vertical bar is always shown and horizontal scrolling is disabled, so long node labels
        // are cut off.
        JScrollPane view = new JScrollPane(tree,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        this.add(view);
        this.add(table);
        view.setPreferredSize(new Dimension(150,150));
        table.setPreferredSize(new Dimension(150,150));
		this.setPreferredSize(new Dimension(150,300));
		// Added after the table exists, because the listener calls setSelected, which replaces the
		// table's model.
		tree.addTreeSelectionListener(new MyTreeSelectionListener());
		
	}
	
	/**
	 * sets the model and update the tree with the new model
	 */
	public void setModel(MolecularTreeModel model){
		// Only the tree is re-pointed; the table keeps the rows of the previous selection until
		// setSelected runs again.
		this.model = model;
		tree.setModel(this.model);
	}
	
	/**
	 * adds the mouse listener to the tree
	 */
	public void addMouseListener(MouseListener listener){
		tree.addMouseListener(listener);
	}
	
	/**
	 * makes only the given tree visible and hides all others
	 */ 
	public void setVisiblePath(MolecularTree tree){
		// Matches by reference (==), so a tree equal in content but a different object stays
		// hidden.
		Vector selected = model.getMolList();
        for(int i=0; i<selected.size();i++){
    		MolecularTree selectedtree= (MolecularTree)selected.elementAt(i) ;    		
    		if(selectedtree == tree) selectedtree.setVisible(true);
    		else selectedtree.setVisible(false);
		}
	}
	
	public void removeSelected(){
		// Empties the model's own vector in place, so anything holding that vector sees it empty
		// too.
		model.getMolList().removeAllElements();
	}
	
	/**
	 * stores the selected trees and rebuilds the table for them
	 */ 
	public void setSelected(Vector trees){
		// The selection must be stored before the table is rebuilt, since the renderer and editor
		// look up rows in getSelected().
		this.model.setSelected(trees);
  		MyAbstractTableModel model = new MyAbstractTableModel(this,trees);
		// Replacing the model makes JTable recreate its columns, which drops the renderer and
		// editor, so they are installed again below.
		table.setModel(model);
		MyCheckBoxEditor checkBoxEditor = new MyCheckBoxEditor(this);
		MyTableCellRenderer renderer = new MyTableCellRenderer(this);
		checkBoxEditor.addCellEditorListener(renderer);
		
		table.getColumn("Type").setCellRenderer(renderer);
        table.getColumn("Type").setCellEditor(checkBoxEditor);
        table.getColumn("Type").setMaxWidth(120);
 		
	}

	public Vector getSelected(){
		return model.getSelected();
	}
    
    class MyTreeSelectionListener implements TreeSelectionListener {
    	public void valueChanged(TreeSelectionEvent e) {
			// Reads the tree's whole current selection rather than the event's changed paths, so
			// multi-selection is handled as one set.
			TreePath[] paths = tree.getSelectionPaths();
    		if(paths != null){
				// Hides all trees first; the loop then shows only the selected ones.
				model.setVisible(false);
				Vector selected = new Vector();
				for(int i=0, m=paths.length; i<m;i++){
			 		Object o = paths[i].getLastPathComponent();  
			    	// Null components are still added, which keeps the vector in step with the
			    	// selected paths.
			    	selected.addElement(o);
			    	if(o != null){
						MolecularTree tree = (MolecularTree)o;
						tree.setVisible(true);						
					}	
				}
 				// With paths A and B selected the table is rebuilt with two rows, row 0 for A and
 				// row 1 for B.
 				setSelected(selected);
    		}
    	}
    }
	
    /**
     * Cached Class key for the listener list, resolved on first use.
     */
    static Class cellEditorListenerClass;

    static Class classForName(String className) {
        try {
             return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked lookup exception is turned into an Error, so callers need no try block.
            throw new NoClassDefFoundError(e.getMessage());
        }
    } 
    
	/**
	 * Implements a Table 
	 */
	static class MyAbstractTableModel extends AbstractTableModel {
		
		/**
		 * One check box per tree, in the same order as the vector, so row i belongs to tree i.
		 */
		private Vector checks = null;
	    private final JMolecularSelectionTreeJPanel panel;
	    
		public MyAbstractTableModel(JMolecularSelectionTreeJPanel panel, Vector molist){
			this.panel = panel;
			MolecularTree tree = null;
			checks = new Vector();
	        
			for(int i=0;i<molist.size();i++){
				tree = (MolecularTree)molist.elementAt(i);
				JCheckBox check = new JCheckBox("Hold: "+tree.getName());
				if(tree.getRotatable() == false || tree.getTranslatable() == false || tree.getZoomable() == false){
					check.setSelected(false);
				}
				// Each box gets its own listener bound to its tree, so a click changes only that
				// row's tree.
				check.addActionListener(this.new MyAbstractTableModelCheckActionListener(tree));
				checks.addElement(check);
			}
		}
		/**
		 * Listens if the check box is checked/unchecked (changes boolean in molecular tree)
		 */
		class MyAbstractTableModelCheckActionListener implements ActionListener{
			MolecularTree mtree = null;
			public MyAbstractTableModelCheckActionListener(MolecularTree mtree){
				this.mtree = mtree;
			}
			public void actionPerformed(ActionEvent e) {
		        JCheckBox check = (JCheckBox)e.getSource();
		        System.out.println(" checkbox : "+check.isSelected());
		        // Checked means held: every motion flag is cleared; in both branches the tree is
		        // made visible.
		        if(check.isSelected()){
		 	        System.out.println(" change: "+mtree.getName() );			        			
		        	mtree.setRotatable(false);
		        	mtree.setZoomable(false);
		        	mtree.setTranslatable(false);
		        	mtree.setVisible(true);			        	
		        }else{
		        	mtree.setRotatable(true);
		        	mtree.setZoomable(true);
		        	mtree.setTranslatable(true);
		        	mtree.setVisible(true);			        	
		        }
			}			
		}
		public int getColumnCount(){
			return 1;
		}
		public int getRowCount(){
			// One row per check box, so an empty selection gives an empty table.
			return checks.size();
		}
		public Object getValueAt(int row, int col){
			// Returns the stored JCheckBox itself, which the renderer and editor then update and
			// display.
			if(col == 0) return checks.elementAt(row);
			else if(col == 1){
				JCheckBox check = new JCheckBox("H");
				return check;
			}
		 	return "nothing";
		}
		
		public boolean isCellEditable(int row, int col){
			// Column 0 is editable so that clicks reach the check box editor.
			if(col == 0 ) return true;
			else return false;
		}
			
		public String getColumnName(int column){
			switch(column){
			case 0: 
				return "Type";
			case 1:
				return "Name";
			case 2:
				return "Bytes";
			}
			return "unknown";		 	
		}		  
		
	 }
	
	static class MyTableCellRenderer 
	  extends JCheckBox
	  implements TableCellRenderer, CellEditorListener {

  		
	  private final JMolecularSelectionTreeJPanel panel;

	  public MyTableCellRenderer(JMolecularSelectionTreeJPanel panel) {  
		super("Hold");
	    this.panel = panel;
	  }
	  
      public void editingCanceled(javax.swing.event.ChangeEvent e){};

      public void editingStopped(javax.swing.event.ChangeEvent e) {
          // The event source is the editor, which is itself a JCheckBox.
          JCheckBox source = (JCheckBox)e.getSource();
          setSelected(source.isSelected());
          
      }

      public java.awt.Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col){
	  
      	// Selected rows are drawn white on black; others take the table's colours.
      	if (isSelected) {
    		super.setForeground(Color.white);
    		super.setBackground(Color.black);
		} else {
			super.setForeground(table.getForeground());
			super.setBackground(table.getBackground());
	  	}
	  	
	  	JCheckBox check = (JCheckBox)value;
	  	if(check == null){
			return null;
		}else{
    		Vector selected= panel.getSelected();
    		// With no selection there is no tree to read flags from, so no component is returned.
    		if(selected == null || selected.size() <= 0) return null;

    		// The row number is used directly as an index into the selection vector.
    		MolecularTree selectedtree = (MolecularTree)selected.elementAt(row);
    		if(selectedtree != null){
    			// The box is shown checked when any one of the three motion flags is off, matching
    			// what the action listener sets.
    			if(selectedtree.getRotatable() == false || selectedtree.getTranslatable() == false || selectedtree.getZoomable() == false){
    				check.setSelected(true);
				}else{
   					check.setSelected(false);
				}
			}
			// Copies the colours chosen above, since the box returned is the model's component,
			// not this renderer.
			check.setForeground(getForeground());
			check.setBackground(getBackground());
	    	return check;
	    }
	}
  }
  
  /**
   * Cell editor for the Hold column that keeps its own CellEditorListener list and reports stop
   * and cancel to it.
   */
  public static class MyCheckBoxEditor 
	  extends JCheckBox
	  implements TableCellEditor {
      
		protected EventListenerList listenerList;
		protected ChangeEvent changeEvent;
 		private final JMolecularSelectionTreeJPanel panel;

      
      public MyCheckBoxEditor(  final JMolecularSelectionTreeJPanel panel) {
		super("Hold");
		this.panel = panel;
        listenerList = new EventListenerList();
        // One ChangeEvent whose source is this editor is reused for every notification.
        changeEvent = new ChangeEvent(this);

        // Any click on this box ends the edit at once, so a single click both toggles and commits.
        addActionListener(new ActionListener(){
        	public void actionPerformed(ActionEvent e){
        		fireEditingStopped();
			}
			});
		
    }

      public void addCellEditorListener(CellEditorListener l) {
          listenerList.add(cellEditorListenerClass == null ?
          (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) :
          cellEditorListenerClass, l);
        }

      public void removeCellEditorListener(CellEditorListener l) {
          listenerList.remove(cellEditorListenerClass == null ?
          (cellEditorListenerClass = classForName("javax.swing.event.CellEditorListener")) :
		  cellEditorListenerClass, l);
      }

      protected void fireEditingStopped() {
          // EventListenerList stores alternating class and listener entries, so a matching class
          // at i means the listener is at i+1.
          Object[] listeners = listenerList.getListenerList();
          for (int i = 0; i < listeners.length; i++) {
              if (listeners[i] == (cellEditorListenerClass == null ?
		(cellEditorListenerClass = classForName(
    				"javax.swing.event.CellEditorListener")) :
    				cellEditorListenerClass)) {
                  ((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);
              }
    		  }
    	}

    protected void fireEditingCanceled() {
        Object[] listeners = listenerList.getListenerList();
        for (int i = 0; i < listeners.length; i++) {
            if (listeners[i] == (cellEditorListenerClass == null ?
		(cellEditorListenerClass = classForName(
				"javax.swing.event.CellEditorListener")) :
				cellEditorListenerClass)) {
                ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);
                }
    		}
  	}

  	public void cancelCellEditing() {
    		  fireEditingCanceled();
    	}

  	  /**
  	   * Always accepts the stop, so editing can never be refused.
  	   */
  	  public boolean stopCellEditing() {
		fireEditingStopped();
        	return true;
    	}

    	public boolean isCellEditable(EventObject e) {
        	return true;
    	}

    	public boolean shouldSelectCell(EventObject anEvent) { return true; }

    	public Object getCellEditorValue() {
        	// The committed value is this box's own checked state, not the value of the model's
        	// box.
        	return new Boolean(super.isSelected());
    	}

    	
    	public java.awt.Component getTableCellEditorComponent(JTable table, 
                                               Object value, 
                                               boolean isSelected, 
                                               int row, 
                                               int col) {
    		JCheckBox jcheck = (JCheckBox)value;
    		Vector selected = panel.getSelected();
    		// Throws if the selection is shorter than the table, so the two must be built from the
    		// same vector.
    		MolecularTree selectedtree = (MolecularTree)selected.elementAt(row);
    		// Applies the same rule as the renderer, so the editor opens showing the state already
    		// drawn.
    		if(selectedtree != null && (selectedtree.getRotatable() == false || selectedtree.getTranslatable() == false || selectedtree.getZoomable() == false)){
        		jcheck.setSelected(true);
     		}else{
        		jcheck.setSelected(false);
    		}			
 			return jcheck;
		}
  	}	
  	
}
