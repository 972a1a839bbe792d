/*
 * Shows an object's properties as a two-column Name/Value table and writes edits back through
 * reflection. updateTable scans the object's public methods for pairs named _setX_ and _getX_,
 * calls each getter and fills a PropertyTableModel that maps X to the result's toString. When the
 * value cell's editor stops, its listener reads the typed text and the selected row's name and
 * calls updateNameValue. That method invokes the matching setter with the text and then rebuilds
 * the table from the object. Until updateTable has chosen an object, the table is empty and edits
 * change nothing.
 */
package widgets;

import java.awt.Dimension;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;

public class PropertyPanel extends JPanel {
    private Vector propListeners = new Vector();
    private JTable propertyTable = new JTable();
    private DefaultCellEditor defaultCellEditor = null;
    /**
     * Object whose properties are shown; updateTable sets it and it is the target of the setter
     * calls.
     */
    private Object theObject = null;
    
    /**
     * Invokes every public method named _set + key + _ with the new text as its only argument, so
     * the setter must accept a single String; with key Width this calls _setWidth_(value).
     */
    private void updateNameValue(String key, String value) {
        if ( theObject != null ) {      
            // Get  the '_set' method
            Method[] m = theObject.getClass().getMethods();
            
            for(int i=0; i<m.length; i++){
                if(m[i].getName().equals("_set" + key + "_")){
                    try{
                        Object arguments[] = new Object[1];
                        arguments[0] = value;
                        // After a successful call the table is rebuilt, so the cell shows what the
                        // getter now reports rather than the raw typed text.
                        m[i].invoke(theObject, arguments);    
                        // Update this table, best way is to reinit
                        
                        updateTable( theObject );
                    }
                    catch(Exception e){
                        e.printStackTrace();
                        // Reflection wraps an exception thrown by the setter, so that cause is
                        // shown when there is one; the table is then rebuilt to drop the rejected
                        // text.
                        Throwable cause = ( e.getCause() != null ) ? e.getCause() : e;
                        JOptionPane.showMessageDialog( this,
                            "Could not set " + key + ": " + cause,
                            "Property", JOptionPane.ERROR_MESSAGE );
                        updateTable( theObject );
                    }
                }
            }            
        }
    }
    /**
     * Index-based view over a Properties map that supplies the table rows.
     */
    class SimpleProperty {
        private Properties property = new Properties();

        public SimpleProperty( Properties property ) {
            this.property = property;
        }
        public String getKey( int index ) {
            // Row order is whatever order the map's key set yields, not the order in which the
            // methods were found; the array is rebuilt on each call.
            Object [] keySet = property.keySet().toArray();
            // An index past the end gives null rather than throwing.
            if ( index >= keySet.length )
                return null;
            return keySet[index].toString();
        }
        public String getValue( int index ) {
            String key = getKey( index );
            // Looks up the value under the key at the same position, so a row's name and value
            // match while the map is unchanged.
            return (String)property.get( key );
        }
        public int size() {
            return property.size();
        }
    }
    class PropertyTableModel extends AbstractTableModel {
        private SimpleProperty sprop;
	/**
	 * Empty model used before any object is shown.
	 */
	PropertyTableModel() {
            Properties properties = new Properties();
            sprop = new SimpleProperty( properties );
        }
        PropertyTableModel( Properties property ) {
            sprop = new SimpleProperty( property );
        }
        public int getRowCount() {
            return sprop != null ? sprop.size() : 0;
        }

        public int getColumnCount() {
            return 2;
        }
        public Object getValueAt( int rowIndex, int columnIndex ) {
            Object retVal = null;
            if ( sprop == null )
                return "null";
            
            // Column 0 holds the property name and column 1 its value text.
            switch ( columnIndex )
            {
                case 0: retVal = sprop.getKey( rowIndex );
                break;
                case 1: retVal = sprop.getValue( rowIndex );
                break;
                default: retVal = "nnnnuuullll";
                break;
	    }
	    return retVal;
        }
        public String getColumnName( int columnIndex ) {
            String name = null;
            switch(columnIndex) {
                case 0: name = "Name";
                break;
                case 1: name = "Value";
                break;
                default: name = "Name";
            }
            return name;
        }
        public Class getColumnClass( int columnIndex ) {
            if ( columnIndex == 0 )
                return getValueAt( 0, columnIndex ).getClass();
            else
                return super.getColumnClass( columnIndex );
        }
        /**
         * Only the value column is editable; names are fixed because they come from method names.
         */
        public boolean isCellEditable( int rowIndex, int columnIndex ) {
            if ( columnIndex == 0 )
                return false;
            else
                return true;
        }
    }

    /**
     * Starts with an empty model; the text-field editor built here is installed on every rebuilt
     * table by updateTable.
     */
    public PropertyPanel() {
        JScrollPane scrollPane = SmallScrollBar.createScrollPane( propertyTable );
        PropertyTableModel model = new PropertyTableModel();
        propertyTable.setModel( model );
        scrollPane.setPreferredSize( new Dimension( 190, 150 ) );
        // Create cell editor
        JTextField txt = new JTextField();
        // One editor instance is kept for the panel's life, so its listener survives each change
        // of table model.
        defaultCellEditor  = new DefaultCellEditor ( txt );
        defaultCellEditor.addCellEditorListener( new CellEditorListener() {
            public void editingStopped( ChangeEvent e ) {
                DefaultCellEditor dce = (DefaultCellEditor)e.getSource();
                JTextField txt = (JTextField)dce.getComponent();
                String newValue = txt.getText();

                // The edited row is taken from the current selection, and the name is read from
                // column 0 of that row.
                int row = propertyTable.getSelectedRow();
                String key = propertyTable.getValueAt( row, 0 ).toString();
                
                updateNameValue( key, newValue );
            }
            public void editingCanceled( ChangeEvent e ) {
            }
        } );
        add( scrollPane );
	}
    /**
     * Rebuilds the table for module, which also becomes the target of later setter calls; module
     * must not be null.
     */
    public void updateTable( Object module ) {
        theObject = module;
        Method[] ms = module.getClass().getMethods();
        // Create a properties to store the ones that exist
        Properties propsList = new Properties();
        // 1st Step - Loop through and find the Set/Gets that we can use
        for(int i=0; i<ms.length; i++){
            // Lets see if this method has a set/get in the name..
            String methodName = ms[i].getName();
            // If we have set
            if(methodName.startsWith("_set") && methodName.endsWith("_")){
                // find its counter
                for(int g=0; g<ms.length; g++){
                    // Removes the _set prefix and the final underscore: _setWidth_ gives Width.
                    String onlyName = methodName.substring(methodName.indexOf("_set")+4, methodName.lastIndexOf("_"));
                    // A getter matches if its name contains _getWidth_ anywhere, and every match
                    // is called; when several match, the last value put stays in the map.
                    if(ms[g].getName().indexOf("_get"+onlyName+"_") >= 0){
                        try{
                            // Getters are called with no arguments; if the call throws or the
                            // result is null, only a stack trace is printed and that getter adds
                            // nothing to the map.
                            propsList.put( onlyName, ms[g].invoke(module,null).toString() );
                        }
                        catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // 2nd Step - Lets update the property table
        PropertyTableModel propertyTableModel = new PropertyTableModel( propsList );
        propertyTable.setModel( propertyTableModel );
        // Installs the shared editor for Object columns; the value column reports Object through
        // AbstractTableModel's default getColumnClass, so edits there reach the listener.
        propertyTable.setDefaultEditor( new Object().getClass(), defaultCellEditor );
    }
}
