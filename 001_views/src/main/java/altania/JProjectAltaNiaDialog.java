/*
 * Lets the user reopen one of their own saved views. The tree lists the user-created views from
 * the current project database, and OK loads the chosen one into a browser placed in the caller's
 * container panel. The base constructor runs first and sets the no-tools mode, but its tree layout
 * is overridden to do nothing, so initialize lays out this list instead.
 */
package altania;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import views.View;
import views.ViewBrowser;

public class JProjectAltaNiaDialog extends JAltaNiaDialog {

    JPanel container_panel = null;

    JTree ttreepanel=null;

    ProjectDB pdb=null;

    public JProjectAltaNiaDialog( JFrame parentFrame, JPanel container_panel ){
	super( parentFrame, container_panel );
	
	this.container_panel = container_panel;
	
	pdb = PDMApplicationContext.getCurrentUserProjectDB();
	
	Vector dv = pdb.getUserCreatedViews();

	// JTree(Vector) shows each element as a child of a hidden root, labelled by its toString.
	ttreepanel = new JTree( dv );
	
	initialize();
    }

    // overriding 
    public void buildAltaNia(String type, String propfile){
       }

    /**
     * The constructor calls this once the tree exists; it resets the content pane's layout and
     * puts the tree in the centre and the buttons at the south.
     */
    public void initialize(){
	Container container = getContentPane();
	container.setLayout( new BorderLayout() );

	JScrollPane treeScrollPanel = new JScrollPane( ttreepanel  , 
					      JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, 
					      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
				    );

	container.add( "Center", treeScrollPanel );
	container.add( "South", new ActionPanel( this ) );
    }

    static class ActionPanel extends JPanel{
	
	/**
	 * Reads the dialog's package-private tree, database and panel fields directly.
	 */
	final JProjectAltaNiaDialog dialog;

	ActionPanel( JProjectAltaNiaDialog dialog ){
	    
	    this.dialog = dialog;

	    JButton okButton = new JButton( "Ok" );
	    JButton cancelButton = new JButton( "Cancel" );

	    cancelButton.addActionListener( 
				new ActionListener(){
				    public void actionPerformed(ActionEvent e){
					dialog.setVisible(false);
				    }			
			    }
	                                    );
	
	    okButton.addActionListener(
	           new ActionListener(){
	            public void actionPerformed(ActionEvent e){
		       TreePath tp = dialog.ttreepanel.getSelectionPath();
		       // Hides the dialog before loading, and any error is then reported in a message box
		       // over the dialog's owner; with no selection OK only closes it.
		       dialog.setVisible(false);
		       try {
		           if (tp != null){
		                TreeNode t = (TreeNode)tp.getLastPathComponent();
		                // The node's label is the saved view's name and is the key passed to
		                // loadView.
		                String string_name = t.toString();
		                
		                View view = dialog.pdb.loadView( null , string_name );
		                ViewBrowser vbrowser = new ViewBrowser();
		                vbrowser.setView( view );
		                
		                dialog.container_panel.removeAll();
		                dialog.container_panel.setLayout( new BoxLayout( dialog.container_panel, BoxLayout.Y_AXIS ) );
		                dialog.container_panel.add( vbrowser );
		                // A vertical BoxLayout holds the single browser, and the panel takes the
		                // loaded view's own size.
		                dialog.container_panel.setSize( view.getSize() );
	                    	}
		        }
		        catch (Exception ex){
                	    ex.printStackTrace();
                	    JOptionPane.showMessageDialog( dialog.getOwner(), "Could not load view: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE );
	                }			
		    }
		}
	    );
	    
	    setLayout( new BoxLayout( this, BoxLayout.X_AXIS ) );
	    add( okButton  );
	    add( cancelButton );
	}

    }

}
