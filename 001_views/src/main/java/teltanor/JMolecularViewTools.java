/*
 * Builds a tool panel for a molecular view inside a workbench and creates factories on request.
 * loadResources reads two property tables, one for builders and one for editors, each mapping a
 * name to a class name with optional arguments in parentheses. getFactory looks a name up in the
 * chosen table, parses the entry through validateFullyQualifiedName, creates the class by
 * reflection and initializes it. The Invert, Reflection and Scale controls of the nested panel,
 * and the Clear Molecules menu item, act only when the workbench's current view is a
 * JMolecularView. The current interaction model is held here and passed on to the workbench
 * whenever it is set.
 */
package teltanor;

import gdm.FlatFileViewDB;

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
 *  A Tool Panel class from which research tools can be created or used
 *  to inspect objects
 *
 */
public class JMolecularViewTools extends JWorkBenchTools implements ToolSelectionListener {

	/**
	 * Null until one of the setCurrentInteractionModel overloads runs; getInteractionModel and
	 * getNewInteractionModel both return this same field.
	 */
	private InteractionModel interactionModel = null;
    /**
     * Empty until loadResources succeeds, so before then getFactory finds no class name and
     * returns null.
     */
    private Properties buildFactories = new Properties();
    private Properties editFactories = new Properties();

    /**
     * Type codes for getFactory: 1 reads the builder table, 2 the editor table, and any other
     * value yields null.
     */
    public static final int BUILD_FACTORIES = 1;
    public static final int EDITOR_FACTORIES = 2;

    public JMolecularViewTools(  ) {

    	super();
        // Lays children out left to right, then adds the single MolecularViewerTools panel, which
        // gets this instance so its buttons can reach the workbench.
        setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );
        buildToolPanel();
	}

	private void buildToolPanel(){
		add( new MolecularViewerTools( this ) );
	}


    public void loadResources( String db_rsrc ){

        FlatFileViewDB ffdb = new FlatFileViewDB();

        // Both tables are read before either field is assigned, so a failure on the second file
        // leaves both old tables in place rather than mixing new builders with old editors.
        try{
        	Properties buildFactories_ = ffdb.getViewProperties( db_rsrc, "BuilderFactories.prop" );
        	Properties editFactories_ = ffdb.getViewProperties( db_rsrc, "EditorFactories.prop" );

        	this.buildFactories = buildFactories_;
        	this.editFactories = editFactories_;

        } catch (Exception exc) {
        	Log.err( " COULD NOT LOAD THE FACTORY PROPERTIES FROM : " + db_rsrc );
        	exc.printStackTrace();
        }

    }

	public InteractionModel getNewInteractionModel(){
		return this.interactionModel;
	}

	public void updateToolState(String ft, String title_){
	}

	public void updateTool(String title_, Object obj_){

		// The mode is set to 1 and the title is recorded even when no workbench is attached; the
		// workbench check only decides whether the error is logged.
		this.getModeManager().setMode( 1 );
		JWorkBench wb = getWorkBench();
		setCurrentToolSelectionTitle( title_ );
		if( wb == null ) {
			util.Log.err(" No workbench... therefore no builder will be constructed... ");
			return;
		}

	}


	public InteractionModel getInteractionModel(){
		return this.interactionModel;
	}

	/**
	*  Gives global information to this panel about "current" interaction
	*  model
	*
	*/
	public void setCurrentInteractionModel( String title , InteractionModel interaction_ ){

		// Stores the model here, hands it to the workbench if one is attached, and only then calls
		// notifyOfInteractionModelChange, after both places hold the new model.
		this.interactionModel = interaction_;
		JWorkBench wb = getWorkBench();
		if( wb != null )
		wb.setInteractionModel( interaction_ );

		notifyOfInteractionModelChange();

	}

	public void setCurrentInteractionModel( InteractionModel interaction_ ){

		// Same steps as the titled overload.
		this.interactionModel = interaction_;
		JWorkBench wb = getWorkBench();
		if( wb != null )
		wb.setInteractionModel( interaction_ );
		notifyOfInteractionModelChange();
	}

    /**
     * Resolves name to a class name in the table picked by type. For example, an entry
     * "pkg.Spot(grid)" parses to ["pkg.Spot","grid"], so pkg.Spot is created with its no-argument
     * constructor and initialized with "grid". Returns null for an unknown type or name, for a
     * class that is not a Factory, and after any reflection or initialization exception, which is
     * logged.
     */
    public Factory getFactory( int type, String name ){

        Factory factory = null;
        String className = "";

        if( type == BUILD_FACTORIES){

            className = buildFactories.getProperty( name );

        } else if( type == EDITOR_FACTORIES){

            className = editFactories.getProperty( name );

        } else  return null;

        Log.out(" CLASSNAME : " + className );
        String[] fname = validateFullyQualifiedName( className );
        // A null or empty entry, such as a name missing from the table, stops here.
        if( fname == null) return null;

        className = fname[0];

        if( className != null ){

            try {

                Object obj = Class.forName(className).newInstance();
                if( ! (obj instanceof Factory) )  return null;

                factory = (Factory)obj;

                // Only the first argument reaches initialize; "a.B(x,y)" parses to ["a.B","x","y"]
                // and y is not passed on.
                if( fname.length >= 2 && fname[1] != null )
                    factory.initialize( fname[1] );

                // SelreLiaFactory instances also receive the workbench, and their image map is set
                // again from their own getter before they are returned.
                if( factory instanceof SelreLiaFactory ){
                	SelreLiaFactory spotFactory = (SelreLiaFactory)factory;

					spotFactory.setImageMap( spotFactory.getImageMap() );
					spotFactory.setWorkBench( getWorkBench() );

                	return spotFactory;
                }
				else   return factory;

            }
            catch( Exception exc ){
                Log.err( " COULD NOT LOAD THE FACTORY : " + className );
                exc.printStackTrace();
            }

        }  else  return null;

        // Reached only after an exception has been caught and logged.
        return null;
    }

    /**
     * Splits "class(args)" into an array whose first slot is the class name and whose later slots
     * are the arguments: "a.B" gives ["a.B"], "a.B(x)" gives ["a.B","x"], and "a.B(x,y)" gives
     * ["a.B","x","y"]. The class name is trimmed only in the comma case, and arguments are never
     * trimmed, so "a.B(x, y)" keeps the leading space in " y".
     */
    private String[] validateFullyQualifiedName( String fname ){

        if( fname == null || fname.length() <= 0 ) return null;
        String fname_ = fname;
        Log.out(" fname :  " +  fname_ );
        if( fname_.indexOf( "(" ) >= 0 ){
            String classname = fname.substring( 0, fname.indexOf("(") );
            Log.out(" fname :  " +  classname );
            String fstring = fname.substring( fname.indexOf( "(" ) + 1, fname.indexOf( ")" ) );
            // A comma at index 0, as in "(,x)", fails this test, and the whole text ",x" becomes a
            // single argument.
            if( fstring.indexOf( "," ) > 0 ){
                StringTokenizer tok = new StringTokenizer( fstring, "," );
                // One slot per token plus one for the class name; StringTokenizer skips empty
                // tokens, so "x,,y" yields two arguments and an array of length 3.
                String[] strs = new String[ tok.countTokens() + 1 ];
                strs[0] = classname.trim() ;
                int i = 1;
                while( tok.hasMoreElements() ){

                    String param = (String)tok.nextElement();
                    if( param != null ){
                        Log.out(" PARMAS : " + param );
                        strs[i++] = param;
                    }
                }
                return strs;
            }
            else {
                String[] strs = new String[2];
                strs[0] = classname ;
                strs[1] = fstring ;
                return strs;
            }
        }
        else {
            String[] strs = new String[1];
            strs[0] = fname_;
            return strs;
        }

    }

	/**
	 * Builds a new menu on each call; the Clear Molecules action checks the view type when
	 * clicked, so it does nothing while another kind of view is shown.
	 */
	public JMenu getMenuTools(){
		JMenu menu = new JMenu("Molecule Editor");
		JMenuItem item = new JMenuItem("Clear Molecules");
		item.addActionListener( e -> {
			if( getWorkBench() != null && getWorkBench().getView() instanceof JMolecularView )
				((JMolecularView)getWorkBench().getView()).getViewer().clearMolecules();
		});
		menu.add(item);
		return menu;
	}

	/**
	 * Absolutely positioned column of controls whose actions all go through apply, against the
	 * owning tool's workbench view.
	 */
	static class MolecularViewerTools extends JPanel {
        private final JMolecularViewTools tool;
        private JButton inverter;
		private JButton reflector;
		private JTextField scaler;

        public MolecularViewerTools( JMolecularViewTools tool ){
            this.tool = tool;

            inverter = new JButton("Invert");
            reflector = new JButton("Reflection");
            JLabel  scaleLabel = new JLabel("Scale");
			// Starts as a single space, which trims to an empty string and fails to parse, so the
			// field must be edited before Enter has any effect.
			scaler = new JTextField(" ");
            Font font = new Font("Helvetica", Font.PLAIN, 9);
            JPanel panel = new JPanel();

            scaleLabel.setFont( font );
            inverter.setFont( font );
            reflector.setFont( font );

			// With a null layout the setBounds calls below fix each control's place;
			// getPreferredSize reports 80 by 90 to cover the lowest control, which ends at y 70 +
			// 20 = 90.
			setLayout( null );
			panel.setLayout( new BoxLayout( panel, BoxLayout.X_AXIS ) );

            panel.add( scaleLabel );
            panel.add( "East" , scaler );

            add( inverter );
            inverter.setBounds( 5, 10, 70, 20 );
            add( reflector );
            reflector.setBounds( 5, 30, 70, 20 );
            add( panel );
            panel.setBounds( 5, 70, 70, 20 );

            // point inversion: the mirror image turned half round the x axis
            inverter.addActionListener( e -> apply( 1, 180, 1 ) );
            // reflection in the plane of the screen's y axis
            reflector.addActionListener( e -> apply( 1, 0, 1 ) );
            scaler.addActionListener( e -> {
                try {
                    // Typing 1.5 and pressing Enter calls apply(0, 0, 1.5), which zooms each
                    // molecule by round(0.5 * 100) = 50 without mirroring or turning.
                    apply( 0, 0, Double.parseDouble( scaler.getText().trim() ) );
                } catch( NumberFormatException nfe ) {
                    Log.err( " Invalid scale : " + scaler.getText() );
                }
            });
        }

        /** mirrors (mirror 1), turns about the x axis and zooms every molecule of the view */
        private void apply( int mirror, int turn, double scale ){
            // Does nothing unless a workbench exists and currently shows a JMolecularView.
            if( tool.getWorkBench() == null || !( tool.getWorkBench().getView() instanceof JMolecularView ) ) return;
            org.sysaLin.MolecularPartyViewer viewer = ((JMolecularView)tool.getWorkBench().getView()).getViewer();
            for( Object o : viewer.getMolecules() ){
                org.sysaLin.MolOverlayGrid grid = (org.sysaLin.MolOverlayGrid)o;
                if( mirror == 1 ) grid.invertXAxis();
                // The previous point is reset to (0,0) for each molecule before its rotation and
                // zoom updates are applied.
                grid.setPrevious( 0, 0 );
                grid.updateRotation( 0, turn );
                // Zoom is passed as the percentage change from 1: scale 1 gives 0, so Invert and
                // Reflection leave the size unchanged, while 0.8 gives -20.
                grid.updateZoom( 0, (int)Math.round( ( scale - 1 ) * 100 ) );
            }
            // A single repaint, done after every molecule has been updated.
            viewer.repaint();
        }

		public Dimension getPreferredSize() {
            return new Dimension(80,90);
		}

    }
}
