/*
 * A tree cell editor for file nodes. It lines the editing area up with the icon drawn by
 * FileTreeCellRenderer and reports every cell as not editable.
 */
package syrodor.realm.filesystem.views;

import syrodor.widgets.tree.ITreeCellEditor;

import java.util.EventObject;

import javax.swing.JTree;

public class FileTreeCellEditor extends ITreeCellEditor {

    //-------------------------------------------------------------------------
    // Constructors 
    //-------------------------------------------------------------------------

    public FileTreeCellEditor( TreeView tree, FileTreeCellRenderer ftcr ) {
        super( tree, ftcr );
    }

    //-------------------------------------------------------------------------
    // ITreeCellEditor Methods 
    //-------------------------------------------------------------------------

    protected void determineOffset(JTree tree, Object value, boolean isSelected,
                                   boolean expanded, boolean leaf, int row) { 

        FileTreeNode node = (FileTreeNode) value;
        FileTreeCellRenderer cellRenderer = (FileTreeCellRenderer) renderer;
        // Asks the renderer for the same icon it draws for this node and expanded state, so the
        // offset matches what is shown.
        editingIcon = cellRenderer.getNodeIcon( node, expanded );
        offset = 0;

        // The offset is the icon-text gap plus the icon width. For example, a gap of 4 and a
        // 16-pixel icon give 20. Either term is skipped when its source is null.
        if(renderer != null) { 
            offset += renderer.getIconTextGap(); 
        }  

        if(editingIcon != null) { 
            offset += editingIcon.getIconWidth(); 
        }  
    }

    //-------------------------------------------------------------------------
    // TreeCellEditor Methods
    //-------------------------------------------------------------------------
    public boolean isCellEditable( EventObject anEvent ) {
        // Always false, so this editor never starts an edit, even though the tree has editing
        // turned on.
        return false;
    }

}
