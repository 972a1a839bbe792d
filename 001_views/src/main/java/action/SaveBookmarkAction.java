/*
 * Asks the user for a file and has the shared view editor save a bookmark there. The project file
 * explorer is then refreshed so the new file appears. With no registered editor, no dialog opens.
 */
package action;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;

import pdm.gui.GlobalProjectExplorer;
import pdm.usr.PDMApplicationContext;
import pdm.usr.ProjectDB;

import util.ApplicationContext;
import util.FileNameExtensionFilter;

import views.ViewEditor;

public class SaveBookmarkAction extends AbstractAction{
  private ViewEditor editor = null;

  public SaveBookmarkAction(){ 
  }
  public String toString(){
    return "Save a bookmark.";
  }
  public void actionPerformed(ActionEvent event){
    if(editor == null){
      ViewEditor editor = (ViewEditor)ApplicationObjects.get("ViewEditor");
      if(editor != null)
	this.editor = editor;      
    }
    if(editor != null){
      // The chooser starts in the project root only when it is an existing directory; otherwise
      // the null start lets JFileChooser use its default directory.
      ProjectDB db = PDMApplicationContext.getCurrentUserProjectDB();
      File file = db.getRootDirectory();
      if(file == null || !file.exists() || !file.isDirectory())
	file = null;
      
      JFileChooser fc = new JFileChooser(file);
      // The filter accepts the listed extensions and shows them under a single .bookmark
      // description.
      FileNameExtensionFilter filter = new FileNameExtensionFilter("bookmark");
      filter.addExtension("bookark");
      filter.addExtension("BOOKMARK");
      filter.setDescription(".bookmark");
      fc.setFileFilter(filter);
      
      int returnVal = fc.showSaveDialog(ApplicationContext.getTopComponent());

      // Cancelling skips both the save and the explorer refresh; an approved file goes to
      // saveBookmark as chosen.
      if(returnVal == JFileChooser.APPROVE_OPTION){
	File bookmark = fc.getSelectedFile();
	editor.saveBookmark(bookmark);
	//now force a refresh of the file explorer
	GlobalProjectExplorer.refreshFileExplorer();
      }
    }
  }
}
