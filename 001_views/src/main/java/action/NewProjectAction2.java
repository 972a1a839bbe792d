/*
 * Opens a directory chooser that starts in the current project's root and makes the chosen
 * directory the current user project database.
 */
package action;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

import pdm.usr.PDMApplicationContext;

import util.ApplicationContext;
import util.Sys;

/**
   Lets the user choose the directory of the current project; a directory
   that does not exist yet is only used after confirmation.
*/
public class NewProjectAction2 extends AbstractAction{
  public NewProjectAction2(){
    super("New Project");
  }
  public void actionPerformed(ActionEvent event){
    JFrame top = ApplicationContext.getTopComponent();
    File file = PDMApplicationContext.getCurrentUserProjectDB().getRootDirectory();
    // A missing or nonexistent root falls back to the working directory ".".
    if(file == null || !file.exists())
      file = new File(".");
    JFileChooser fc = new JFileChooser(file);
    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    fc.setApproveButtonText("Set the Directory");
    int returnVal = fc.showOpenDialog(top);
    // Cancelling or closing the chooser leaves the current project unchanged.
    if(returnVal == JFileChooser.APPROVE_OPTION){
      file = fc.getSelectedFile();
      if(file != null){
	if(!file.exists()){
	  // A prompt result of 0 counts as consent, and any other answer returns without changing the
	  // project; an existing directory is set without asking.
	  if(Sys.prompt("Do you want to create a new project called: "+file.getName()) == 0)
	    PDMApplicationContext.setCurrentUserProjectDB(file.getAbsolutePath());
	  else return ;
	}
	else
	  PDMApplicationContext.setCurrentUserProjectDB(file.getAbsolutePath());
      }
    }
  }
}
