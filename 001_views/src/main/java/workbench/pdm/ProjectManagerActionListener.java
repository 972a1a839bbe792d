/*
 * Handles the project menu by choosing an action from the text of the JMenuItem that fired the
 * event. A label containing "Save" asks for confirmation and, on Yes, has the project data manager
 * panel save all views. A label containing "Open" shows a directory-only chooser started at the
 * user project location and asks the panel to open the chosen folder. Failures are shown in error
 * dialogs.
 */
package workbench.pdm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import pdm.gui.ProjectDataManagerPanel;
import pdm.usr.ProjectDBContext;

import util.Log;

import workbench.io.DirFileFilter;

public class ProjectManagerActionListener implements ActionListener
{
	private ProjectDataManagerPanel projectDataManagerPanel = null;
	private JFrame parent = null;
	
	public ProjectManagerActionListener(JFrame parent, ProjectDataManagerPanel projectDataManagerPanel)
	{
		this.projectDataManagerPanel = projectDataManagerPanel;
		this.parent = parent;
	}
	
	
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();
		
		if (source instanceof JMenuItem)
		{
			JMenuItem jMenuItem = (JMenuItem)source;
			
			// Matching is by substring and Save is tested first, so a label containing both words
			// is treated as Save; events from any source other than a JMenuItem do nothing.
			if ( jMenuItem.getText().indexOf("Save") >= 0 )
			{
				int value = JOptionPane.showConfirmDialog(parent, "Save all views to your project space?", "Save Project",  JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
			
				Log.out(" value : " + value);
									
				// Only Yes saves; No, Cancel or closing the confirm dialog all leave the project
				// unsaved.
				if (value == JOptionPane.YES_OPTION)
					projectDataManagerPanel.saveAll();
				
			}
			else if (jMenuItem.getText().indexOf("Open") >= 0 )
			{
				JFileChooser fc = new JFileChooser();
				fc.setFileFilter( new DirFileFilter("Users") );
				fc.setFileSelectionMode( JFileChooser.DIRECTORIES_ONLY );
				try {
					fc.setCurrentDirectory( ProjectDBContext.getUserProjectLocation() );
				
					if ( fc.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION )
					{
						File selectedFile = fc.getSelectedFile();
						try {
							projectDataManagerPanel.openUser(selectedFile.getPath());
						} catch(Exception oe) {
							Log.out(" open user failed : " + oe);
							JOptionPane.showMessageDialog(
									parent, 
									"Could not open user project " + selectedFile.getPath() + " :\n" + oe, 
									"Open Project ",JOptionPane.ERROR_MESSAGE);
						}
					}
				} catch(Exception ee) {
					
					// Reached when getting the user project location or showing the chooser
					// throws; an exception from openUser is handled by the inner catch with its
					// own message instead.
					JOptionPane.showMessageDialog(
							parent, 
							"No User projects were found. Check etc...maps/resources/ApplicationContext.prop \nfor a *project* entry" , 
							"NoProjects ",JOptionPane.ERROR_MESSAGE);
				}
			}
		}

	}
}
