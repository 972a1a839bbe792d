package syrodor.widgets.treeTable;

import javax.swing.tree.TreeModel;

/**
 * A tree model whose nodes also have values in columns, for an ITreeTable.
 */
public interface TreeTableModel extends TreeModel {

  int getColumnCount();

  String getColumnName(int column);

  Class getColumnClass(int column);

  Object getValueAt(Object node, int column);

  boolean isCellEditable(Object node, int column);

  void setValueAt(Object value, Object node, int column);
}
