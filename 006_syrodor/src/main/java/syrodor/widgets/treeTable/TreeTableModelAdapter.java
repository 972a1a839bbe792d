/*
 * Lets a JTable show a TreeTableModel. A row number goes through the JTree to the node on that
 * visible row, and column questions go straight to the model. Expanding or collapsing changes
 * which nodes are rows, so each such change tells the table that all its data changed.
 */
package syrodor.widgets.treeTable;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.TreePath;

/**
 * Shows a TreeTableModel as a table whose rows are the tree's visible rows.
 */
public class TreeTableModelAdapter extends AbstractTableModel {

  private final TreeTableModel model;
  private final JTree tree;

  public TreeTableModelAdapter(TreeTableModel model, JTree tree) {
    this.model = model;
    this.tree = tree;
    tree.addTreeExpansionListener(new TreeExpansionListener() {
      public void treeExpanded(TreeExpansionEvent event) {
        rowsChanged();
      }

      public void treeCollapsed(TreeExpansionEvent event) {
        rowsChanged();
      }
    });
  }

  private void rowsChanged() {
    // Put on the event queue, so the row count is read only after every expansion listener, the
    // tree's own included, has run.
    SwingUtilities.invokeLater(this::fireTableDataChanged);
  }

  public int getColumnCount() {
    return model.getColumnCount();
  }

  public String getColumnName(int column) {
    return model.getColumnName(column);
  }

  public Class getColumnClass(int column) {
    return model.getColumnClass(column);
  }

  public int getRowCount() {
    return tree.getRowCount();
  }

  protected Object nodeForRow(int row) {
    // A row past the last visible one has no path, and the model is then handed a null node.
    TreePath path = tree.getPathForRow(row);
    return path == null ? null : path.getLastPathComponent();
  }

  public Object getValueAt(int row, int column) {
    return model.getValueAt(nodeForRow(row), column);
  }

  public boolean isCellEditable(int row, int column) {
    return model.isCellEditable(nodeForRow(row), column);
  }

  public void setValueAt(Object value, int row, int column) {
    model.setValueAt(value, nodeForRow(row), column);
  }
}
