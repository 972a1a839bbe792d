/*
 * Builds a dialog that shows a tree of view types beside a description pane, with a button panel
 * below that creates the chosen view. Each constructor records one target (a desktop pane, a
 * container panel or a view editor) and a mode that tells the button panel where the new view
 * goes. The static factories use the application's top frame as owner. The tree's type and
 * property file default to "views" and "Views.prop".
 */
package altania;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import util.ApplicationContext;
import util.Log;

import views.ViewEditor;

public class JAltaNiaDialog extends JDialog {

    private JDesktopPane desktop = null;

    private JPanel containerPanel = null;

    private ViewEditor viewEditor = null;
    
    /**
     * JLoadViewPanel reads this only when OK is pressed; each constructor sets it after
     * buildAltaNia, and this initializer covers the time before that.
     */
    private int mode = JAltaNiaDialog.INTERNALFRAME;

    /**
     * The values as switched on in JLoadViewPanel: 0 adds an internal frame to the desktop, 1 and
     * 2 fill the container panel with and without tools, and 3 hands the view to the view editor.
     */
    public static final int PANEL_WITH_TOOLS = 1;
    public static final int PANEL_WITH_NO_TOOLS = 2;
    public static final int INTERNALFRAME = 0;
    public static final int VIEW_EDITOR = 3;

    public JAltaNiaDialog( JFrame parentFrame, JDesktopPane desktop){
	super( parentFrame );

	this.desktop = desktop;

	buildAltaNia("views","Views.prop");

	mode = JAltaNiaDialog.INTERNALFRAME;
    }

    public JAltaNiaDialog( JFrame parentFrame ){
	super( parentFrame );

	buildAltaNia("views","Views.prop");

	mode = JAltaNiaDialog.PANEL_WITH_TOOLS;
    }

    public JAltaNiaDialog( JFrame parentFrame, JDesktopPane desktop, String type, String propfile){
	super( parentFrame );

	this.desktop = desktop;
	buildAltaNia(type,propfile);
	mode = JAltaNiaDialog.INTERNALFRAME;
    }

    public JAltaNiaDialog( JFrame parentFrame, JPanel container_panel ){
	super( parentFrame );

	this.containerPanel = container_panel;

	buildAltaNia("views","Views.prop");

	mode = JAltaNiaDialog.PANEL_WITH_NO_TOOLS;
    }

    public JAltaNiaDialog( JFrame parentFrame, ViewEditor ve, String type, String propfile ){
	super( parentFrame  );

	this.viewEditor = ve;
	buildAltaNia(type, propfile);
	mode = JAltaNiaDialog.VIEW_EDITOR;
    }

    public JAltaNiaDialog( JFrame parentFrame, JPanel container_panel, String type, String propfile ){
	super( parentFrame );

	this.containerPanel = container_panel;
	buildAltaNia(type,propfile);
	mode = JAltaNiaDialog.PANEL_WITH_NO_TOOLS;
    }

    public int getMode() { return mode; }

    public JPanel getJContainer(){ return containerPanel; }

    public ViewEditor getViewEditor(){ return viewEditor; }

    /**
     * Logs a warning and returns null when ApplicationContext has no top frame, so callers must
     * check the result; the other two factories do the same.
     */
    public static JAltaNiaDialog createAltaNia( JPanel container_panel ){

	JFrame mainframe = ApplicationContext.getTopComponent();
	
	if (mainframe!=null){
	    return new JAltaNiaDialog( mainframe, container_panel );
	}
	else {
	    Log.warning("No top component was designated for this Application.  util.ApplicationContext.getTopComponent was null ");
	}

	return null;
    }

    public static JAltaNiaDialog createNavigatorChooser( JPanel container_panel ){

	JFrame mainframe = ApplicationContext.getTopComponent();
	
	if (mainframe!=null){
	    return new JAltaNiaDialog( mainframe, container_panel, "navdb", "navigator.prop" );
	}
	else {
	    Log.warning("No top component was designated for this Application.  util.ApplicationContext.getTopComponent was null ");
	}

	return null;
    }

    /**
     * Returns the project subclass, which lists the user's saved views in place of the view-type
     * tree.
     */
    public static JAltaNiaDialog createProjectChooser( JPanel container_panel ){

	JFrame mainframe = ApplicationContext.getTopComponent();

	if (mainframe!=null){
	    return new JProjectAltaNiaDialog( mainframe, container_panel );
	}
	else {
	    Log.warning("No top component was designated for this Application.  util.ApplicationContext.getTopComponent was null ");
	}

	return null;
    }

    public JDesktopPane getJDeskTopPane(){
	return desktop;
    }
    
    /**
     * It is public and called from every constructor, so a subclass override replaces the whole
     * layout; JProjectAltaNiaDialog uses this to skip it.
     */
    public void buildAltaNia(String type,String propfile){

	Container dialogContentPane = getContentPane();
	dialogContentPane.setLayout( new BorderLayout() );
	
	final JAltaNiaTree jAltaNiaTree = new JAltaNiaTree(type,propfile);
	// The load panel listens to tree selection so that its OK button is enabled once something is
	// picked.
	JLoadViewPanel jLoadViewPanel = new JLoadViewPanel( this, jAltaNiaTree );
        jAltaNiaTree.addTreeSelectionListener( jLoadViewPanel );

	JScrollPane treeScrollPanel = new JScrollPane( jAltaNiaTree  , 
					    JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
					    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
				    );
	
	JAltaNiaEditorPane jAltaNiaEditorPane = new JAltaNiaEditorPane();
	JScrollPane editorPanelJSP = new JScrollPane( jAltaNiaEditorPane, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
				    JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
					);

	jAltaNiaTree.setDescriptionPanel( jAltaNiaEditorPane );

	JSplitPane splitPane = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, treeScrollPanel , editorPanelJSP );

	// Gives the tree column 210 pixels and a 3-pixel divider, and the editor side takes the rest.
	splitPane.setDividerLocation( 210 );
	splitPane.setDividerSize(3);
	dialogContentPane.add( "Center", splitPane );
	dialogContentPane.add( "South", jLoadViewPanel );
	editorPanelJSP.setSize(editorPanelJSP.getPreferredSize());

    }
    
}
