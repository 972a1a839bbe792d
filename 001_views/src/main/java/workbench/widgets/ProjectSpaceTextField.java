package workbench.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Properties;

import javax.swing.JTextField;

import pdm.gui.GlobalProjectExplorer;
import pdm.usr.GlobalProjectChangeListener;
import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.Sys;

public class ProjectSpaceTextField extends JTextField implements GlobalProjectChangeListener {
	
	/**
	 * Editable JTextField field for detecting the shared project space
	 */
	public ProjectSpaceTextField() {
		super();
		
		//Load the current project settings
		ProjectDB pdb = PDMApplicationContext.getCurrentUserProjectDB(); 
		updateProp( pdb.getProjectDBSettings() );
		
		//Add action listener for changes
		addActionListener( new MyTextActionListener() );
		
		//Listen for new changes to the current UserProject
		PDMApplicationContext.addGlobalProjectChangeListener( this );
		
	}

	/* (non-Javadoc)
	 * @see pdm.usr.GlobalProjectChangeListener#projectChange(pdm.usr.ProjectDB)
	 */
	public void projectChange(ProjectDB pdb) {
		if ( pdb != null )
			setText( pdb.getRoot() );
	}
	
	/**
	 * Responsible for loading necessary properties for the 
	 * text field (such as the project path)
	 * @param prop
	 */
	public void updateProp(Properties prop) {
		//What is the location of the project
		if ( prop.getProperty("ProjectPath") != null)
			setText( prop.getProperty("ProjectPath") );
	}
	
	/**
	 * Called when an action is performed in the text field
	 */
	class MyTextActionListener implements ActionListener {
	  public void actionPerformed(ActionEvent e) {
	  	String text = getText();
	  	
	  	//Must be non-empty;
	  	if ( text != null && text.length() > 0 ) {
	  		String location = text.trim(); 
	  		
	  		//Location must point to something which already exists
	  		File f = new File( location ); 
	  		if ( f.exists() && f.isDirectory() ) 
	  		{
	  			//Set the current Project location
	  			PDMApplicationContext.setCurrentUserProjectDB( location );
	  			
	  			//Refresh the file explorer
	  			GlobalProjectExplorer.refreshFileExplorer();
	  		}
	  		else 
	  			Sys.prompt(" The file : " + location + "  does not exist or is not a directory");
	  	}
	  }
	}
}
