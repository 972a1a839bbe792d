/*
 * Opens a modal 400x300 JAltaNiaDialog for "navdb" with "navigator.prop" when an action fires,
 * centred on the parent frame. Which target the dialog receives depends on the constructor used.
 * The editor constructor leaves the desktop pane null, and the other leaves the editor null, so
 * the editor check picks the branch.
 */
package calrofen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;

import util.WindowManager;

import altania.JAltaNiaDialog;

import views.ViewEditor;

import workbench.CreateStudioDesktop;

//Use the AltaNiaDialog to allow a user to choose a view from a particular server
//that is viewed as a navigator.  Once this viewchooserdialog is completed, we import it
//into the current authoring session.
public class  NavGeneratorDialog implements ActionListener  {

    private JFrame parent = null;
    private JDesktopPane desktopPane = null;
    private CreateStudioDesktop editor = null;

    public NavGeneratorDialog (JFrame parent, JDesktopPane desktopPane)  {
	this.parent = parent;
	this.desktopPane = desktopPane;	
    }

    public NavGeneratorDialog (JFrame parent, CreateStudioDesktop editor)  {
	this.parent = parent;
	this.editor = editor;
    }

    public void actionPerformed (ActionEvent e)  {

	JDialog dialog;
	// With an editor, the currently selected tab picks the target: the workbench desktop for
	// "Background Objects", the view editor for "Frames". Any other tab name opens no dialog.
	if (editor!= null) {
	    if (editor.getSelectedTabName().equalsIgnoreCase("Background Objects"))  {
		dialog = new JAltaNiaDialog (parent, editor.getViewWorkbenchDesktop(), "navdb", "navigator.prop");
		dialog.setModal(true);
		dialog.setSize(400, 300);
		WindowManager.center (parent, dialog);
		dialog.setVisible(true);
	    }
	    
	    else if (editor.getSelectedTabName().equalsIgnoreCase("Frames"))  {
		ViewEditor viewEditor = editor.getViewEditor();
		dialog = new JAltaNiaDialog (parent, viewEditor, "navdb", "navigator.prop");
		dialog.setModal(true);
		dialog.setSize(400, 300);
		WindowManager.center (parent, dialog);
		dialog.setVisible(true);    
	    }
	} 
	else {
	    // Reached only through the desktop-pane constructor, where editor stays null.
	    dialog = new JAltaNiaDialog (parent, desktopPane,  "navdb", "navigator.prop");
	    dialog.setModal(true);
	    dialog.setSize(400, 300);
	    WindowManager.center (parent, dialog);
	    dialog.setVisible(true);
	}

    }

}
