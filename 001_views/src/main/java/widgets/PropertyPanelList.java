/*
 * Builds a Swing property sheet for arbitrary objects by reflection: each public pair of methods
 * named _setX_ and _getX_ becomes a row named X, and the getter results are sorted by runtime type
 * into separate two-column subtables for text, numbers, colors, action panels, string choices and
 * booleans, stacked per object in a scroll pane. Each object is keyed by its getName() string or a
 * generated name, and each subtable is keyed by that name plus an optional suffix that cleanUPName
 * strips again. Edits never go through the table model; editor listeners read currentTableName and
 * the selected row's property name, convert the value, call the matching setter by reflection and
 * rebuild that subtable from the getters. Classes used for renderer and editor lookup are loaded
 * lazily into static fields.
 */
package widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

import util.ApplicationConstants;
import util.WindowManager;

public class PropertyPanelList extends JPanel {

    private Vector propListeners = new Vector();
    /**
     * Maps each subtable's name to its TypeJTable. Editor listeners look up the table being edited
     * here through currentTableName, and refreshTable requires the entry to be a TypeJTable.
     */
    private Hashtable propertyTables = new Hashtable();
    /**
     * Maps the bare object name, without any suffix, to the inspected object, so a lookup from a
     * subtable name must pass through cleanUPName first.
     */
    private Hashtable theObjects = new Hashtable();
    /**
     * Maps the number subtable's name plus a colon and the property name to the getter result's
     * class (Integer, Double or Float), so typed text can be parsed back into that type. Only
     * addTable fills it and only updateTable(Vector) clears it.
     */
    private Hashtable numberValues = new Hashtable();
    private JPanel propertyTablePanel = new JPanel();
    private JScrollPane scroll_pane = null;
    /**
     * Name of the subtable that the editors act on. The tables' mouse listeners write it and the
     * editor listeners read it when an edit completes, so an edit lands on whichever table it
     * names at that moment.
     */
    String currentTableName = "";
    /**
     * One chooser is shared by every color editor this panel creates; each time the dialog opens,
     * the cell's current color is loaded into it first.
     */
    private JColorChooser colorChooser = new JColorChooser();
    /**
     * When set, it replaces the label text of every object block, while the map keys still use the
     * name from seekName or the generated one.
     */
    private String absoluteTableName = null;

    /**
     * Filled by classForName at first use. They serve as keys for JTable's default renderers and
     * editors and as the TypeJTable type that refreshTable filters on.
     */
    static Class numberClass;
    static Class colorClass;
    static Class actionPanelClass;
    static Class stringChoiceClass;
    static Class booleanClass;
    static Class integerClass;
    static Class doubleClass;
    static Class floatClass;

    /**
     * The viewport's preferred size is 190 by 150.
     */
    public PropertyPanelList() {
        this(new Dimension(190, 150));
    }

    /**
     * Chains to the default size; the name only affects the labels, as described at
     * absoluteTableName.
     */
    public PropertyPanelList(String name) {
        this();
        absoluteTableName = name;
    }

    /**
     * A null dimension falls back to the same 190 by 150 default as the no-argument constructor.
     * Object blocks stack top to bottom inside the scrolled panel.
     */
    public PropertyPanelList(Dimension d) {
        propertyTablePanel.setLayout(new BoxLayout(propertyTablePanel, BoxLayout.Y_AXIS));
        scroll_pane = SmallScrollBar.createScrollPane(propertyTablePanel);
        propertyTablePanel.removeAll();
        if (d == null) {
            d = new Dimension(190, 150);
        }
        scroll_pane.setPreferredSize(d);

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(scroll_pane);
    }




    /**
     * Looks up the owner by currentTableName as it stands, without cleanUPName, so it finds an
     * owner only when that name carries no suffix. Every public method named _set<name>_ is
     * invoked with the raw string, and after each successful call the whole owner is appended
     * again through addTable.
     */
    private void updateNameValue(String _name, String _value) {
        Method[] methods;
        Object owner = theObjects.get(currentTableName);




        methods = owner.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals("_set" + _name + "_")) {
                try {
                    Object[] params = new Object[1];
                    params[0] = _value;
                    methods[i].invoke(owner, params);
                    addTable(owner);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * call the set method for this object and refresh the table....
     *
     */

    private void updateNameValueQuitely(Object owner, String _name, Object _value) {
        // Invokes a setter only when it takes exactly one parameter whose class equals the value's
        // class, or whose primitive type boxes to it. After each call, the subtable named by
        // currentTableName is rebuilt, which need not be a table of this owner.
        Method[] methods;

        methods = owner.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals("_set" + _name + "_")) {
                try {
                    if (methods[i].getParameterTypes().length == 1) {
                        Class[] classes = methods[i].getParameterTypes();
                        // This is an exact class comparison, so a subclass value does not reach a
                        // supertype parameter. Example: Boolean against a boolean parameter
                        // compares with boxedType(boolean.class), which is Boolean.class, so it
                        // matches. An Integer never reaches a double or Object parameter.
                        if (_value.getClass() == classes[0] || _value.getClass() == boxedType(classes[0])) {
                            Object[] params = new Object[1];
                            params[0] = _value;
                            methods[i].invoke(owner, params);
                            // Rebuilding installs a fresh model, so the rows are read again from
                            // the getters and show what the setter actually stored.
                            refreshTable(owner, currentTableName);
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Replaces the whole display. Every map and every child of the panel is cleared, then each
     * object in the vector is added in order, so names generated for unnamed objects start again
     * at _0. Only this method performs the relayout, updateUI and repaint that make the new blocks
     * appear.
     */
    public void updateTable( Vector objects ) {
        propertyTablePanel.removeAll();
        numberValues.clear();
        propertyTables.clear();
        theObjects.clear();
        System.gc();
        for (int i = 0; i < objects.size(); i++) {
            addTable(objects.elementAt(i));
        }
        scroll_pane.layout();
        propertyTablePanel.updateUI();
        propertyTablePanel.repaint();
    }

    private void updateTable( Object ob_object ) {
        addTable(ob_object );
    }


    /**
     * Reads every _setX_/_getX_ pair and sorts the getter results by runtime type into six maps,
     * each of which becomes one subtable under a shared label. A property whose getter returns
     * null or a type other than String, Color, ActionPanel, Integer, Double, Float, Boolean or
     * StringChoice gets no row. No layout call is made here.
     */
    public void addTable( Object ob_object ) {
        Method[] methods;
        Hashtable string_set_methods = new Hashtable();
        Hashtable color_set_methods = new Hashtable();
        Hashtable action_set_methods = new Hashtable();
        Hashtable choice_set_methods = new Hashtable();
        Hashtable bool_set_methods = new Hashtable();
        Hashtable number_set_methods = new Hashtable();
        String tableName = seekName(ob_object);
        // Without a String getName(), the key is an underscore plus the current number of
        // subtables, not objects. Example: a first unnamed object with a string and a number
        // subtable becomes _0, and the next unnamed object becomes _2.
        if( tableName == null ) {
            tableName = "_" + propertyTables.size();
        }

        methods = ob_object.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            String methodName = methods[i].getName();
            // getMethods lists public methods only, inherited ones included.
            if( methodName.startsWith( "_set") && methodName.endsWith("_") ) {

                for (int j = 0; j < methods.length; j++) {
                    // For _setWidth_, the name is the text between the _set prefix and the last
                    // underscore, Width.
                    String parameterName = methodName.substring( methodName.indexOf( "_set" ) + 4, methodName.lastIndexOf( "_") );

                    // This is a substring match, so any method whose name contains _getWidth_
                    // counts as the getter and is invoked with no arguments. A getter that needs
                    // arguments throws, and the exception is caught and printed below.
                    if( methods[j].getName().indexOf("_get" + parameterName + "_") >= 0 ) {
                        try {
                            Object result = methods[j].invoke(ob_object, null);
                            if( result instanceof String ) {
                                string_set_methods.put(parameterName, result.toString());
                            }
                            else if( result instanceof Color ) {
                                color_set_methods.put(parameterName, result);
                            }
                            else if( result instanceof ActionPanel ) {
                                action_set_methods.put(parameterName, result);
                            }
                            else if( result instanceof Integer || result instanceof Double || result instanceof Float ) {
                                number_set_methods.put(parameterName, result);
                                numberValues.put(tableName + "900807_6:" + parameterName, result.getClass() );
                            }
                            else if( result instanceof Boolean ) {
                                bool_set_methods.put( parameterName, result );
                            }
                            else if( result instanceof StringChoice ) {
                                choice_set_methods.put( parameterName, result );
                            }
                        }
                        catch( Exception e ) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        JPanel tablePanel = new JPanel();
        JLabel label = new JLabel(tableName);
        if( absoluteTableName != null ) {
            label = new JLabel( absoluteTableName );
        }

        tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS));
        tablePanel.add(label);

        // Registered before the subtables are built, so editor listeners can resolve any table
        // name of this block back to the object. A later object with the same name replaces this
        // entry.
        theObjects.put(tableName, ob_object);

        // Subtables are added in a fixed order: text, number, color, action, choice, boolean. The
        // text table is named with the bare object name, and each of the others with the name plus
        // a distinct suffix. cleanUPName relies on every suffix starting with the same prefix.
        if (string_set_methods.size() > 0) {
            TypeJTable jTable = buildPropertyTable(string_set_methods);
            jTable.setName(tableName);
            tablePanel.add(jTable);
            propertyTables.put(jTable.getName(), jTable);
        }

        if (number_set_methods.size() > 0) {
            TypeJTable jTable = buildNumberTable(number_set_methods);
            jTable.setName(tableName + "900807_6");
            tablePanel.add(jTable);
            propertyTables.put(jTable.getName(), jTable);
        }

        if (color_set_methods.size() > 0) {
            TypeJTable jTable = buildColorTable(color_set_methods);
            jTable.setName(tableName + "900807_2");
            tablePanel.add(jTable);
            propertyTables.put(jTable.getName(), jTable);
        }

        if (action_set_methods.size() > 0) {
            TypeJTable jTable = buildActionTable(action_set_methods);
            jTable.setName(tableName + "900807_3");
            tablePanel.add(jTable);
            propertyTables.put(jTable.getName(), jTable);
        }

        if (choice_set_methods.size() > 0) {
            TypeJTable jTable = buildChoiceTable(choice_set_methods);
            jTable.setName(tableName + "900807_4");
            tablePanel.add(jTable);
            propertyTables.put(jTable.getName(), jTable);
        }

        if (bool_set_methods.size() > 0) {
            TypeJTable jTable = buildBooleanTable(bool_set_methods);
            jTable.setName(tableName + "900807_5");
            tablePanel.add(jTable);
            propertyTables.put(jTable.getName(), jTable);
        }

        propertyTablePanel.add(tablePanel);
    }

    /**
     * The text-field editor is registered for Object.class. Because the Value column's class is
     * String (see getColumnClass), JTable walks up to Object and uses it. When the mouse enters
     * the table, the listener makes this table the target of the next edit.
     */
    private TypeJTable buildPropertyTable(Hashtable propTable) {
        PropertyTableModel jModel = new PropertyTableModel(this, propTable);
        TypeJTable jTable = new TypeJTable(this);
        jTable.setModel(jModel);
        DefaultCellEditor dEditor = getCellEditor();
        jTable.setDefaultEditor(new Object().getClass(), dEditor);

        jTable.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {}
            public void mousePressed(MouseEvent e) {}
            public void mouseReleased(MouseEvent e) {}
            public void mouseEntered(MouseEvent e) {
                JTable jTable = (JTable) e.getSource();
                currentTableName = jTable.getName();
                Log.out(" got the current table : " + currentTableName);
            }
            public void mouseExited(MouseEvent e) {}
        });

        return jTable;
    }

    /**
     * The renderer and editor are registered for Number, which JTable reaches from Integer, Double
     * or Float by walking the superclass chain, so they cover every row of a mixed table. The
     * Number type stored in the TypeJTable is what refreshTable later passes to
     * buildObjectProperties.
     */
    private TypeJTable buildNumberTable(Hashtable numTable) {
        PropertyTableModel jModel = new PropertyTableModel(this, numTable);
        TypeJTable jTable = new TypeJTable(this, (numberClass == null ?
                                              (numberClass = classForName("java.lang.Number")) : numberClass));
        jTable.setModel(jModel);
        NumberRenderer numR = new NumberRenderer(this);
        jTable.setDefaultRenderer(( numberClass == null ?
                                   (numberClass = classForName("java.lang.Number")) : numberClass), numR);
        DefaultCellEditor dEditor = getNumberCellEditor();
        jTable.setDefaultEditor((numberClass == null ?
                                 (numberClass = classForName("java.lang.Number")) : numberClass), dEditor);

        jTable.addMouseListener(new NumberTableNameTracker(this));

        return jTable;
    }

    /**
     * Color is registered directly, so the color renderer and the button editor apply when the
     * Value column's first row holds a Color.
     */
    private TypeJTable buildColorTable(Hashtable propTable) {
        PropertyTableModel jModel = new PropertyTableModel(this, propTable);
        TypeJTable jTable = new TypeJTable(this, (colorClass == null ?
                                                  (colorClass = classForName("java.awt.Color")) : colorClass));
        jTable.setModel(jModel);
        this.setUpColorRenderer(jTable);
        setUpColorEditor(jTable);

        jTable.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {}
            public void mousePressed(MouseEvent e) {}
            public void mouseReleased(MouseEvent e) {}
            public void mouseEntered(MouseEvent e) {
                JTable jTable = (JTable) e.getSource();
                currentTableName = jTable.getName();
            }
            public void mouseExited(MouseEvent e) {}
        });

        return jTable;
    }

    /**
     * ActionPanel cells follow the same pattern: they are rendered as text and edited through a
     * button that shows the panel.
     */
    private TypeJTable buildActionTable(Hashtable propTable) {
        PropertyTableModel jModel = new PropertyTableModel(this, propTable);
        TypeJTable jTable = new TypeJTable(this, (actionPanelClass == null ?
                                                  (actionPanelClass = classForName("widgets.ActionPanel")) : actionPanelClass));
        jTable.setModel(jModel);
        this.setUpActionRenderer(jTable);
        setUpActionEditor(jTable);


        jTable.addMouseListener(new MouseListener() {
            public void mouseClicked(MouseEvent e) {}
            public void mousePressed(MouseEvent e) {}
            public void mouseReleased(MouseEvent e) {}
            public void mouseEntered(MouseEvent e) {
                JTable jTable = (JTable) e.getSource();
                currentTableName = jTable.getName();
            }
            public void mouseExited(MouseEvent e) {}
        });

        return jTable;
    }

    /**
     * StringChoice cells get a label renderer and a combo box editor, and the tracker is attached
     * as this table's mouse listener.
     */
    private TypeJTable buildChoiceTable(Hashtable propTable) {
        PropertyTableModel jModel = new PropertyTableModel(this, propTable);
        TypeJTable jTable = new TypeJTable(this, (stringChoiceClass == null ?
                                                  (stringChoiceClass = classForName("widgets.StringChoice")) : stringChoiceClass));
        jTable.setModel(jModel);
        this.setChoiceRenderer(jTable);
        setChoiceEditor(jTable);


        jTable.addMouseListener(new ChoiceTableNameTracker(this));

        return jTable;
    }

    /**
     * Registering for Boolean replaces JTable's built-in Boolean renderer and editor with the
     * label and check box classes below.
     */
    private TypeJTable buildBooleanTable(Hashtable propTable) {
        PropertyTableModel jModel = new PropertyTableModel(this, propTable);
        TypeJTable jTable = new TypeJTable(this, (booleanClass == null ?
                                                  (booleanClass = classForName("java.lang.Boolean")) : booleanClass));
        jTable.setModel(jModel);
        setBooleanRenderer(jTable);
        setBooleanEditor(jTable);


        jTable.addMouseListener(new BooleanTableNameTracker(this));

        return jTable;
    }

    /**
     * Boolean cells show the text true or false instead of a check box.
     */
    private void setBooleanRenderer(JTable jTable) {
        CheckBoxRenderer cRend = new CheckBoxRenderer(this);
        jTable.setDefaultRenderer((booleanClass == null ?
                                   (booleanClass = classForName("java.lang.Boolean")) : booleanClass), cRend);
    }

    /**
     * The check box is both the editor component and, through this listener, the path that writes
     * the value. Each click resolves currentTableName to a table and, after stripping the suffix,
     * to its owner. It takes the property name from column 0 of the selected row and passes a
     * Boolean to the setter. With no selected row, getValueAt(-1, 0) reaches the model, which
     * returns null for negative rows.
     */
    private void setBooleanEditor(JTable jTable) {
        JCheckBox chCheckBox = new JCheckBox();
        CheckBoxCellEditor cellEditor = new CheckBoxCellEditor(
        this,
        chCheckBox);
        chCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                boolean _selected = chCheckBox.isSelected();

                JTable cTable = (JTable) propertyTables.get(currentTableName);
                if (cTable != null) {
                    String uName = cleanUPName(currentTableName);
                    Object owner = theObjects.get(uName);
                    int selectedRow = cTable.getSelectedRow();
                    String _name = (String) cTable.getValueAt(selectedRow, 0);

                    Boolean boolObject = new Boolean(_selected);

                    updateNameValueQuitely( owner, _name, boolObject);
                }
            }
        });
        jTable.setDefaultEditor(
            (booleanClass == null ?
             (booleanClass = classForName("java.lang.Boolean")) :
             booleanClass),
             cellEditor);
    }

    /**
     * Shows only the current choice text of a StringChoice.
     */
    private void setChoiceRenderer(JTable jTable) {
        ChoiceRenderer cRend = new ChoiceRenderer(this);
        jTable.setDefaultRenderer((stringChoiceClass == null ?
                                   (stringChoiceClass = classForName("widgets.StringChoice")) : stringChoiceClass), cRend);
    }

    /**
     * The editor refills the combo box for every cell it edits. The listener writes the picked
     * item into the StringChoice held in the cell, which is the object the getter returned, and
     * then passes it to the setter. The row comes from the row the editor remembered, not from the
     * table selection.
     */
    private void setChoiceEditor(JTable jTable) {
        JComboBox jCombo = new JComboBox();
        final ChoiceEditor cellEditor = new ChoiceEditor(this, jCombo);
        jTable.setDefaultEditor((stringChoiceClass == null ?
                                 (stringChoiceClass = classForName("widgets.StringChoice")) : stringChoiceClass), cellEditor);
        jCombo.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // refilling is true only while getTableCellEditorComponent clears and refills the
                // box. Without this check, the item events that removeAllItems, addItem and
                // setSelectedItem fire would each write a choice back to the object.
                if (cellEditor.refilling) {
                    return;
                }

                String selectedItem = (String) e.getItem();
                final ChoiceEditor chEditor = cellEditor;
                StringChoice stringChoiceObject = chEditor.getStringChoiceObject();
                stringChoiceObject.setChoice( selectedItem );

                JTable cTable = (JTable) propertyTables.get(currentTableName);
                if (cTable != null) {
                    String uName = cleanUPName(currentTableName);
                    Object owner = theObjects.get(uName);
                    int selectedRow = chEditor.getSelectedRow();
                    String _name = (String) cTable.getValueAt(selectedRow, 0);

                    updateNameValueQuitely( owner, _name, stringChoiceObject );
                }
            }
        });
    }

    /**
     * sets up the correct renderer for our action panel.
     */

    private void setUpActionRenderer(JTable jTable) {
        ActionRenderer actionRenderer = new ActionRenderer(this);
        jTable.setDefaultRenderer((actionPanelClass == null ?
                                   (actionPanelClass = classForName("widgets.ActionPanel")) : actionPanelClass), actionRenderer);
    }

    /**
     * sets up the correct editor for our action panel.
     * we make the cell just like a button..
     */
    private void setUpActionEditor(JTable jTable) {
        // The button is styled as a plain cell: white, without a border, without a margin. A click
        // shows the ActionPanel the editor stored when editing began, and nothing is written back
        // to the owner.
        final JButton chButton = new ActionEditorButton(this, "");

        chButton.setBackground(Color.white);
        chButton.setBorderPainted(false);
        chButton.setMargin(new Insets(0, 0, 0, 0));
        final ActionEditor cellEditor = new ActionEditor(this, chButton);
        jTable.setDefaultEditor((actionPanelClass == null ?
                                 (actionPanelClass = classForName("widgets.ActionPanel")) : actionPanelClass), cellEditor);

        chButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cellEditor.setEditorVisible(true);
            }
        });
    }

    /**
     * sets up the correct renderer for the color cells.
     */

    private void setUpColorRenderer(JTable jTable) {
        ColorRenderer colorRenderer = new ColorRenderer(this, true);
        jTable.setDefaultRenderer((colorClass == null ?
                                   (colorClass = classForName("java.awt.Color")) : colorClass), colorRenderer);
    }

    /**
     * sets up the correct editor for the color cells.
     * we make the cell just like a button..
     */
    private void setUpColorEditor(JTable jTable) {

        // A click on the cell button opens a modal color chooser preloaded with the editor's
        // current color. Only the chooser's OK action, the listener built first, updates the
        // owner; cancel is given no listener.
        final JButton chButton = new ColorEditorButton(this, "");

        chButton.setBackground(Color.white);
        chButton.setBorderPainted(false);
        chButton.setMargin(new Insets(0, 0, 0, 0));
        final ColorEditor cellEditor = new ColorEditor(this, chButton);
        jTable.setDefaultEditor((colorClass == null ?
                                 (colorClass = classForName("java.awt.Color")) : colorClass), cellEditor);


        // On OK, the chosen color goes into the editor and onto the button, and the setter is
        // called for the property in the selected row of the table named by currentTableName. The
        // owner is found through cleanUPName, which drops the color subtable's suffix before the
        // lookup.
        final ActionListener actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                JTable cTable = (JTable) propertyTables.get(currentTableName);
                if (cTable != null) {
                    int selectedRow = cTable.getSelectedRow();
                    String _name = (String) cTable.getValueAt(selectedRow, 0);
                    cellEditor.currentColor = colorChooser.getColor();
                    String uName = cleanUPName(currentTableName);
                    Object owner = theObjects.get(uName);
                    if ((owner != null)) {
                        chButton.setBackground(cellEditor.currentColor);
                        updateNameValueQuitely(owner, _name, cellEditor.currentColor);
                    }
                    else {
                        util.Log.anima("  the table is null: " + currentTableName);
                    }
                }
                else {
                    util.Log.anima(" no table name for : " + currentTableName);
                }
                validate();
                chButton.repaint();
            }
        };

        chButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chButton.setBackground(cellEditor.currentColor);
                colorChooser.setColor(cellEditor.currentColor);
                // Because the dialog is modal, setVisible blocks until the user closes it, so
                // dispose runs only after the choice is made.
                final JDialog dialog = JColorChooser.createDialog(
                chButton,
                "Pick a Color",
                true,
                colorChooser,
                actionListener, null);
                dialog.setVisible(true);
                dialog.dispose();
            }
        });
    }

    /**
     * Cuts the name at the first occurrence of the shared suffix prefix, so Box900807_2 becomes
     * Box. A name without the prefix, such as a text table's, is returned unchanged.
     */
    private static String cleanUPName(String tableName) {
        String retName = tableName;
        if (tableName.indexOf("900807_") < 0) {
            return retName;
        }
        retName = tableName.substring(0, tableName.indexOf("900807_"));
        return retName;
    }

    /**
     * Maps the primitive int, boolean, double, float and long classes to their wrappers and
     * returns any other class unchanged. As a result, a short, byte or char parameter never
     * matches a wrapped value in updateNameValueQuitely.
     */
    private static Class boxedType(Class c) {
        if (c == Integer.TYPE) return Integer.class;
        if (c == Boolean.TYPE) return Boolean.class;
        if (c == Double.TYPE) return Double.class;
        if (c == Float.TYPE) return Float.class;
        if (c == Long.TYPE) return Long.class;
        return c;
    }

    /**
     * Editor for the text table. When editing stops, it reads the field's text and takes the
     * property name from column 0 of the current table's selected row. It converts the text only
     * if numberValues holds a type for currentTableName plus a colon plus that name. A text
     * table's name has no suffix, so the lookup misses and the string goes to the setter
     * unchanged.
     */
    private DefaultCellEditor getCellEditor() {
        final JTextField jText = new JTextField();
        final DefaultCellEditor cellEditor = new DefaultCellEditor( jText );
        cellEditor.addCellEditorListener(new CellEditorListener() {
            public void editingStopped(javax.swing.event.ChangeEvent e) {

                Log.anima(" cell editing begin " );
                Object editedObject = e.getSource();
                Log.anima(" found the editor " );
                JTextField editorTextField = (JTextField) ((DefaultCellEditor) editedObject).getComponent();
                Log.anima(" we have the default cell editor " );

                Log.anima( " a : " + e.getClass().getName() );

                String string_text = editorTextField.getText();


                Log.anima(" string_text : " + string_text );
                Log.out(" current Table name : " + currentTableName );

                if (currentTableName != null) {
                    Log.anima(" currentName : " + currentTableName);
                    JTable jTable = (JTable) propertyTables.get(currentTableName);
                    // An unknown table name, for example one left over from before updateTable,
                    // ends the edit without any call.
                    if( jTable == null ) {
                        return;
                    }
                    int selectedRow = jTable.getSelectedRow();
                    Object oname_object = jTable.getValueAt( selectedRow, 0 ); // name of the variable.
                    Log.out( " oname_object : " + oname_object );
                    // With no selected row the row index is -1, for which the model returns null,
                    // so the edit is dropped.
                    if( oname_object == null ) {
                        return;
                    }
                    String _oname = oname_object.toString();
                    Class objectToCast = getObjectType( currentTableName + ":" + _oname );
                    Object paramObject = string_text;
                    if( objectToCast != null ) {
                        paramObject = castObject( objectToCast, string_text );
                    }
                    Log.anima(" param object : " + paramObject.getClass().getName() );
                    if (currentTableName != null) {

                        // we call the set method here.
                        String uName = cleanUPName(currentTableName);
                        Object ownedObject = theObjects.get(uName);
                        updateNameValueQuitely(ownedObject, _oname, paramObject);
                    }
                }
            }

            public void editingCanceled(ChangeEvent e) {
                System.out.println(" cancel cell editor : ");
            }
        });
        return cellEditor;
    }

    /**
     * Follows the same flow as getCellEditor, but for the number table, whose name carries the
     * number suffix, so the key finds the class addTable recorded. Typing 12 into an Integer row
     * yields Integer 12 and reaches an int or Integer setter. Typing 1.5 there fails to parse, the
     * text stays a String, and no int or Integer setter matches.
     */
    private DefaultCellEditor getNumberCellEditor() {
        final JTextField jText = new JTextField();
        final DefaultCellEditor cellEditor = new DefaultCellEditor( jText );
        cellEditor.addCellEditorListener(new CellEditorListener() {
            public void editingStopped(javax.swing.event.ChangeEvent e) {

                Log.anima(" cell editing begin " );
                Object editedObject = e.getSource();
                Log.anima(" found the editor " );
                JTextField editorTextField = (JTextField) ((DefaultCellEditor) editedObject).getComponent();
                Log.anima(" we have the default cell editor " );

                Log.anima( " a : " + e.getClass().getName() );

                String string_text = editorTextField.getText();


                Log.anima(" string_text : " + string_text );
                Log.out(" current Table name : " + currentTableName );

                if (currentTableName != null) {
                    Log.anima(" currentName : " + currentTableName);
                    JTable jTable = (JTable) propertyTables.get(currentTableName);
                    if( jTable == null ) {
                        return;
                    }
                    int selectedRow = jTable.getSelectedRow();
                    Log.anima( " index : " + selectedRow );
                    Object oname_object = jTable.getValueAt( selectedRow, 0 ); // name of the variable.
                    if( oname_object == null ) {
                        return;
                    }
                    String _oname = oname_object.toString();
                    Class objectToCast = getObjectType( currentTableName + ":" + _oname );
                    Object ownedObject = string_text;
                    if( objectToCast != null ) {
                        ownedObject = castObject( objectToCast, string_text );
                    }
                    else {
                        Log.out( " OT WAS NULL " );
                    }
                    Log.anima(" param object : " + ownedObject.getClass().getName() );
                    if (currentTableName != null) {
                        // we call the set method here.
                        String uName = cleanUPName( currentTableName );
                        Object owner = theObjects.get(uName);

                        updateNameValueQuitely(owner, _oname, ownedObject);
                    }
                }
            }

            public void editingCanceled( ChangeEvent e) {
                System.out.println(" cancel cell editor : ");
            }
        });
        return cellEditor;
    }

    /**
     * Returns the getter class that addTable recorded for the key, or null when none was recorded;
     * both callers then keep the text as a String.
     */
    public Class getObjectType( String _tableNameWithValueName ) {
        Class retVal = null;
        Log.out( " get the object for the table name : " + _tableNameWithValueName );
        Object objectType = numberValues.get( _tableNameWithValueName );
        Log.anima("widgets.PropertyPanelList.getObjectType: type : " + objectType );
        if( objectType != null ) {
            retVal = (Class) objectType;
        }
        return retVal;
    }

    /**
     * converts from a string to in integer object, or a double
     * or a string to a float etc..etc..
     */

    public Object castObject( Class classObject, Object stringObject ) {
        // A null class returns the input unchanged. The target is compared by identity with the
        // lazily loaded Integer, Double and Float classes, and any other class also gets the input
        // back unchanged.
        if( classObject == null ) {
            return stringObject;
        }
        if( classObject == (integerClass == null ?
                            (integerClass = classForName("java.lang.Integer")) : integerClass) ) {
            // For an Integer target, text that does not parse, such as 1.5, is caught here, and
            // control reaches the final return with the original object.
            try {
                int value = new Integer( stringObject.toString() ).intValue();
                return new Integer( value );
            }
            catch( NumberFormatException nfe ) {
            }
        } else
        if( classObject == (doubleClass == null ?
                            (doubleClass = classForName("java.lang.Double")) : doubleClass )) {
            try {
                return new Double( stringObject.toString() );
            }
            catch( NumberFormatException nfe ) {
                nfe.printStackTrace();
            }
        } else
        if( classObject == (floatClass == null ?
                            (floatClass = classForName("java.lang.Float")) : floatClass ) ) {
            try {
                return new Float( stringObject.toString() );
            }
            catch( NumberFormatException nfe ) {
                nfe.printStackTrace();
            }
        }
        return stringObject; // default...
    }

    /**
     * Rebuilds one subtable's model from current getter values, keeping only properties of the
     * table's own type. A name that maps to nothing, or to something other than a TypeJTable, only
     * logs warnings. The new PropertyTableModel replaces the old one, and JTable recreates its
     * columns from it.
     */
    public void refreshTable( Object objectDefinition, String tableName ) {
        Object model = propertyTables.get(tableName);
        if ( model == null || !(model instanceof TypeJTable ) ) {
            util.Log.warning( "widgets.PropertyPanelList: The table is not of the correct type" );
            util.Log.warning(" could not refresh... " );
            return;
        }
        TypeJTable nTable = (TypeJTable) model;
        Hashtable buildTable = buildObjectProperties(
        objectDefinition,
        nTable.getType() );
        if( buildTable != null && nTable != null  ) {
            PropertyTableModel ntm = new PropertyTableModel(this, buildTable );
            nTable.setModel( ntm );
            validate(); // redraw the panel with the new table model
        }
    }

    public Hashtable buildObjectProperties(Object object,
    Class desiredType) {
        /**
         * loop through the set methods, what is the return type ?
         */

        Log.out( " type : " + desiredType );
        // Pairs _setX_ with _getX_ the same way addTable does. Number is a special case that
        // accepts any Number subclass, Long included. Every other type must equal the getter
        // result's class exactly, so a String table keeps only String results.
        Method[] methods = object.getClass().getMethods();
        Hashtable property = new Hashtable();

        for (int i = 0; i < methods.length; i++) {
            String methodName = methods[i].getName();
            if (methodName.startsWith("_set")
            && methodName.endsWith("_")) {
                for (int j = 0; j < methods.length; j++) {
                    String parameterName = methodName.substring(
                    methodName.indexOf("_set") + 4,
                    methodName.lastIndexOf("_"));

                    if (methods[j].getName().indexOf("_get" + parameterName + "_") >= 0) {
                        try {
                            Object result = methods[j].invoke(object,
                            null);
                            if (desiredType ==
                            (numberClass == null ?
                             (numberClass = classForName("java.lang.Number")) : numberClass)
                            && result instanceof Number) {
                                property.put(parameterName, result);
                            }
                            else if (result.getClass() ==
                            desiredType) {
                                property.put(parameterName, result);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return property;
    }





    /*
     * gets all the _set_ and _get_ methods and places them in a hash table.
     */

    public static Hashtable getObject_set_get_Properties(
    Object object) {
        // A static counterpart limited to String and Color properties. The result always holds the
        // keys string and color, each mapping property names to getter values and possibly empty.
        Method[] methods;
        methods = object.getClass().getMethods();

        Hashtable returnValues = new Hashtable();
        Hashtable string_get_set_properties = new Hashtable();
        Hashtable color_get_set_properties = new Hashtable();
        returnValues.put("string", string_get_set_properties);
        returnValues.put("color", color_get_set_properties);

        for (int i = 0; i < methods.length; i++) {
            String methodName = methods[i].getName();
            if (methodName.startsWith("_set") && methodName.endsWith("_")) {

                for (int j = 0; j < methods.length; j++) {
                    String parameterName = methodName.substring(methodName.indexOf("_set") + 4, methodName.lastIndexOf("_"));
                    if (methods[j].getName().indexOf("_get" + parameterName + "_") >= 0) {
                        try {
                            Object result = methods[j].invoke(object, null);

                            // is this is a String ??
                            if (result instanceof String) {
                                string_get_set_properties.put(parameterName, result.toString());
                            }
                            else if (result instanceof Color) {
                                color_get_set_properties.put(parameterName, result);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        return returnValues;
    }


    /**
     * Returns the first non-null String from a public getName invoked with no arguments, inherited
     * methods included, so a Swing component's name counts. A non-String result is skipped, and an
     * invocation that throws is printed and skipped while the search continues.
     */
    private String seekName(
    Object owner) {
        /**
         * looks for a getName() method
         * if it is found the name is returned
         * otherwise null
         */

        Method[] methods = owner.getClass().getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (methods[i].getName().equals("getName")) {
                try {
                    Object result = methods[i].invoke(owner, null);
                    if (result != null) {
                        if (result instanceof String) {
                            return result.toString();
                        }
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * loads a class by name, rethrowing a missing class as NoClassDefFoundError.
     */



    static Class classForName( String name ) {
        Class theClass = null;
        try {
            // Every call in this class passes a fixed class name, and the caller caches the result
            // in a static field.
            theClass = Class.forName( name );
        }
        catch( java.lang.ClassNotFoundException cnfe ) {
            throw new NoClassDefFoundError( cnfe.getMessage() );
        }
        return theClass;
    }

    /**
     * A JTable that remembers which value type its rows hold, which refreshTable passes to
     * buildObjectProperties when rebuilding. The one-argument constructor, used for the text
     * table, leaves the type as String.
     */
    static class TypeJTable extends JTable {

        private Class type;

        TypeJTable(PropertyPanelList propList) {
            super();
            type = new String().getClass();
        }

        TypeJTable(PropertyPanelList propList, Class newType) {
            super();
            type = new String().getClass();
            type = newType;
        }

        public Class getType() {
            return type;
        }
    }

    /*
     * A renderer for the boolean
     */

    static class CheckBoxRenderer extends JLabel implements TableCellRenderer {

        CheckBoxRenderer(PropertyPanelList propList) {
            super();
        }

        /**
         * The same label is reused for every cell, so a non-Boolean value keeps whatever text the
         * previous cell set.
         */
        public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
            if (value instanceof Boolean) {
                setText(((Boolean) value).toString());
            }
            return this;
        }
    }

    /**
     * Uses the given check box as the editor component in place of the one handed to the
     * superclass, and starts editing on a single click. The box's selected state is the editor
     * value.
     */
    static class CheckBoxCellEditor extends DefaultCellEditor {
        private ActionPanel actionPanel = null;

        public CheckBoxCellEditor(PropertyPanelList propertyList, JCheckBox ct) {
            super( new JCheckBox() );
            editorComponent = ct;
            setClickCountToStart(1);
            ct.addActionListener(new CheckBoxEditingStopper(this));
        }

        protected void fireEditingStopped() {
            super.fireEditingStopped();
        }

        public Object getCellEditorValue() {
            JCheckBox chBox = (JCheckBox) editorComponent;
            return new Boolean(chBox.isSelected());
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            JCheckBox chBox = (JCheckBox) editorComponent;
            // The cell value is cast to Boolean, which holds for rows of the boolean table.
            chBox.setSelected( ((Boolean) value).booleanValue() );
            return chBox;
        }
    }


    /*
     * the action renderer
     * shows the text of the action panel in the cell.
     */

    static class ActionRenderer extends JLabel implements TableCellRenderer {
        Border unselectedBorder = null;
        Border selectedBorder = null;
        boolean isBordered = true;

        /**
         * Starts with the text Properties in the application's small font; each render replaces it
         * with the cell value's toString.
         */
        public ActionRenderer(PropertyPanelList propList) {
            super("Properties");
            isBordered = false;
            setOpaque(true);
            setFont(ApplicationConstants.SmallFont);
            setText("Properties");
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
            setText(value.toString());
            return this;
        }
    }

    /*
     * the action edit:
     * we allow the creation of the dialog
     * for now the only thing we do with it is display it.
     */

    static class ActionEditor extends DefaultCellEditor {

        /**
         * The ActionPanel of the cell being edited, stored when editing starts and also returned
         * as the editor value.
         */
        private ActionPanel actionPanel = null;

        public ActionEditor(PropertyPanelList propertyList, JButton ct) {
            super( new JCheckBox() );
            editorComponent = ct;
            setClickCountToStart(1);

            ct.addActionListener(new ActionEditingStopper(this));
        }

        protected void fireEditingStopped() {
            super.fireEditingStopped();
        }

        public Object getCellEditorValue() {
            return actionPanel;
        }

        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            JButton chButton = (JButton) editorComponent;
            chButton.setText(value.toString());
            actionPanel = (ActionPanel) value;

            return chButton;
        }


        /**
         * display the actionpanel dialog.
         */

        public void setEditorVisible(boolean b) {
            // Does nothing until a cell has been edited, because the panel is set only in
            // getTableCellEditorComponent.
            if (actionPanel != null) {
                // in a dialog of its own, with the panel's menus
                ActionPanel.showActionPanelDialog(actionPanel);
            }
        }
    }

    /**
     * the renderer for a color cell.
     */

    static class ColorRenderer extends JLabel implements TableCellRenderer {
        Border unselectedBorder = null;
        Border selectedBorder = null;
        boolean isBordered = true;

        /**
         * With isBordered, each cell gets a matte border 2 pixels high and 5 wide in the table's
         * selection or background color. Each border is created on first need and then reused, so
         * later changes to the table's colors do not reach it.
         */
        public ColorRenderer(PropertyPanelList propList, boolean isBordered) {
            this.isBordered = isBordered;
            setOpaque(true);
        }

        public Component getTableCellRendererComponent(JTable table, Object color,
        boolean isSelected, boolean hasFocus, int row, int column) {
            // The cell shows the color itself: the value becomes the background of the opaque
            // label, with no text.
            setBackground((Color) color);
            if (isBordered) {
                if (isSelected) {
                    if (selectedBorder == null) {
                        selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
                        table.getSelectionBackground());
                    }
                    setBorder(selectedBorder);
                }
                else {
                    if (unselectedBorder == null) {
                        unselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
                        table.getBackground());
                    }
                    setBorder(unselectedBorder);
                }

            }
            return this;
        }
    }

    /*
     * the editor for a color cell.
     */

    static class ColorEditor extends DefaultCellEditor {
        /**
         * The color the editor holds: set from the cell when editing starts, and replaced by the
         * chooser's choice on OK.
         */
        Color currentColor = null;

        public ColorEditor(PropertyPanelList propertyList, JButton ct) {
            super( new JCheckBox());
            editorComponent = ct;
            setClickCountToStart(1);

            ct.addActionListener(new ColorEditingStopper(this));
        }

        protected void fireEditingStopped() {
            super.fireEditingStopped();
        }



        /**
         * returns a color.
         * call this method to get the color for the cell with use.
         */

        public Object getCellEditorValue() {
            return currentColor;
        }

        public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column) {
            JButton actionButton = (JButton) editorComponent;
            // The button text is the color's toString; the click handler in setUpColorEditor sets
            // the button's background.
            actionButton.setText(value.toString());
            currentColor = (Color) value;

            return actionButton;
        }
    }

    /**
     * number renderer
     */

    static class NumberRenderer extends JLabel implements TableCellRenderer {
        Border unselectedBorder = null;
        Border selectedBorder = null;
        boolean isBordered = true;

        /**
         * isBordered keeps its default of true, so number cells get the same matte borders as
         * color cells.
         */
        public NumberRenderer(PropertyPanelList propList) {
        }

        public Component getTableCellRendererComponent(JTable table, Object _number,
        boolean isSelected, boolean hasFocus, int row, int column) {
            // Integer, Double, Long and Float set the text. Any other value, including other
            // Number types, keeps the text of the previously rendered cell.
            if (_number instanceof Number) {
                Number number = (Number) _number;
                if( _number instanceof Integer ) {
                    setText("" + number.intValue() );
                } else if( _number instanceof Double ) {
                    setText( "" + number.doubleValue() );
                } else if( _number instanceof Long ) {
                    setText( "" + number.longValue() );
                } else if( _number instanceof Float ) {
                    setText( "" + number.floatValue() );
                }
            }

            if (isBordered) {
                if (isSelected) {
                    if (selectedBorder == null) {
                        selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
                        table.getSelectionBackground());
                    }
                    setBorder(selectedBorder);
                }
                else {
                    if (unselectedBorder == null) {
                        unselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
                        table.getBackground());
                    }
                    setBorder(unselectedBorder);
                }

            }
            return this;
        }
    }

    /**
     * a choice editor ....
     */

    static class ChoiceEditor extends DefaultCellEditor {
        private String currentSelection = "";
        private StringChoice stringChoiceObject = null;
        private int selectedRow = 0;
        /**
         * True only while getTableCellEditorComponent rebuilds the combo box; the listener in
         * setChoiceEditor reads it.
         */
        private boolean refilling = false;

        public ChoiceEditor(PropertyPanelList propertyList, JComboBox ct) {
            super( new JCheckBox() );
            setClickCountToStart(1);
            editorComponent = ct;
        }

        public StringChoice getStringChoiceObject() {
            return stringChoiceObject;
        }

        /**
         * PropertyTableModel inherits AbstractTableModel's empty setValueAt, so this value updates
         * nothing. Choices reach the object only through the combo listener in setChoiceEditor.
         */
        public Object getCellEditorValue() {
            return currentSelection;
        }

        public int getSelectedRow() {
            return selectedRow;
        }

        /**
         * Fills the box with the toString of each value in the StringChoice's choices table, in
         * Hashtable enumeration order, then selects the current choice. The row is stored so the
         * listener can find the property name.
         */
        public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column) {
            JComboBox chButton = (JComboBox) editorComponent;
            refilling = true;
            chButton.removeAllItems();
            StringChoice stringChoice = (StringChoice) value;
            stringChoiceObject = stringChoice;
            Hashtable choice = stringChoice.getChoices();
            selectedRow = row;
            for (Enumeration e = choice.elements();
            e.hasMoreElements(); ) {
                chButton.addItem(e.nextElement().toString());
            }
            chButton.setSelectedItem(stringChoice.getChoice());
            refilling = false;

            return chButton;
        }
    }

    /*
     * the renderer for a string choice.
     */

    static class ChoiceRenderer extends JLabel implements TableCellRenderer {

        ChoiceRenderer(PropertyPanelList propList) {
            super();
        }

        public Component getTableCellRendererComponent(JTable table, Object value,
        boolean isSelected, boolean hasFocus, int row, int column) {
            if( value instanceof StringChoice ) {
                StringChoice choiceObject = (StringChoice) value;
                String choice = choiceObject.getChoice();
                setText( choice );
            }
            return this;
        }
    }

    /**
     * Presents a Hashtable as indexed rows, where row i is the i-th key of keySet() together with
     * its value. Keys are copied into a fresh array on every call, so indices stay consistent only
     * while the table is unchanged. An index past the end gives a null key.
     */
    class SimpleProperty {

        private Hashtable property = new Hashtable();

        public SimpleProperty(Hashtable table) {
            property = table;
        }

        public Object getKey(int key) {
            Object[] objects = property.keySet().toArray();
            if (key >= objects.length) {
                return null;
            }
            return objects[key];
        }

        public Object getValue(int key) {
            Object keyObject = getKey(key);
            return property.get(keyObject);
        }

        public int size() {
            return property.size();
        }
    }

    /**
     * A two-column model, Name and Value, over a SimpleProperty; column 0 holds the property names
     * and is read-only. setValueAt is not overridden, so cell edits leave the model unchanged, and
     * values change only when refreshTable installs a new model.
     */
    static class PropertyTableModel extends AbstractTableModel {

        private SimpleProperty sprop = null;

        PropertyTableModel(PropertyPanelList propList) {
            Hashtable table = new Hashtable();
            sprop = propList.new SimpleProperty(table);
        }

        PropertyTableModel(PropertyPanelList propList, Hashtable table) {
            sprop = propList.new SimpleProperty(table);
        }

        public int getRowCount() {
            return (sprop != null ? sprop.size() : 0);
        }

        public int getColumnCount() {
            return 2;
        }

        public Object getValueAt(int row, int column) {
            return _R_R_getValueAt(row, column);
        }

        public Object _R_R_getValueAt(int row, int column) {
            if( row < 0 || column < 0 ) {
                return null;
            }
            // A model without data reports zero rows but answers every cell with the text null.
            if (sprop == null) return "null";
            switch (column) {
                case 0:
                    return sprop.getKey(row);
                case 1:
                    return sprop.getValue(row);
                default:
                    // Columns past 1 get a placeholder string; getColumnCount is 2, so JTable does
                    // not request them.
                    return "nnnnuuullll";
            }
        }

        public String getColumnName(int column) {
            switch (column) {
                case 0:
                    return "Name";
                case 1:
                    return "Value";
            }
            return "Name";
        }

        /**
         * The column class is the class of row 0's value, so the renderer and editor for the whole
         * Value column depend on the first property's type. In the number table, a Double row
         * after an Integer row is still handled by the Number registrations.
         */
        public Class getColumnClass(int column) {
            return getValueAt(0, column).getClass();
        }

        public boolean isCellEditable(int row, int column) {
            if (column == 0) {
                return false;
            }
            else {
                return true;
            }
        }
    }
}
