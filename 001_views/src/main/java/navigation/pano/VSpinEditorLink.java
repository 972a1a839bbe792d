/*
 * Lets the link system drive a VSpinEditor that is registered as a connectable under that name.
 * setConnectable finds the editor. parseView turns an action word, compared without regard to
 * case, into one of the action codes and stores the argument string. connect then carries out the
 * stored action: save or load dialogs for .vsh spot files, picking a gif or jpg as the editor
 * image, switching the IMapViewer panel between editor and viewer layouts, and a pair of image and
 * image-map choosers. ViewGenThread swaps a view in on a timed schedule.
 */
package navigation.pano;

import imap.ConnectableObjects;
import imap.LinkAdapter;

import java.awt.Image;
import java.io.File;

import javax.swing.JFileChooser;

import util.ApplicationContext;
import util.FileNameExtensionFilter;

import views.IMapViewer;
import views.View;

public class VSpinEditorLink extends LinkAdapter{
	
  /**
   * Consecutive codes 0 to 5. parseView maps one or two action names to each.
   */
  public static final int PRINT = 0;
  public static final int LOAD = PRINT+1;
  public static final int SET_IMAGE = LOAD+1;
  public static final int CLEAR_IMAGE = SET_IMAGE+1;
  public static final int SET_IMAP = CLEAR_IMAGE+1;
  public static final int SET_MODE = SET_IMAP+1;
	
  private VSpinEditor editor = null;

  public static final String id = "vspe";

  public VSpinEditorLink(){
    super(id);
    setTarget("VSpinEditor");
  }

  /**
   * The editor is set only when the connectable is a VSpinEditor. Otherwise it stays null, and
   * connect logs an error and returns.
   */
  public void setConnectable(ConnectableObjects conn){
    Object obj = conn.getConnectableObjects("VSpinEditor");
    if(obj instanceof VSpinEditor){
      editor = (VSpinEditor) obj;
    }
  }

  /**
   * For an unknown action word setAction is not called, so the previously stored action stays. The
   * arguments are stored in every case.
   */
  public void parseView(String action, String args){
    if(action.equalsIgnoreCase("print")||action.equalsIgnoreCase("save")){
      setAction(PRINT);
    }else if(action.equalsIgnoreCase("load")||action.equalsIgnoreCase("read")){
      setAction(LOAD);
    }else if(action.equalsIgnoreCase("clear")||action.equalsIgnoreCase("clearImage")){
      setAction(CLEAR_IMAGE);
    }else if(action.equalsIgnoreCase("loadImage")||action.equalsIgnoreCase("setImage")){
      setAction(SET_IMAGE);	
    }else if(action.equalsIgnoreCase("setImageMap")||action.equalsIgnoreCase("setIMap")){
      setAction(SET_IMAP);    
    }else if(action.equalsIgnoreCase("setMode")||action.equalsIgnoreCase("mode")){
      setAction(SET_MODE);
    }
    this.setArguments(args);
  }
  public void connect(String connName){ 
    if(editor == null){
      util.Log.err(" No editor object was found to link to... check to make sure it was added to the connectable list ");
      return;
    }
    int action = getAction();

    if(action == PRINT){
      // The start folder comes from the mapdatabase property, or else the home parameter. It is
      // used only if it names an existing directory.
      String path = ApplicationContext.getProperty("mapdatabase");
      if(path == null)  path = ApplicationContext.getParameter("home");
      File file = new File(path);
      FileNameExtensionFilter filter1 = new FileNameExtensionFilter("vsh");
			
      filter1.addExtension("vsh");
      filter1.setDescription("QUICKTIME MAP");
      JFileChooser fc = new JFileChooser();
      fc.setFileFilter(filter1);
      if(file.isDirectory())fc.setCurrentDirectory(file);
      // Only an approved choice writes anything. Cancelling leaves the editor's spots unchanged.
      int returnVal = fc.showSaveDialog(editor);
      if(returnVal == JFileChooser.APPROVE_OPTION) {
        System.out.println("You chose to open this file: " +
                           fc.getSelectedFile().getName());
        File savefile = fc.getSelectedFile();//the directory and file 
        editor.printSpots(savefile); 
      }
			
    }else if(action == LOAD){
      String path = ApplicationContext.getProperty("mapdatabase");
      if(path == null)  path = ApplicationContext.getParameter("home");
      File file = new File(path);
      FileNameExtensionFilter filter1 = new FileNameExtensionFilter("vsh");
			
      filter1.addExtension("vsh");
      filter1.setDescription("QUICKTIME MAP");
      JFileChooser fc = new JFileChooser();
      fc.setFileFilter(filter1);
      if(file.isDirectory())fc.setCurrentDirectory(file);
      // An approved file is handed to editor.readSpots, which reads spots from that file into the
      // editor.
      int returnVal = fc.showOpenDialog(editor);
      if(returnVal == JFileChooser.APPROVE_OPTION) {
        System.out.println("You chose to open this file: " +
                           fc.getSelectedFile().getName());
        File savefile = fc.getSelectedFile();//the directory and file 
        editor.readSpots(savefile); 
      }
    }else if(action == SET_IMAGE){
				
      // Images start in the ivr parameter's folder, or homeDir if that parameter is missing.
      String path = ApplicationContext.getParameter("ivr");
      if(path == null)path = ApplicationContext.getParameter("homeDir");
      File file = new File(path);
      FileNameExtensionFilter filter1 = new FileNameExtensionFilter("jpg");
			
      filter1.addExtension("gif");
      filter1.addExtension("jpg");
      filter1.setDescription("qicktime vr gif or jpg");
      JFileChooser fc = new JFileChooser();
      fc.setFileFilter(filter1);
      if(file.isDirectory())fc.setCurrentDirectory(file);
      int returnVal = fc.showOpenDialog(editor);
      if(returnVal == JFileChooser.APPROVE_OPTION) {
        System.out.println("You chose to open this file: " +
                           fc.getSelectedFile().getName());
        Image img = ApplicationContext.getAbsoluteImage(fc.getSelectedFile().getAbsolutePath(), editor);
        // If the image fails to load, the error is logged and the editor keeps its current image.
        if(img != null){
          editor.setImage(img);
        }else{
          util.Log.err("COULD NOT LOAD THE IMAGE ");
        }
      }
			
    }else if(action == SET_MODE){
      String args = getArguments();
      if(args == null) args = "";
      // Removes one pair of outer parentheses, then trims. For example, "( viewer )" becomes "
      // viewer " and then "viewer". A bare "editor" with no parentheses also matches.
      if(args.startsWith("(") && args.lastIndexOf(")") > 0)
        args = args.substring(args.indexOf("(")+1, args.lastIndexOf(")"));
      if(args != null )args = args.trim();
      if(args.equalsIgnoreCase("editor")){
        View view = editor.getView();
        // The panel is reloaded only when the editor sits in an IMapViewer. Other view types are
        // skipped without logging.
        if(view instanceof IMapViewer){
          ((IMapViewer)view).load("editor_panel.gif", "editor_panel.imap","helmet");

        }
      }else if(args.equalsIgnoreCase("viewer")){

        View view = editor.getView();
        if(view instanceof IMapViewer){
          ((IMapViewer)view).load("control_panel.gif", "control_panel.imap","helmet");

        }
      }else{
        util.Log.err("There was an unrecognized argument in the link for this particular spot.  You should check the imap file ");
        util.Log.err(" the arguments were: "+args);
      }
		
    }else if(action == SET_IMAP){
			
      // Two choosers open one after the other, both starting in the helmet folder, or homeDir if
      // helmet is missing. The .imap chooser opens even when the first is cancelled.
      String path = ApplicationContext.getParameter("helmet");
      if(path == null)  path = ApplicationContext.getParameter("homeDir");
      File file = new File(path);
      FileNameExtensionFilter gif_filter = new FileNameExtensionFilter("jpg");

      gif_filter.addExtension("gif");
      gif_filter.addExtension("jpg");
      gif_filter.setDescription("qicktime vr gif or jpg");
      JFileChooser fc = new JFileChooser();
      fc.setFileFilter(gif_filter);
      if(file.isDirectory())fc.setCurrentDirectory(file);
      int returnVal = fc.showOpenDialog(editor);
      if(returnVal == JFileChooser.APPROVE_OPTION) {
        System.out.println("You chose to open this file: " +
                           fc.getSelectedFile().getName());
        ApplicationContext.getAbsoluteImage(fc.getSelectedFile().getAbsolutePath(), editor);
      }
      FileNameExtensionFilter imap_filter = new FileNameExtensionFilter("imap");
			
      imap_filter.addExtension("imap");
      imap_filter.setDescription("image map");
      JFileChooser fc2 = new JFileChooser();
      fc2.setFileFilter(imap_filter);
      if(file.isDirectory())fc2.setCurrentDirectory(file);
      returnVal = fc2.showOpenDialog(editor);
      if(returnVal == JFileChooser.APPROVE_OPTION) {
        System.out.println("You chose to open this file: " +
                           fc2.getSelectedFile().getName());
        File savefile = fc2.getSelectedFile();//the directory and file 
      }
    }
			
    String args = getArguments();

    if(editor == null){
      util.Log.err(" NO EDITOR WAS FOUND... CHECK TO SEE IF IT IS REGISTERED AS A CONNEDCTABLE OBJECT ");
      return;
    }
		
  }
	
  /**
   * Sleeps one second, installs view as the editor's top view and repaints, then sleeps nine more
   * seconds (i runs from 1 to 9) before releasing the old view, about ten seconds in all.
   */
  class ViewGenThread extends Thread{
		
    private View view = null;
    private VSpinEditor editor = null;
	
    ViewGenThread(View view, VSpinEditor editor){
      this.view = view;
      this.editor = editor;
    }

    public void run(){
			
      // Read before setTopView, so container holds the view being replaced, not the new one.
      View container = editor.getView();
      int i =0;
      for(i=0; i<1; i++){
        try{
          this.sleep(1000);
        }catch(Exception e){e.printStackTrace();}
      }
      editor.setTopView(view);
      editor.repaint();
      for(; i<10;i++){
        try{this.sleep(1000);}catch(Exception e){e.printStackTrace();}
      }
      // If the editor had no view when the thread started, nothing is released.
      if(container != null)container.release(1);
    }
  }
}
