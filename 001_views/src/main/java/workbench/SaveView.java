/*
 * Saves the workbench's current view into a directory under the current user project root, named
 * either through a save dialog or from the view's existing name. For a new directory it writes
 * three files: workbench.xml (the view class and its arguments, the tools class and the collection
 * loader classes), the view's own file named after the directory, and a one-line launch record. It
 * then notifies the project data manager. For an existing directory it can prompt before
 * overwriting, rewrites only the view file and the launch record, and skips the notification.
 */
package workbench;

import gdm.collections.CollectionLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import pdm.usr.FlatFileProjectDB;
import pdm.usr.PDMApplicationContext;

import util.ApplicationContext;
import util.DirectoryFilter;

import views.View;

import workbench.pdm.ProjectResources;

/**
 * This class does the job of saving a view.
 */
public class SaveView {

  private JWorkBench jworkbench = null;
  private JWorkBenchTools workbenchTools = null;

  /**
   * This flag is static, so every SaveView instance shares it and setConfirm on one changes all of
   * them. Only the save-by-name path reads it; the dialog path always asks before overwriting.
   */
  private  static boolean CONFIRM = false;

  public SaveView(JWorkBench jworkbench) {
    this.jworkbench = jworkbench;
  }
  
  public SaveView(JWorkBenchPanel jworkbenchpanel) {
	  this.jworkbench=jworkbenchpanel.getWorkBench();
	  this.workbenchTools = jworkbenchpanel.getWorkbenchTools();
  }

  public void setConfirm(boolean val) {
    this.CONFIRM = val;
  }

  public boolean getConfirm() { 
    return this.CONFIRM;
   }

  /**
   * Always opens the save dialog, even when the view already has a name, and does nothing when no
   * view is shown.
   */
  public void saveView() {
    View view = jworkbench.getView();
    if(view!=null) {
      save(view);
    }
  }

  /**
   * Saves without a dialog under the view's current name unless that name is null, empty or
   * "untitled" in any letter case; for example "Untitled" falls back to the dialog.
   */
  public void saveViewCheckCurrentName() {
    View view = jworkbench.getView();
    if(view!=null) {
      String currentName = view.getName();
      System.out.println(" saving the view : " + currentName);
      if(currentName != null &&
	 currentName.length() >0 &&
	 !currentName.equalsIgnoreCase("untitled")) {
	save(view,currentName);
      }
      else {
	save(view);
      }
    }
  }

  private void save(View view,String name) {
    View ret = null;
    // Precondition: the current user project DB must be a FlatFileProjectDB, or this cast throws
    // ClassCastException.
    FlatFileProjectDB ffproj = (FlatFileProjectDB)PDMApplicationContext.getCurrentUserProjectDB();
    File root = ffproj.getRootDirectory();
    File df = new File(root,name);
    File toPath = null;
    if(df.exists()) {
      int n = 0;
      if(CONFIRM) {
	n = JOptionPane.showConfirmDialog(null,"overwrite: "+df.getAbsolutePath()+"?","Cancel",JOptionPane.YES_NO_OPTION);
      }
      // JOptionPane.YES_OPTION is 0, the same as n's starting value, so when CONFIRM is false an
      // existing directory is overwritten without asking.
      if(n==JOptionPane.YES_OPTION) {
	ret = view;
	if(ret != null) {
	  // The view's data goes to a file named after its directory, e.g. root/Maps/Maps.
	  ret.save(new File(df,df.getName()));
	  try {
	    // In this overwrite branch the launch record is written to ".classes" rather than
	    // Maps.xml, and workbench.xml is left as it was.
	    toPath=new File(df,".classes");
	    FileOutputStream fos = new FileOutputStream(toPath);
	    PrintStream ps = new PrintStream(fos);
	    Object obj = ret.getProperty("arguments");
	    String args = "";
	    if(obj != null) {
	      printWithArguments(ret,obj,ps);
	    }
	    else {
	      ps.println("<view="+ret.getClass().getName()+">");
	    }
	    if(workbenchTools != null) {
	    	ps.println("<tools="+workbenchTools.getClass().getName()+">");
	    }
	    ps.close();
	  }
	  catch(IOException e) {
	    e.printStackTrace();
	    util.Log.err(" COULD NOT PRINT THE VIEW LOCATION FILE : ");
	  }
	}
      }
    }
    else {
      // If mkdir fails nothing is written, but the project manager is still notified below.
      if(df.mkdir()) {
	ret = view;
	try {
	  // workbench.xml is written before the view file; a failure here is only printed, and the
	  // view and launch record are still saved.
	  saveWorkBench(df);
	}
	catch (IOException ee) {
	  ee.printStackTrace();
	}
	if(ret != null) {
	  ret.save(new File(df,df.getName()));
	  try {
	    toPath = new File(df,(df.getName()+".xml"));
	    FileOutputStream fos = new FileOutputStream(toPath);
	    PrintStream ps = new PrintStream(fos);
	    Object obj = ret.getProperty("arguments");
	    String args = "";
	    if(obj != null) {
	      printWithArguments(ret,obj,ps);
	    }
	    else {
	      ps.println("<view="+ret.getClass().getName()+">");
	    }
	    if(workbenchTools != null) {
		    	ps.println("<tools="+workbenchTools.getClass().getName()+">");
		}
	    ps.close();
	  }
	  catch(IOException e) {
	    e.printStackTrace();
	    util.Log.err(" COULD NOT PRINT THE VIEW LOCATION FILE : ");
	  }
	}
      }
	  // Reached only in the new-directory branch, whether or not mkdir succeeded.
	  updateProjectManager(df);
    }
  }

    /**
     * A String argument becomes "(x)" and a Vector becomes its elements' toString values joined by
     * commas; any other type appends nothing. args starts with "(", so any space sits at index 1
     * or later and every space becomes an underscore: a Vector of "big map" and 3 gives
     * "<view=pkg.Cls(big_map,3)>", and an empty Vector gives "()".
     */
    private void printWithArguments(View view,Object obj,PrintStream ps) {
      String args = "";
      if(obj instanceof String) {
	args = "("+obj+")";
      }
      else if(obj instanceof Vector) {
	String cargs = "";
	Vector argv = (Vector)obj;
	for(int aa=0;aa < argv.size();aa++) {
	  Object tobj = argv.elementAt(aa);
	  if(aa == 0) {
	    cargs = tobj.toString();
	  }
	  else {
	    cargs = cargs + ","+tobj;
	  }
	}
	args = "("+cargs+")";
      }
      if(args.indexOf(" ")>0) {
	//replace " " with "_"
	args = args.replace(' ','_');
      }
      ps.println("<view="+view.getClass().getName()+args+">");
    }
    
  /**
   * This fires a save dialog
   */
  public void save(View view) {
    View ret = null;
    FlatFileProjectDB ffproj = (FlatFileProjectDB)PDMApplicationContext.getCurrentUserProjectDB();
    File root = ffproj.getRootDirectory();
    JFileChooser jfc = new JFileChooser(root);
    DirectoryFilter df = new DirectoryFilter();
    df.setDescription("Projects");
    jfc.setFileFilter(df);
    File toPath = null;
    int rvalue = jfc.showSaveDialog(ApplicationContext.getTopComponent());
    int n = 0;
    if(rvalue == JFileChooser.APPROVE_OPTION) {
      File f = jfc.getSelectedFile();
      // The name is set from the selection before the overwrite prompt, so it sticks even if the
      // user then answers No.
      view.setName(f.getName());
      if(f.exists()) {

	n = JOptionPane.showConfirmDialog(null,"overwrite: "+f.getAbsolutePath()+"?","Cancel",JOptionPane.YES_NO_OPTION);

	if(n==JOptionPane.YES_OPTION) {
	  ret = view;
	  if(ret != null) {
	    File viewFile = new File(f,f.getName());
	    ret.save(viewFile);
	    //also save the view locatoin so ot can be launched
	    try {
	      toPath=new File(f,(f.getName()+".xml"));
	      FileOutputStream fos = new FileOutputStream(toPath);
	      PrintStream ps = new PrintStream(fos);
	      // When overwriting from the dialog, the record holds only the class name, with no
	      // arguments and no tools line, and workbench.xml is not rewritten.
	      ps.println("<view="+ret.getClass().getName()+">");
	      ps.close();
	    }
	    catch(IOException e) {
	      e.printStackTrace();
	      util.Log.err(" COULD NOT PRINT THE VIEW LOCATION FILE : ");
	    }
	  }
	  else {
	    util.Log.err("workbench.SaveView::save view  is null ");
	  }
	}
      }
      else {
	//create the sub directory
	if(f.mkdir()) {
	  ret = view;

	  //save the workbench
	  try {
	    saveWorkBench(f);
	  }
	  catch (IOException ee) {
	    ee.printStackTrace();
	    JOptionPane.showMessageDialog(ApplicationContext.getTopComponent(),"could not save workbench.xml in "+f.getAbsolutePath());
	  }

	  if(ret != null) {
	    ret.save(new File(f,f.getName()));
	    try {
	      toPath = new File(f,(f.getName()+".xml"));
	      FileOutputStream fos = new FileOutputStream(toPath);
	      PrintStream ps = new PrintStream(fos);

	      //also add the object
	      Object obj = ret.getProperty("arguments");
	      String args = "";
	      if(obj != null) {
		 if(obj instanceof String) {
		   args = "("+obj+")";
		 }
		 else if(obj instanceof Vector) {
		   String cargs = "";
		   Vector argv = (Vector)obj;
		   for(int aa=0;aa < argv.size();aa++) {
		     Object tobj = argv.elementAt(aa);
		     if(aa == 0) {
		       cargs = tobj.toString();
		     }
		     else {
		       cargs = cargs + ","+tobj;
		     }
		   }
		   args = "("+cargs+")";
		 }
		 // This builds the same text as printWithArguments, but this path writes no tools line.
		 if(args.indexOf(" ")>0) {
		   //replace " " with "_"
		   args = args.replace(' ','_');
		 }
		 ps.println("<view="+ret.getClass().getName()+args+">");
	      }
	      else {
		ps.println("<view="+ret.getClass().getName()+">");
	      }
	      ps.close();
	    }
	    catch(IOException e) {
	      e.printStackTrace();
	      util.Log.err(" COULD NOT PRINT THE VIEW LOCATION FILE : ");
	    }
	  }
	}
        // Runs only after a new directory was attempted, never on overwrite.
        updateProjectManager(f);
      }

    }
  }


  /**
   * Method to save the workbench info, including the workbench tools
   * and the collection loaders, to workbench.xml
   */

  public void saveWorkBench(File path) throws IOException {
    // Replaces any existing workbench.xml; it holds up to three lines: view, tools, collections.
    File file = new File(path,"workbench.xml");
    FileOutputStream fos = new FileOutputStream(file);
    PrintStream ps = new PrintStream(fos);
    
    // The view is read from the workbench itself, not taken from the caller's argument.
    View view = jworkbench.getView();
    JWorkBenchTools jtools = jworkbench.getWorkBenchTools();
    Vector collectionLoaders = jworkbench.getCollectionManager().getCollectionLoaders();

    if(view != null) {
      String args = "";
      Object obj = view.getProperty("arguments");
      util.Log.interaction(" arguments : "+obj);
      if(obj != null) {
	if(obj instanceof String) {
	  args = "("+obj+")";
	}
	else if(obj instanceof Vector) {
	  String cargs = "";
	  Vector argv = (Vector)obj;
	  for(int aa=0;aa < argv.size();aa++) {
	    Object tobj = argv.elementAt(aa);
	    if(aa == 0) {
	      cargs = tobj.toString();
	    }
	    else {
	      cargs = cargs + ","+tobj;
	    }
	  }
	  args = "("+cargs+")";
	}
	// Unlike the launch records, spaces in the arguments are kept as they are here.
	ps.println("<view="+view.getClass().getName()+args+">");
      }
      else {
	ps.println("<view="+view.getClass().getName()+">");
      }
    }
    if(jtools != null) {
    	ps.println("<tools="+jtools.getClass().getName()+">");
    }
    if(collectionLoaders != null) {
	String cls = "";
	int size = collectionLoaders.size();
	for(int i=0;i < size;i++) {
	  CollectionLoader cl = (CollectionLoader)collectionLoaders.elementAt(i);
	  if(i==0) {
	    cls = cl.getClass().getName();
	  }
	  else {
	    cls = cls + "," + cl.getClass().getName();
	  }
	}
	
    // Loader class names are joined by commas, e.g. "<collections=a.Loader,b.Loader>"; an empty
    // loader Vector gives "<collections=>".
    ps.println("<collections="+cls+">");
    
    }
    ps.close();
  }


  /**
   * Method to update the appropriate when the data manager might need to know
   * about the files on the file system
   */
  public void updateProjectManager(File f) {
    // This is a no-op when no ProjectDataManager is available.
    ProjectDataManager pm = ProjectResources.getProjectDataManager();
    if(pm != null) {
      pm.updateProjectDataManager(f);
    }
  }

}
