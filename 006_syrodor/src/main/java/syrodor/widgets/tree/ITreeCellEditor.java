package syrodor.widgets.tree;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellEditor;

/**
 * A tree cell editor whose renderer an ITree replaces when the look and feel changes.
 */
public class ITreeCellEditor extends DefaultTreeCellEditor {

  public ITreeCellEditor(JTree tree, ITreeCellRenderer renderer) {
    super(tree, renderer);
  }

  public void setRenderer(ITreeCellRenderer renderer) {
    this.renderer = renderer;
  }
}
