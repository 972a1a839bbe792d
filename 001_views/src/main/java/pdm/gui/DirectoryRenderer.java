package pdm.gui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The table cell renderer for displaying icon images in the file explorer
 * table.  Table cells containing icons are cleared of any label text prior
 * to being displayed.
 */

public class DirectoryRenderer extends DefaultTableCellRenderer {
    /**
      * <code>getTableCellRendererComponent</code> Override to handle icon
      * columns.
     *
     * @param table a <code>JTable</code> object
     * @param value an <code>Object</code> value
     * @param isSelected a<code> boolean</code> value
     * @param hasFocus a <code>boolean</code> value
     * @param row an <code> int</code> value
     * @param column an <code>int</code> value
     * @return a <code>Component</code> value
    */
   public Component getTableCellRendererComponent (JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                                                   int column) {
      // If the value contains an Icon, make the superclasses column an "" and the
      // JLabel's icon the value's Icon. In either case call the superclass
      // version of this routine so that the color's are set and the Icon is
      // actually painted. The icon is cleared for "non-icon" values so that a
      // previously rendered icon does not carry over.

      if(value!=null && (value instanceof Icon)) {
         super.getTableCellRendererComponent (table, value, isSelected, hasFocus, row, column);
         setIcon ((Icon)value);
         setText("");
         return this;
      }
      else {
         setIcon (null);
         // In all other cases simply pass onto our "superclass".
         return super.getTableCellRendererComponent (table, value, isSelected, hasFocus, row, column);
      }

   }

}
