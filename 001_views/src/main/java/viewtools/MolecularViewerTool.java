package viewtools;

import gdm.FlatFileViewDB;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;

import util.Log;

import views.IMapViewer;
import views.InteractionModel;

import viewtools.im.SelreLiaFactory;

import workbench.Factory;
import workbench.JWorkBench;
import workbench.JWorkBenchTools;
import workbench.ToolSelectionListener;

    /**
     * The tools controller for the molecular viewer.
     *
     **/
    public class MolecularViewerTool extends JWorkBenchTools implements ToolSelectionListener {
        /* the interaction model to be installed.. When appropriate */
        private InteractionModel interactionModel = null;

        private Properties buildFactories = new Properties();
        private Properties editFactories = new Properties();

        /**
         * Basic creation of this control....
         *
         **/
        public MolecularViewerTool() {
            /* simply create our layout the tools panel */
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            buildToolPanel();
        }

        public void loadResources(String viewName) {
            FlatFileViewDB viewDB = new FlatFileViewDB();
            try {
                Properties buildFactories = viewDB.getViewProperties(viewName, "BuilderFactories.prop");
                Properties editFactories = viewDB.getViewProperties(viewName, "EditorFactories.prop");
                this.buildFactories = buildFactories;
                this.editFactories = editFactories;
            }
            catch( Exception e) {

            }


        }

        /**
         * Builds the various tools for the molecular viewer toolbar.
         */
        private void buildToolPanel() {
            add(new MolecularViewerTools(this));
        }

        /**
         * Returns an interaction model based upon the current tool that is being used.
         *
         * @return a interaction model associated with the tool...
         */
        public InteractionModel getNewInteractionModel() {
            return interactionModel;
        }

        /**
         * Updates the current tool the user has selected in the toolbar.
         *
         * @param menuID The menu id for the tool....
         * @param action The current action whean the tool is updated.
         */
        public void updateToolState(String menuID, String action) {
        }

        /**
         * Update the tool to a specific menu name
         *
         * @param menuID The menu id for the tool....
         * @param objectOption An option passed with the selection, not used.
         */
        public void updateTool(String menuID, Object objectOption) {
            getModeManager().setMode(1);

            JWorkBench workbench = getWorkBench();

            /* set the tool selection title so we know the name of the current selection */
            setCurrentToolSelectionTitle(menuID);

            /* make sure the workbench has been properly set or one has been installed with the workbench */
            if (workbench == null) {
                Log.err(" No workbench... therefore no builder will be constructed... ");
                return;
            }
        }

        /**
         * returns the current interaction model for build mode.
         *
         * @return The InteractionModel for a particular factory....
         */
        public InteractionModel getInteractionModel() {
            return interactionModel;
        }

        /**
         * set the current interaction models for a particular title.
         *
         * @param title             The key name of the IM for tool selections....
         * @param interactionModel  The interactionModel that is to be associated with a factory object
         */
        public void setCurrentInteractionModel(String title, InteractionModel interactionModel) {
            this.interactionModel = interactionModel;
            JWorkBench workbench = getWorkBench();
            if (workbench != null) {
                workbench.setInteractionModel(interactionModel);
            }

            notifyOfInteractionModelChange();
        }

        /**
         * creates the current interaction model associated with this tool.. java bean style...
         *
         * @param im interaction model to be passed as a parameter with the new Interaction Model
         */
        public void setCurrentInteractionModel(InteractionModel im) {
            this.interactionModel = im;
            JWorkBench workbench = getWorkBench();
            if (workbench != null) {
                workbench.setInteractionModel(im);
            }
            notifyOfInteractionModelChange();
        }

        /**
         * creates a new factory for this control to use..
         *
         * @param mode Either the build mode factory is created or the edit mode factory....
         * @param key The current menu selection.
         *
         * @return The factory object created for the user to use...
         */
        public Factory getFactory(int mode, String key) {

            Factory factory = null;
            String classname = "";

            /* 1 is build mode, 2 is edit mode */
            if (mode == 1) {
                classname = buildFactories.getProperty(key);
            }
            else if (mode == 2) {
                classname = editFactories.getProperty(key);
            }
            else {
                return null;
            }
            Log.out(" CLASSNAME : " + classname);

            String[] tokens = validateFullyQualifiedName(classname);

            /* there was no match happends.. */
            if (tokens == null) {
                return null;
            }

            classname = tokens[0];

            if (classname != null) {
                try {
                    /* instantiate the factory class */
                    Class classFactory = Class.forName(classname);
                    Object object = classFactory.newInstance();
                    if (object instanceof Factory) {
                        factory = (Factory)object;
                        /* initialize the factory if necessary */
                        if (tokens.length < 2|| tokens[1] == null) {
                        }
                        else {
                            factory.initialize(tokens[1]);
                        }

                        if( factory instanceof SelreLiaFactory ) {
                            SelreLiaFactory hsf = (SelreLiaFactory)factory;

                            IMapViewer viewer = (IMapViewer)getWorkBench().getView();
                            hsf.setImageMap(viewer.getImageMap());
                            hsf.setWorkBench(getWorkBench());

                        }

                    }

                } catch (Exception e) {
                    Log.err(" COULD NOT LOAD THE FACTORY : " + classname);
                    e.printStackTrace();
                    factory = null;
                }
            }
            return factory;
        }

        /**
         * returns the fully qualified name and the parameters passed with the objects
         *
         * @param fname The fully qualified class name, optionally followed by parameters in parentheses
         *
         * @return The tokens for the class and parameters associated with the tool selections....
         */
        private String[] validateFullyQualifiedName(String fname) {
            String classname = null;
            if( fname != null && fname.length() > 0 ) {
                classname = fname;
                Log.out(" fname :  " + classname);
                if( fname.indexOf("(") >= 0) {
                    classname = fname.substring(0, fname.indexOf("("));
                    Log.out(" fname :  " + classname);
                    String params = fname.substring(fname.indexOf("(")+1, fname.indexOf(")"));


                    if( params.indexOf(",") > 0) {
                        StringTokenizer tokens = new StringTokenizer(params, ",");
                        String[] paramNames = new String[tokens.countTokens()+1];
                        paramNames[0] = classname.trim();
                        int i = 1;

                        while( tokens.hasMoreElements() ) {
                            String p = (String)tokens.nextElement();

                            if( p != null ) {
                                Log.out(" PARMAS : " + p);
                                paramNames[i++] = p;
                            }
                        }
                        return paramNames;
                    }
                    else {
                        String[] paramNames = new String[2];
                        paramNames[0] = classname;
                        paramNames[1] = params;
                        return paramNames;

                    }
                }
                else {
                    String[] paramNames = new String[1];
                    paramNames[0] = classname;
                    return paramNames;

                }
             }
             return null;
        }


        /**
         * returns the menu associated with this tools interaction models
         *
         * @return The menu tools for the Tool control...
         */
        public JMenu getMenuTools() {

            JMenu imageMapMenu = new JMenu("Molecule Editor");
            JMenuItem clearMolecules = new JMenuItem("Clear Molecules");
            imageMapMenu.add(clearMolecules);

            return imageMapMenu;
        }

        /**
         * Toolbar panel with the invert, reflection and scale controls.
         *
         **/
        static class MolecularViewerTools extends JPanel {
            private final MolecularViewerTool tool;

            /**
             * creates the tool bar.
             */
            public MolecularViewerTools(MolecularViewerTool tool) {
                this.tool = tool;


                JButton flipVertical = new JButton("Invert");
                JButton flipHorizontal = new JButton("Reflection");


                JLabel label = new JLabel("Scale");
                JTextField sliderField = new JTextField(" ");
                Font font = new Font("Helvetica", Font.PLAIN, 9);
                label.setFont(font);
               flipVertical.setFont(font);
               flipHorizontal.setFont(font);

               setLayout(null);
                JPanel sp = new JPanel();
                sp.setLayout(new BoxLayout(sp, BoxLayout.X_AXIS));
                sp.add(label);
                sp.add(BorderLayout.EAST, sliderField);

                add(flipVertical);
                flipVertical.setBounds(5, 10, 70, 20);
                add(flipHorizontal);
                flipHorizontal.setBounds(5, 30, 70, 20);
                add(sp);
                sp.setBounds(5, 70, 70, 20);


            }

            public Dimension getPreferredSize() {
                return new Dimension(80, 90);
            }

         }

    }
