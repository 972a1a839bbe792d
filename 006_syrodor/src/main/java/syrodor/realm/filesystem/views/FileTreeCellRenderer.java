package syrodor.realm.filesystem.views;

import syrodor.widgets.ILabelUI;
import syrodor.widgets.tree.ITreeCellRenderer;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;

public class FileTreeCellRenderer extends ITreeCellRenderer {

    public FileTreeCellRenderer() {
        super();
    }

    //-------------------------------------------------------------------------
    // CellRenderer method 
    //-------------------------------------------------------------------------

    /**
     * Returns the FileTreeNode rendering component
     */
    public Component getTreeCellRendererComponent(JTree tree,
                                                  Object value,
                                                  boolean selected,
                                                  boolean expanded,
                                                  boolean leaf,
                                                  int row,
                                                  boolean hasFocus) {
        
        super.getTreeCellRendererComponent( tree, value, selected, expanded, leaf, row, hasFocus );

        setIcon( getNodeIcon( ( FileTreeNode ) value, expanded ) );

        return this;
    }

    public Object clone() {
        return new FileTreeCellRenderer();
    }

    /**
     * Reset the UI for this label to the current look and feel.
     */
    public void updateUI() {
        super.updateUI();

        setUI( new ILabelUI() );
    }

    /**
     * Inquire about the node's icon for the node in the non-expanded state
     */
    public Icon getNodeIcon( FileTreeNode node ) {
        return getNodeIcon( node, false );
    }

    /**
     * Inquire about the node's icon given its expanded state
     */
    public Icon getNodeIcon( FileTreeNode node, boolean expanded ) {

        Icon returnValue = getDefaultLeafIcon();

        if ( node.getAllowsChildren() ) {

            if ( expanded ) {
                returnValue = getDefaultOpenIcon();
            } else {
                returnValue = getDefaultClosedIcon();
            }
        }

        return returnValue;
    }

}
