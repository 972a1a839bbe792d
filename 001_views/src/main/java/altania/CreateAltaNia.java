/*
 * Opens a modal view-chooser dialog from an action, choosing its target by the workbench tab that
 * is currently selected. Under "Background Objects" the chosen view goes into the workbench
 * desktop. Under "Frames" it goes into the view editor, and any other tab does nothing.
 */
package altania;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;

import util.WindowManager;

import views.ViewEditor;

import workbench.CreateStudioDesktop;

public class CreateAltaNia implements ActionListener {

    private CreateStudioDesktop desktopPane=null;
    private JFrame parent=null;
    /**
     * These defaults reach the dialog when the two-argument constructor is used; the four-argument
     * one replaces both.
     */
    private String type="views";
    private String propfile="Views.prop";
    
    public CreateAltaNia( JFrame parent , CreateStudioDesktop desktopPane ){
	this.parent = parent;
	this.desktopPane = desktopPane;
    }

    public CreateAltaNia( JFrame parent , CreateStudioDesktop desktopPane, String type, String propfile){
	this.parent = parent;
	this.desktopPane = desktopPane;
	this.type = type;
	this.propfile = propfile;
    }

    public void actionPerformed(ActionEvent e){
	
	if(desktopPane.getSelectedTabName().equalsIgnoreCase("Background Objects")){
	    
	    JDialog dialog = new JAltaNiaDialog( parent, desktopPane.getViewWorkbenchDesktop(), type, propfile );
	    dialog.setModal(true);
	    dialog.setSize(400,300);
	    WindowManager.center(parent,dialog);
	    // On a modal dialog this call blocks until OK or Cancel hides it.
	    dialog.setVisible(true);
	}
	else if (desktopPane.getSelectedTabName().equalsIgnoreCase("Frames")){
	    
	    ViewEditor ve = desktopPane.getViewEditor();
	    JDialog dialog = new JAltaNiaDialog( parent, ve, type, propfile );
	    dialog.setModal(true);
	    dialog.setSize(400,300);
	    WindowManager.center(parent,dialog);
	    dialog.setVisible(true);
	}
    }
}
