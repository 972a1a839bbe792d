/*
 * A JTree that expects an ITreeCellRenderer and an ITreeCellEditor. On a look-and-feel change it
 * carries the renderer and the selection across the UI replacement. Every constructor simply
 * passes its arguments to JTree.
 */
package syrodor.widgets;

import syrodor.widgets.tree.ITreeCellEditor;
import syrodor.widgets.tree.ITreeCellRenderer;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * tree component which supports an icon render containing an open and closed icon parameter
 */
public class ITree
    extends JTree {

  /**
   * called if the look and feel is updated to reset the tree contents
   */
  public void updateUI() {
    // need to reset the tree before a change because the component cache
    // the updateUI'd component of the tree!
    ITreeCellRenderer oldRenderer = getCellRenderer() instanceof ITreeCellRenderer
        ? (ITreeCellRenderer) getCellRenderer() : null;
    // A renderer or editor of another type, such as a UI default, is left to the new UI. A tree
    // without an editor keeps only its renderer.
    ITreeCellEditor editor = getCellEditor() instanceof ITreeCellEditor
        ? (ITreeCellEditor) getCellEditor() : null;
    // The selection is saved because installing a new UI may reset it. It is restored at the end.
    TreePath[] path = getSelectionPaths();
    super.updateUI();
    if (oldRenderer != null) {
      // The clone is installed on both the tree and the editor, so they share one renderer
      // instance.
      oldRenderer = (ITreeCellRenderer) oldRenderer.clone();
      setCellRenderer(oldRenderer);
      if (editor != null)
        editor.setRenderer( oldRenderer);
    }
    setSelectionPaths(path);
  }

  public ITree() {
  }

  public ITree(Hashtable value) {
    super(value);
  }

  public ITree(Object[] value) {
    super(value);
  }

  public ITree(TreeModel newModel) {
    super(newModel);
  }

  public ITree(TreeNode root) {
    super(root);
  }

  public ITree(TreeNode root, boolean asksAllowsChildren) {
    super(root, asksAllowsChildren);
  }

  public ITree(Vector value) {
    super(value);
  }

}
