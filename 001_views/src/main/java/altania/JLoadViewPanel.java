/*
 * Supplies the OK and Cancel buttons under the view-type tree. On OK it builds the selected view
 * through ViewFactory and places it where the owning dialog's mode says. The OK button starts
 * disabled and is enabled by a tree selection event, while Cancel only hides the dialog. The
 * dialog is hidden only after a view is placed, so a failure leaves it open.
 */
package altania;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import util.Log;

import views.ViewEditor;

import workbench.JWorkBenchPanel;
import workbench.JWorkBenchTools;
import workbench.ViewFactory;

public class JLoadViewPanel extends JPanel implements TreeSelectionListener{

    /**
     * The dialog's BorderLayout uses this height for the south strip.
     */
    private Dimension sizeConstraint = new Dimension( 210 , 50 );
    private JButton okButton = null;
    private JAltaNiaDialog dialog = null;

    private JAltaNiaTree tree=null;

    public JLoadViewPanel( JAltaNiaDialog dialog , JAltaNiaTree tree ){
	this.dialog = dialog;
	this.tree = tree;
	buildPanel( "Create New View" );
    }

    public JLoadViewPanel( JAltaNiaDialog dialog , JAltaNiaTree tree, String ok_button_text ){
	this.dialog = dialog;
	this.tree = tree;
	buildPanel( ok_button_text );
    }

    public void enableOKButton(){
	okButton.setEnabled(true);
    }

    public void disableOKButton(){
	okButton.setEnabled(false);
    }

    private void buildPanel( String okbuttontext ){

	JPanel jp = new JPanel();
	okButton = new JButton( okbuttontext );
	okButton.setEnabled(false);
	JButton cancelButton = new JButton( "Cancel" );

	jp.setLayout( new BoxLayout( jp, BoxLayout.X_AXIS ) );
	jp.add(okButton);
	jp.add(cancelButton);
	
	// With no layout manager the button row sits at a fixed spot: x 150, y 5, 205 by 50 pixels.
	setLayout( null );
	add(jp);
	jp.setBounds(150,5,205,50);
	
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

		    if (tree != null) {
			// If the selection names no view class, nothing is created and the dialog stays open.
			String classname = tree.getSelectedViewClassName();
			
			if (classname!=null){
			    try {
				// call the factory method here...
				
				String toolClassName = tree.getSelectedToolClassName();
				// These four values from the tree are what ViewFactory takes to build the view and
				// its tools.
				Vector collectionClasses = tree.getCollectionClasses();
				String id = tree.getID();
									
				switch (dialog.getMode()) {
				    case JAltaNiaDialog.PANEL_WITH_TOOLS:
					try { 
					    // Replaces everything in the container with the new view and stretches it
					    // over the container's current size, so the container must already be laid
					    // out; a zero-sized container gives a zero-sized view.
					    JPanel newView = ViewFactory.createViewJContainer( classname , toolClassName, collectionClasses, id );
					    JPanel jp = dialog.getJContainer();
					    if (jp != null){
						jp.removeAll();
						jp.setLayout( null );
						jp.add( newView );
						jp.setBackground( Color.magenta );
						newView.setBounds( 0 ,0 , jp.getSize().width , jp.getSize().height );
						dialog.setVisible(false);
					    }
					    else {
						Log.err("altania.JLoadViewPanel::okbutton(innerclass):actionPerfornmed ( ... ) call--> dialog.getJContainer returned a null container object. ");
						Log.err("altania.JLoadViewPanel::There is something wrong in the Dialog panel... could not load the view object or an associated tools object. ");
					    }	
					}
					catch(Exception ex){
					    ex.printStackTrace();
					}
					break;

				    case JAltaNiaDialog.PANEL_WITH_NO_TOOLS:
					try { 
					    // The result is typed as a workbench panel. It fills the container less
					    // one pixel of width and ten of height, so a 400 by 300 container gives a
					    // 399 by 290 view.
					    JWorkBenchPanel newView = ViewFactory.createViewJContainer( classname , toolClassName, collectionClasses, id, false );
					    JPanel jp = dialog.getJContainer();
					    if (jp!=null){
						jp.removeAll();
						jp.setLayout( null );
						jp.add( newView );
						newView.setBounds( 0 ,0 , jp.getSize().width-1 , jp.getSize().height-10 );
						dialog.setVisible(false);
					    }
					    else {
						Log.err("altania.JLoadViewPanel::okbutton(innerclass):actionPerfornmed ( ... ) call--> dialog.getJContainer returned a null container object. ");
						Log.err("altania.JLoadViewPanel::There is something wrong in the Dialog panel... could not load the view object or an associated tools object. ");
					    }	    
					}
					catch(Exception ex){
					    ex.printStackTrace();
					}
					break;

				    case JAltaNiaDialog.VIEW_EDITOR:
					try{
					    JWorkBenchPanel newView = ViewFactory.createViewJContainer( classname , toolClassName, collectionClasses, id, false );
					    ViewEditor ve = dialog.getViewEditor();
					    if (ve!=null){
						// The editor gets the view and, when the view has tools, also those tools
						// under their component name.
						ve.setViewWorkBench(newView);
						JWorkBenchTools workbenchTools = newView.getWorkbenchTools();
						if (workbenchTools!=null){
						    ve.setViewTools( workbenchTools.getName(), workbenchTools );
						}
						dialog.setVisible( false );
					    }
					    else {
						Log.err("altania.JLoadViewPanel::okbutton(innerclass):actionPerfornmed ( ... ) call--> dialog.getJContainer returned a null container object. ");
						Log.err("altania.JLoadViewPanel::There is something wrong in the Dialog panel... could not load the view object or an associated tools object. ");
					    }
					}
					catch(Exception ex){
					    ex.printStackTrace();
					}
					break;

				    case JAltaNiaDialog.INTERNALFRAME:
				    default:
					// default to internal frame
					try { 
					    // Covers mode 0 and any unknown value. The frame goes into the dialog's
					    // desktop pane with the constraint string "new workbench" at 400 by 400
					    // pixels, and a null frame leaves the dialog open.
					    JInternalFrame jif = ViewFactory.createViewInternalFrame( classname , toolClassName, collectionClasses, id );
					    if (jif!=null){
						altania.JLoadViewPanel.this.dialog.getJDeskTopPane().add( jif, "new workbench" );
						jif.setSize( 400, 400);
						jif.setVisible(true);
						altania.JLoadViewPanel.this.dialog.setVisible(false);
					    }
					}
					catch(Exception ex){
					    ex.printStackTrace();
					}
					break;
				}
			    } 
			    catch(Exception ae){
				ae.printStackTrace();
			    }	
			}
		    }
		}
	    }
	    );
    }

    public Dimension getPreferredSize(){
	return sizeConstraint;
    }
    
    /**
     * Fires for any selection change, a cleared one included; the null checks in the OK handler
     * cover selections that name no view.
     */
    public void valueChanged( TreeSelectionEvent tse ){
	enableOKButton();
    }
}
