package syrodor.widgets.tree;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * A tree cell renderer that an ITree can copy when the look and feel changes.
 */
public abstract class ITreeCellRenderer extends DefaultTreeCellRenderer {

  public abstract Object clone();
}
