/*
 * Provides a side panel of workbench tools for cell views whose vertical slider rescales the
 * current grid to a square window centred on 150, then repaints the workbench. The constructor
 * creates a default grid before building the slider, and setView swaps in the grid of any CellView
 * it receives and resets the slider to that grid's range. The class also keeps the interaction
 * model it hands to the workbench, loads builder and editor factory property maps from a view
 * directory, and forwards views given to initializeTools to registered listeners.
 */
package viewtools.cell;

import zalveria.Grid;

import gdm.FlatFileViewDB;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import velroRel.CellView;

import util.Log;

import views.InteractionModel;
import views.View;
import views.ViewChangeListener;

import workbench.Factory;
import workbench.JWorkBench;
import workbench.JWorkBenchTools;
import workbench.ToolSelectionListener;
import workbench.WorkbenchInteractionModel;

public class CellViewTools extends JWorkBenchTools implements ToolSelectionListener {

    private InteractionModel interactionModel = null;

    //Declare the tools for creating new types of Views
    private Properties buildFactories = new Properties();
    private Properties editFactories = new Properties();

    /**
     * Returned by getPreferredSize in place of a size computed from the child components;
     * setPreferredSize replaces it.
     */
    private Dimension myPreferredSize = new Dimension(135, 350);

    static public Font smallFont = new Font("Helvetica", Font.PLAIN, 9);

    /**
     * Called in registration order for each view given to initializeTools; a listener added twice
     * is called twice.
     */
    private Vector viewChangeListeners = new Vector();

    /**
     * Starts as a new Grid and is replaced by the grid of each CellView passed to setView; the
     * slider listener always rescales whichever grid is current.
     */
    private Grid grid;

    private JSlider slider = null;


    /**
     * The grid must exist before buildTool runs, because the slider's range and starting value are
     * read from it.
     */
    public CellViewTools() {
        grid = new Grid();
        buildTool();
    }

    private void buildTool() {
        slider = new JSlider((int) grid.getxmin(),
                (int) grid.getxmax(),
                (int) grid.getxmax());
        slider.setOrientation(SwingConstants.VERTICAL);
        slider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                JSlider source = (JSlider) e.getSource();
                int value = source.getValue();
                if (grid == null) {
                    return;
                }
                // The slider value becomes the width of a window centred on 150; value / 2 is
                // integer division, so a value of 100 or 101 both give bounds 100 to 200.
                double xmax = 150 + value / 2;
                double xmin = 150 - value / 2;
                // The x and y limits get the same pair, and rescale runs once after all four are
                // set.
                grid.setxmax(xmax);
                grid.setymax(xmax);
                grid.setxmin(xmin);
                grid.setymin(xmin);
                grid.rescale();
                CellViewTools.this.getWorkBench().repaint();
            }
        });
        JPanel p_viewPorts = new JPanel();
        p_viewPorts.setLayout(new BoxLayout(p_viewPorts, BoxLayout.X_AXIS));
        p_viewPorts.add(slider);
        add(p_viewPorts);
    }

    public void setViewDimension(Dimension d) {
    }

    public void setLayout(int l) {
    }

    /**
     * Runs the superclass initialisation first, then passes the same view to every registered
     * ViewChangeListener.
     */
    public void initializeTools(View v) {
        super.initializeTools(v);
        notifyOfViewChange(v);

    }

    public void addViewChangeListener(ViewChangeListener vcl) {
        viewChangeListeners.addElement(vcl);
    }

    private void notifyOfViewChange(View v) {
        Enumeration e = viewChangeListeners.elements();
        while (e.hasMoreElements()) {
            ((ViewChangeListener) e.nextElement()).setNewView(v);
        }
    }


    /**
     * Reads BuilderFactories.prop and EditorFactories.prop from the named directory. Both are read
     * before either field changes, so if either read throws, the error is logged and both maps
     * keep their previous contents.
     */
    public void loadResources(String dname) {
        FlatFileViewDB fdb = new FlatFileViewDB();
        try {
            Properties viewFactories = fdb.getViewProperties(dname, "BuilderFactories.prop");
            Properties editFactories = fdb.getViewProperties(dname, "EditorFactories.prop");

            buildFactories = viewFactories;
            this.editFactories = editFactories;

        } catch (Exception e) {
            Log.out("Unable to load factory resources for " + dname + ": " + e);
        }
    }


    public InteractionModel getNewInteractionModel() {
        return interactionModel;
    }

    public void setPreferredSize(Dimension d) {
        myPreferredSize = d;
    }

    public Dimension getPreferredSize() {
        return myPreferredSize;
    }

    public void updateToolState(String source_name, String value) {   }

    /**
     * Switches the mode manager to mode 1 and looks up the named factory. Only when the current
     * interaction model is a WorkbenchInteractionModel is the factory installed on it and that
     * model set on the workbench; the factory gets the workbench's view, and is set on the
     * workbench, only when a view is present. value is not used.
     */
    public void updateTool(String factory_name, Object value) {

        getModeManager().setMode(1);

        getInteractionModel();

        Factory curr_factory = getFactory(0, factory_name);
        if (interactionModel != null && interactionModel instanceof WorkbenchInteractionModel) {
            WorkbenchInteractionModel workbenchIModel = (WorkbenchInteractionModel) interactionModel;
            workbenchIModel.setFactory(curr_factory);
            JWorkBench workbench = getWorkBench();
            workbench.setInteractionModel(workbenchIModel);
            if (workbench.getView() != null) {
                curr_factory.setView(workbench.getView());
                if (workbench != null) {
                    workbench.setFactory(curr_factory);
                }
            }
        }
    }

    public InteractionModel getInteractionModel() {
        return interactionModel;
    }

    /**
     * eventType is not used; this behaves exactly like the one-argument form.
     */
    public void setCurrentInteractionModel(String eventType, InteractionModel iModel) {
        interactionModel = iModel;
        JWorkBench workbench = getWorkBench();
        if (workbench != null) {
            workbench.setInteractionModel(iModel);
        }
        notifyOfInteractionModelChange();
    }

    /**
     * The field is set before the workbench call and the notification, so getInteractionModel
     * already returns the new model while they run.
     */
    public void setCurrentInteractionModel(InteractionModel iModel) {
        interactionModel = iModel;
        JWorkBench workbench = getWorkBench();
        if (workbench != null) {
            workbench.setInteractionModel(iModel);
        }
        notifyOfInteractionModelChange();
    }

    /**
     * Returns null for every event type and name.
     */
    public Factory getFactory(int eventType, String factoryName) {
        return null;
    }

    //loops through a fully qualified string returning a set of parsed arguments
    private String[] validateFullyQualifiedName(String name) {
        if (name == null || name.length() <= 0) {
            return null;
        } else {
            String callName = name;

            //see whether or not there is a constructor in the string
            int index = callName.indexOf("(");
            if (index >= 0) {
                String className = name.substring(0, name.indexOf("("));
                String params = name.substring(name.indexOf("(") + 1, name.indexOf(")"));

                // A comma at index 0 fails this test, so "Foo(,a)" returns [Foo, ",a"]. Only this
                // branch trims the class name.
                if (params.indexOf(",") > 0) {

                    // StringTokenizer skips empty tokens, so "a,,b" yields two; the array holds
                    // the tokens plus one slot for the class name.
                    StringTokenizer st = new StringTokenizer(params, ",");
                    String[] data = new String[st.countTokens() + 1];
                    data[0] = className.trim();
                    int i = 1;
                    while (st.hasMoreElements()) {
                        String str = (String) st.nextElement();
                        if (str != null) {
                            Log.out(" PARMAS : " + str);
                            data[i++] = str;
                        }
                    }
                    return data;
                } else {
                    String[] data = new String[2];
                    data[0] = className;
                    data[1] = params;
                    return data;
                }
            } else {
                String[] data = new String[1];
                data[0] = callName;
                return data;
            }
        }
    }


    public JMenu getMenuTools() {

        JMenu menuTools = new JMenu("Navigation Map");

        JMenuItem mapSpots = new JMenuItem("Clear Navigation Map");
        JMenuItem mapOneSpot = new JMenuItem("Load Existing Navigation Map");

        menuTools.add(mapSpots);
        menuTools.add(mapOneSpot);

        return menuTools;
    }

    /**
     * The Center box starts checked, so the x and y fields start empty and disabled; toggling the
     * box enables them only while it is unchecked.
     */
    static class LocationDimensionPanel extends JPanel
            implements ViewChangeListener {

        JCheckBox layout;
        JTextField xbox;
        JTextField ybox;
        private final CellViewTools tools;

        LocationDimensionPanel(CellViewTools tool) {
            super();
            this.tools = tool;
            layout = new JCheckBox("Center", true);
            xbox = new JTextField("");
            ybox = new JTextField("");
            JPanel action_panel = new JPanel();
            action_panel.setLayout(new GridLayout(2, 2));
            action_panel.add(new JLabel("x"));
            action_panel.add(xbox);
            action_panel.add(new JLabel("y"));
            action_panel.add(ybox);
            setLayout(new GridLayout(2, 1));
            add(layout);
            add(action_panel);

            xbox.setText("");
            ybox.setText("");
            xbox.setEnabled(false);
            ybox.setEnabled(false);

            layout.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    boolean sel = layout.isSelected();
                    xbox.setEnabled(!sel);
                    ybox.setEnabled(!sel);
                }
            });
        }

        public void setNewView(View v) {
        }

    }

    public void setView(View v) {
        // Only a CellView changes the grid; any other view goes straight to the superclass.
        if (v instanceof CellView) {
            grid = ((CellView) v).getGrid();

            // Changing the slider's bounds or value can fire its change listener, which then
            // resets the new grid's bounds to the window centred on 150 and rescales it.
            slider.setMaximum((int) grid.getxmax());
            slider.setMinimum((int) grid.getxmin());
            slider.setValue((int) grid.getxmax());
        }

        super.setView(v);
    }
}
