/*
 * A collection loader whose action listener lets the user pick a bench-settings file and then
 * announces it to the collection's listeners. getActionListener supplies a fresh
 * FileActionListener. On an approved choice it calls loadTheFile, which wraps the file in
 * GeneralCollectionData tagged with BENCHSETTINGS and passes it to notifyListeners. A null file or
 * a cancelled chooser sends nothing.
 */
package loaders;

import gdm.CollectionDB;
import gdm.collections.CollectionLoaderAdapter;
import gdm.collections.GeneralCollectionData;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;

import util.ApplicationContext;
import util.FileNameExtensionFilter;
import util.Log;
import util.WindowManager;

/**
 * Sets up an environment so that the user can load a benchSettings file.
 *  
 *
 */


public class LoadBackPackBenchSettings extends CollectionLoaderAdapter {
  private CollectionDB collectionDb = null;
  private JDialog topDialog = null;
  private JFrame parent = null;
  
  public static final String BENCHSETTINGS ="BenchSettings";
  
  public void setParent(JFrame jframe){
    parent = jframe;
  }
  
  public void setVisible(boolean isVisible){
    // Does nothing until an action has built the dialog.
    if(topDialog != null)
    	topDialog.setVisible(isVisible);
  }
  
  public ActionListener getActionListener(){
    return new FileActionListener();
  }

  /**
   * Answer an ActionTitle 
   */
  public String getActionTitle(){
    return new String("Load Bench Settings");
  }


  /**
   * When we load a new file, we notify the listeners of the Collection
   * with a reference to the bench settings file.
   */
  public void loadTheFile(File file){
    if(null != file)
    { 
      JPanel jpanel = new JPanel();
      notifyListeners(new GeneralCollectionData(BENCHSETTINGS, file));
    }
  }



  class FileActionListener implements ActionListener{
    public FileActionListener(){
    }
    public void actionPerformed(ActionEvent evt){
      JFrame jframe = ApplicationContext.getTopComponent();
      
      // we want a top-level dialog
      topDialog = new JDialog(jframe, getActionTitle());
      topDialog.getContentPane().setLayout(new 
	  BorderLayout()); 
      JFileChooser fc = new JFileChooser();

      fc.setFont(new Font("Helvetica",Font.PLAIN,10));
      fc.setPreferredSize(new Dimension(550, 500));
      
      javax.swing.filechooser.FileFilter filter = new
	  FileNameExtensionFilter("benchsettings");
      fc.setFileFilter(filter);

      
      fc.setApproveButtonText("Save Bench Settings File");
      // Replaces the 550x500 size set above.
      fc.setPreferredSize(new Dimension(550, 300));
      // -- SETUP FILE CHOOSER
      String dir = ApplicationContext.getProperty("defaultFiles");
      // Falls back to the working directory when the defaultFiles property is unset or does not
      // name a directory.
      if(dir == null){dir =".";}
	  java.io.File cdir = new java.io.File(dir);
	  if(!cdir.isDirectory())
	    cdir = new java.io.File(".");
	  fc.setCurrentDirectory(cdir);
	  
      topDialog.setModal(true);        
      topDialog.setSize(600,400);
      WindowManager.center(topDialog, topDialog.getSize());
      // showDialog sets the approve button text to its second argument, so the button reads "Load
      // Image" rather than the text set earlier.
      if(JFileChooser.APPROVE_OPTION == fc.showDialog(topDialog, 
						      "Load Image")){
	File benchSettings = fc.getSelectedFile();
	if(null != benchSettings)
	{	
	  loadTheFile(benchSettings);
	}
      } else {
	Log.out("Attachment cancelled by user.");
      }
    }
  }
}
