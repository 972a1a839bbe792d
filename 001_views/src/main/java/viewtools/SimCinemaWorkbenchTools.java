/*
 * Builds a workbench tool palette as a two-tab pane, with a location panel and a cinema tool panel
 * on the front tab and a background size panel on the back tab. The constructor registers the
 * three nested panels as view-change listeners, and initializeTools passes each new view to them
 * in that order. The current interaction model is kept in one field, which the getters and
 * updateTool read; the setters store it, hand it to the workbench when one exists, then fire the
 * inherited change notice. loadResources swaps in builder and editor factory tables read from a
 * flat-file view store.
 */
package viewtools;

import gdm.FlatFileViewDB;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import bind.CinemaViewiBinder;

import util.Log;

import views.InteractionModel;
import views.View;
import views.ViewChangeListener;

import workbench.Factory;
import workbench.JWorkBench;
import workbench.JWorkBenchTools;
import workbench.ToolSelectionListener;
import workbench.WorkbenchInteractionModel;

public class SimCinemaWorkbenchTools extends JWorkBenchTools implements ToolSelectionListener{
    public static final String toolAddNodes  = "Add Nodes";
    public static final String toolConnectNodes  = "Connect Nodes";
    /**
     * Current interaction model, null until a setCurrentInteractionModel overload runs;
     * getInteractionModel, getNewInteractionModel and updateTool all read this one field.
     */
    private InteractionModel interactionModel = null;
    /**
     * Both factory tables start empty and are replaced wholesale by loadResources, never merged.
     */
    private Properties buildFactories = new Properties();
    private Properties editFactories = new Properties();

    /**
     * Returned by getPreferredSize; the constructor also hands this same object to the tab pane.
     */
    private Dimension myPreferredSize = new Dimension(135, 350);
    private CinemaToolPanel tools = null;

    public static Font smallFont = new Font("Helvetica", Font.PLAIN, 9);
    /**
     * Listeners are notified in the order they were added: tool panel, location panel, then
     * background panel.
     */
    private Vector viewChangeListeners = new Vector();

    private BackgroundDimensionPanel background = null;;

//#####################################################################
    public SimCinemaWorkbenchTools(){
        JTabbedPane tabPanel = new JTabbedPane();
        tabPanel.setFont(smallFont);

        tools = new CinemaToolPanel(this);
        // Registered first, so this panel hears of a new view before the other two.
        addViewChangeListener(tools);

    //----
        LocationDimensionPanel locDim = new LocationDimensionPanel(this);
        addViewChangeListener(locDim);
        tools.setBackground(Color.lightGray);
        JPanel frontP = new JPanel();
        // With a null layout nothing is placed automatically, so both children get explicit
        // setBounds calls below or they would stay at zero size.
        frontP.setLayout(null);
        frontP.add(locDim); frontP.add(tools);
        frontP.setBorder(BorderFactory.createLineBorder(Color.blue));

        // The location panel spans y 2 to 62 and the tool panel starts at y 65, leaving a 3-pixel
        // gap between them.
        locDim.setBounds(10,2,112,60);
        tools.setBounds(10,65,112,200);
        tabPanel.addTab("Front Panel",frontP);

    //-----
        JPanel backP = new JPanel();
        // Kept in a field so setViewDimension can reach it after construction.
        background = new BackgroundDimensionPanel(this);
        addViewChangeListener(background);
        backP.add(background);
        backP.setBorder(BorderFactory.createLineBorder(Color.yellow));
        tabPanel.add("Back Panel",backP);

        this.add(tabPanel);
        tabPanel.setPreferredSize(myPreferredSize);
    }

    public void setViewDimension(Dimension viewDim){
        // Only the background panel's width and height boxes are refilled from viewDim; no other
        // panel sees this change.
        background.setCurrentViewDimension(viewDim);
        JWorkBench wb = getWorkBench();
        if (wb != null){
            View view = wb.getView();
        }
    }

    /**
     * Takes a mode and ignores it, so the layout built in the constructor stays as it is.
     */
    public void setLayout (int mode){
        ;
    }

//#####################################################################
    public void initializeTools(View view){
        // Base setup runs before the listeners hear of the view. The background panel reads
        // view.getSize(), so view must not be null here.
        super.initializeTools(view);
        notifyOfViewChange(view);
    }
//#####################################################################
    public void addViewChangeListener(ViewChangeListener vcl){
        viewChangeListeners.addElement(vcl);
    }

    private void notifyOfViewChange(View newView){
        Enumeration vlist = viewChangeListeners.elements();
        while (vlist.hasMoreElements()){
            ViewChangeListener vcl = (ViewChangeListener)vlist.nextElement();
            vcl.setNewView(newView);
        }
    }
//#############################################################
    public void loadResources(String filename){
        // A fresh store is made on each call and nothing is cached between loads.
        FlatFileViewDB ffdb = new FlatFileViewDB();
        Properties buildProps, editorProps;

        try{
            buildProps = ffdb.getViewProperties(filename, "BuilderFactories.prop");
            editorProps = ffdb.getViewProperties(filename, "EditorFactories.prop");
            // Both tables are assigned only after both reads return, so if either read throws,
            // both keep their earlier contents.
            buildFactories = buildProps;
            editFactories = editorProps;
        }catch(Exception ex){
            // The failure is logged and swallowed; callers get no signal that loading failed.
            Log.out("Unable to load factory resources from " + filename + " : " + ex);
        }
    }

//#####################################################################
    public InteractionModel getNewInteractionModel(){
        // Despite its name this returns the stored model, possibly null, and builds nothing new.
        return this.interactionModel;
    }
//#####################################################################

    public void setPreferredSize(Dimension preferredSize){
        // Only the field changes; there is no revalidate call, and the tab pane keeps the
        // Dimension it got in the constructor.
        myPreferredSize = preferredSize;
    }

    public Dimension getPreferredSize(){
        return myPreferredSize;
    }
//#####################################################################
    public void updateToolState(String name, String state){}

    public void updateTool(String name, Object value){
        // Switches the mode manager to mode 1 before the factory for name is looked up with design
        // mode 0.
        getModeManager().setMode(1);
        InteractionModel tintMod = getInteractionModel();

        Factory factory = getFactory(0, name);

        // Only a WorkbenchInteractionModel can take a factory; for any other model, or none, the
        // workbench is left untouched.
        if ((interactionModel != null) && interactionModel instanceof WorkbenchInteractionModel){
            WorkbenchInteractionModel wim = (WorkbenchInteractionModel)interactionModel;
            wim.setFactory(factory);
            JWorkBench wb = getWorkBench();
            wb.setInteractionModel(wim);

            Object v = wb.getView();
            // The factory is bound to the workbench's view only when both exist, and the
            // workbench's factory is set after that binding.
            if (v != null && factory != null){
                factory.setView((View)v);
                if (wb != null) wb.setFactory(factory);
            }
        }
    }

    public InteractionModel getInteractionModel(){
        return interactionModel;
    }

//#####################################################################
    public void setCurrentInteractionModel(String name, InteractionModel interactionModel){
        // The name argument is ignored. The field is set before notifyOfInteractionModelChange
        // runs, so getInteractionModel already returns the new model when that notice goes out.
        this.interactionModel = interactionModel;
        JWorkBench wb = getWorkBench();
        if (wb != null) wb.setInteractionModel(interactionModel);

        notifyOfInteractionModelChange();
    }
//#####################################################################

    public void setCurrentInteractionModel(InteractionModel interactionModel){
        // Same steps as the named overload: store, push to the workbench if there is one, then
        // notify.
        this.interactionModel = interactionModel;
        JWorkBench wb = getWorkBench();
        if (wb != null) wb.setInteractionModel(interactionModel);

        notifyOfInteractionModelChange();
    }

//#####################################################################

    public Factory getFactory (int designMode, String name){
        return null;
    }
//#####################################################################

    /**
     *  Factory names and Entries are String tokenized for ease of operation
     */
    private String[] validateFullyQualifiedName(String name){
        // Splits a string such as "Foo(a, b)" into the class name followed by its parameters. Null
        // or empty input gives null.
        if (name != null && name.length() > 0){
            String result = name;
            if (result.indexOf("(") >= 0){
                // For "Foo(a, b)" first is "Foo" and second is "a, b", the text between the first
                // "(" and the first ")".
                String first  = name.substring(0,name.indexOf("("));                    //ClassName
                String second = name.substring(name.indexOf("(") + 1, name.indexOf(")")); //Params

                // The test is greater than zero, so a comma at position 0, as in "Foo(,a)", falls
                // to the two-element branch and gives {"Foo", ",a"}.
                if (second.indexOf(",") > 0){
                    StringTokenizer st = new StringTokenizer(second, ",");
                    // One slot per token plus slot 0 for the class name. "a, b" yields {"Foo",
                    // "a", " b"}: only the class name is trimmed and the tokens keep their spaces.
                    String[] results = new String[st.countTokens() + 1];

                    results[0] = first.trim();
                    int counter = 1;    //First one reserved for Class Name
                    while (st.hasMoreElements()){
                        String nameS = (String)st.nextElement();
                        if (nameS != null){
                            Log.out(" PARMAS : " + nameS);
                            results[counter++] = nameS;
                        }
                    }
                    return results;
                }else{
                    // A single parameter such as "Foo (x)" gives {"Foo ", "x"}; in this branch the
                    // class name is not trimmed.
                    String[] results = new String[2];
                    results[0] =first; results[1]=second;
                    return results;               //ClassName, Params
                }
            }
            else{
                // With no parenthesis, the whole untrimmed string is the only element.
                String[] results = new String[1];
                results[0] = result;
                return results;
            }
        }
        return null;
    }//end method

    public javax.swing.JMenu getMenuTools(){
        // A fresh menu is built on every call. No listeners are attached here, so callers must
        // wire up the two items.
        JMenu jmenu = new JMenu("Navigation Map");
        JMenuItem clear = new JMenuItem("Clear Navigation Map");
        JMenuItem loadFile = new JMenuItem("Load Existing Navigation Map");
        jmenu.add(clear);
        jmenu.add(loadFile);
        return jmenu;
    }

//#####################################################################

    static class CinemaToolPanel extends JPanel implements ViewChangeListener{

        private Font smallFont;
        private JTextField rateText ;
        private JTextField widthText ;
        private JTextField heightText ;
        private JTextField xmaxAngleText ;
        private JTextField ymaxAngleText ;
        private JTextField yminAngleText ;
        private JCheckBox loop;
        /**
         * Used by the listeners below to fetch the current view each time an event fires, not once
         * at construction.
         */
        final SimCinemaWorkbenchTools owner;

    //------------------------------------------------------------------
        CinemaToolPanel(SimCinemaWorkbenchTools parent){
            super();
    //------------------------------------------------------------------
            owner=parent;
            smallFont = new Font("Serif", Font.PLAIN, 9);
            rateText = new JTextField();
            widthText = new JTextField();
            heightText = new JTextField();
            xmaxAngleText = new JTextField();
            ymaxAngleText = new JTextField();
            yminAngleText = new JTextField();
            loop = new JCheckBox("loop");

            // Absolute layout: each child's position comes only from the setBounds calls further
            // down.
            this.setLayout(null);
            this.setBackground(Color.white);
            this.setForeground(Color.black);

            JCheckBox showControls = new JCheckBox("Show Controls");
                      showControls.setFont(util.ApplicationConstants.SmallFont);
            JLabel rate = new JLabel("Frame Rate");
                   rate.setFont(util.ApplicationConstants.SmallFont);
            JPanel controlPanel = new JPanel();
            this.add(showControls);

            //Add Frame Rate Modification Capabilities
            this.add(rate);
            this.add(rateText);
            // Enter in the rate box sends the typed integer to the view as its frame rate. A view
            // that is not a CinemaViewiBinder is skipped.
            rateText.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed (java.awt.event.ActionEvent e){
                    Object obj = e.getSource();
                    if (obj != null){
                        String parameter = ((JTextField)obj).getText();
                        try{
                            // Input such as "12.5" or "" throws NumberFormatException, which the
                            // empty catch swallows, so the rate stays as it was.
                            int value = Integer.valueOf(parameter).intValue();
                            View view = owner.getView();
                            if (view!= null && view instanceof CinemaViewiBinder){
                                ((CinemaViewiBinder)view).setRate(value);
                            }
                        }catch(Exception ex){}
                    }
                }
            });

            // This later setFont replaces the one applied above, so the label shows the 9-point
            // Serif font.
            rate.setFont(smallFont);
            // Rows sit 25 pixels apart (30, 55, 80, 105), with the label at x 2 and the field at x
            // 42.
            rate.setBounds(2,30,40,20); rateText.setBounds(42,30,60,20);

            JLabel width = new JLabel("Width ");
            JLabel height = new JLabel("Height");
                   width.setFont(smallFont);
                   height.setFont(smallFont);
            this.add(widthText);this.add(heightText);
            this.add(width);  this.add(height);
            width.setBounds(2,55,40,20); widthText.setBounds(42,55,60,20);
            height.setBounds(2,80,40,20);heightText.setBounds(42,80,60,20);
            loop.setBounds(2,105,100,20);

            loop.setFont(util.ApplicationConstants.SmallFont);
            // Each toggle pushes the checkbox's current state to the view's loop setting, read
            // from the view at the moment of the click.
            loop.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(java.awt.event.ActionEvent e){

                    View view = owner.getView();
                    if (view != null && view instanceof CinemaViewiBinder){
                        ((CinemaViewiBinder)view).setLoop(loop.isSelected());
                    }
                }
            });
            JLabel ymin = new JLabel("yminAngle");     ymin.setFont(smallFont);
            JLabel xmax = new JLabel("xmaxAngle");     xmax.setFont(smallFont);
            JLabel ymax = new JLabel("ymaxAngle");     ymax.setFont(smallFont);
            this.add(loop);
            this.add(ymin);            this.add(yminAngleText);
            this.add(xmax);            this.add(xmaxAngleText);
            this.add(ymax);            this.add(ymaxAngleText);

            // The angle rows restart at y 155 and keep the same 25-pixel spacing.
            ymin.setBounds(2,155,40,20);
            yminAngleText.setBounds(42,155,60,20);
            xmax.setBounds(2,180,40,20);
            xmaxAngleText.setBounds(42,180,60,20);
            ymax.setBounds(2,205,40,20);
            ymaxAngleText.setBounds(42,205,60,20);
        }//end method

        /**
         * Fixed at 150 by 300, but in the owner's null-layout front panel the setBounds call
         * governs the actual size.
         */
        public Dimension getPreferredSize(){return new Dimension(150,300);}
        public void setView(View view){}
        /**
         * View changes are ignored, so the fields are not refreshed when the view switches.
         */
        public void setNewView(View view){}
    }

//#####################################################################

    static class LocationDimensionPanel extends JPanel implements ViewChangeListener{

        JCheckBox layout;
        JTextField xbox;
        JTextField ybox;
        final private SimCinemaWorkbenchTools owner;

        LocationDimensionPanel(SimCinemaWorkbenchTools parent){
            super();

            owner=parent;
            // "Center" starts checked, which is why both coordinate boxes start disabled just
            // below.
            layout = new JCheckBox("Center",true);
            xbox = new JTextField("");
            ybox = new JTextField("");
            JPanel xyPanel = new JPanel();
            xyPanel.setLayout(new GridLayout(2,2));
            xyPanel.add(new JLabel("x")); xyPanel.add(xbox);
            xyPanel.add(new JLabel("y")); xyPanel.add(ybox);

            this.setLayout(new GridLayout(2,1));
            this.add(layout);
            this.add(xyPanel);

            xbox.setText("");
            ybox.setText("");
            xbox.setEnabled(false);
            ybox.setEnabled(false);
            layout.addActionListener(new java.awt.event.ActionListener(){
                public void actionPerformed(java.awt.event.ActionEvent ev){
                    // The boxes are enabled only while "Center" is unchecked, so typed coordinates
                    // and centering are never active at the same time.
                    boolean flag = layout.isSelected()? true : false;
                    xbox.setEnabled(!flag);
                    ybox.setEnabled(!flag);
                }
            });
        }//end method
        /**
         * The coordinate boxes are not filled from a new view.
         */
        public void setNewView(View view){}
    }

//#####################################################################

    static class BackgroundDimensionPanel extends JPanel implements ViewChangeListener{

        private JCheckBox fitToParentPanel;
        JTextField xbox;
        JTextField ybox;
        final private SimCinemaWorkbenchTools owner;

        BackgroundDimensionPanel(SimCinemaWorkbenchTools parent){
            super();
            owner=parent;
            // Starts unchecked, matching the width and height boxes, which start enabled.
            fitToParentPanel = new JCheckBox("Fit To Parent Panel");
            xbox = new JTextField("");
            ybox = new JTextField("");
            JPanel xyPanel = new JPanel();
            xyPanel.setLayout(new GridLayout(2,2));
            xyPanel.add(new JLabel("Width")); xyPanel.add(xbox);
            xyPanel.add(new JLabel("Height")); xyPanel.add(ybox);

            this.setLayout(new GridLayout(2,1));
            // smallFont here is the outer class's static 9-point Helvetica, not the tool panel's
            // Serif font.
            fitToParentPanel.setFont(smallFont);
            fitToParentPanel.setSelected(false);
            this.add(fitToParentPanel);
            this.add(xyPanel);
            xbox.setText("");
            ybox.setText("");
            xbox.setEnabled(true);
            ybox.setEnabled(true);
            // One listener is shared by both boxes, so Enter in either one re-parses both. A
            // non-integer in either box throws, and the exception is swallowed.
            java.awt.event.ActionListener ae = new java.awt.event.ActionListener(){
                public void actionPerformed (java.awt.event.ActionEvent event){
                    try{
                        int width = Integer.parseInt(xbox.getText());
                        int height= Integer.parseInt(ybox.getText());
                        // A missing workbench throws inside the try and is swallowed the same way.
                        JWorkBench wb = owner.getWorkBench();
                        View view = wb.getView();
                        if (view != null){

                        }
                    }catch(Exception ex){ ; }
                }
            };
            xbox.addActionListener(ae);
            ybox.addActionListener(ae);
        }//end method
        public void setNewView (View view){
            // Called through notifyOfViewChange; the boxes show the view's current pixel size, for
            // example "640" and "480".
            xbox.setText(""+view.getSize().width);
            ybox.setText(""+view.getSize().height);
        }

        public void setCurrentViewDimension(Dimension d){
            // Same display as setNewView but taking an explicit Dimension, reached through the
            // outer class's setViewDimension.
            xbox.setText(""+d.width);
            ybox.setText(""+d.height);
        }
    }
}
