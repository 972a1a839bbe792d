/*
 * Binds named actions from outside the work bench to a WorkBench, found among the objects
 * registered with LinkFactory. parseView turns an action word into one of the action constants and
 * stores the argument, stripping any surrounding parentheses. connect then finds the work bench if
 * it has none yet and sends the action to it. Each file chooser is built on its first use and
 * reused on later calls. connectableChange lets a WorkBench that comes on-line later become the
 * target.
 */
package navigation.navbuilder;

import gdm.flexio.FileChooserFrame;
import gdm.flexio.MapFileFilter;
import gdm.flexio.WebImageFileFilter;

import imap.ConnectableChangeEvent;
import imap.LinkAdapter;
import imap.LinkFactory;
import imap.LinkManagerListener;

import java.util.Enumeration;

import util.Log;

public class WorkBenchLink extends LinkAdapter 
                           implements LinkManagerListener{

  /**
   * LOAD_NAVMAP and LOAD share the value 0, so both select the same branch in connect.
   */
  public static final int LOAD_NAVMAP  = 0; 
  public static final int LOAD         = 0; 
  public static final int LOAD_IMAGE   = 1;
  public static final int CLEAR_IMAP   = 2;
  public static final int SET_MODE     = 3;
  public static final int PRINT_IMAP   = 4;

  private WorkBench workbench = null;
  private String       actionc   = "";

  private FileChooserFrame fileloader = null;
  private FileChooserFrame printChooser = null;

  private FileChooserFrame imagefilechooser = null;

  /**
   * Constructor for WorkBenchLink.java
   */
  public WorkBenchLink (){

    super("work");
    // Matches the name under which WorkBench registers itself with LinkFactory in its constructor.
    setTarget("workbench");
  } // end of method

  /**
   * Only a WorkBench is accepted; any other object leaves the current work bench unchanged and
   * returns false.
   */
  public boolean setConnectableObject (Object objectB){

    if(objectB instanceof WorkBench){

      workbench = (WorkBench)objectB;

      return true;

    }
    else{
      return false;
    }

  } // end of method


  /**
   * parseView
   * Parse the action and argument strings that have been handed
   * to this link.
   */
  public void parseView (String actionB, String argumentB){

    actionc = actionB;

    // An action word that matches no branch, or a null one, keeps whatever action was set before.
    if(actionc !=null){

      if(actionc.equalsIgnoreCase("loadMap")){
        setAction(LOAD_NAVMAP);
      }
      else if(actionc.equalsIgnoreCase("loadimage")){
        setAction(LOAD_IMAGE);
      }
      else if(actionc.equalsIgnoreCase("mode")){
        setAction(SET_MODE);
      }
      else if(actionc.equalsIgnoreCase("setmode")){
        setAction(SET_MODE);
      }
      else if(actionc.equalsIgnoreCase("load")){
        setAction(LOAD_NAVMAP);
      }
      else if(actionc.equalsIgnoreCase("loadIMap")){
        setAction(LOAD_NAVMAP);
      }
      else if(actionc.equalsIgnoreCase("clear")){
        setAction(CLEAR_IMAP);
      }
      else if(actionc.equalsIgnoreCase("printIMap")){
        setAction(PRINT_IMAP);
      }
      else if(actionc.startsWith("clear")){
        setAction(CLEAR_IMAP);
      }
      else if(actionc.startsWith("clearAll")){
        setAction(CLEAR_IMAP);
      }
      else if(actionc.startsWith("clearIMap")){
        setAction(CLEAR_IMAP);
      }



    }

    setArguments(argumentB);

  } // end of method

  public void connect(String value){

    // The work bench is looked up lazily, on the first connect. If no registered object is a
    // WorkBench, the link logs that it is broken and does nothing.
    if(workbench == null){
      setConnectable(LinkFactory.getConnectableObjects());
    }

    if(workbench == null){

      Log.err(" BROKEN LINK ");
      Log.err(" NO WORKBENCH OBJECT IN THE LINK ");
      return;
    }

    switch(getAction()){

      case LOAD_IMAGE:
        // The first call only constructs the chooser, with the work bench as both of its first two
        // arguments. Later calls reuse it through showOpen.
        if(imagefilechooser == null){
          imagefilechooser=new FileChooserFrame(workbench,
                                                workbench,
                                                "build",
                                                new WebImageFileFilter());
        }
        else{
          imagefilechooser.showOpen();
        }
      break;
      case LOAD_NAVMAP:

        if(fileloader != null){

          fileloader.showOpen();
        }
        else{

          fileloader=new FileChooserFrame(workbench,
                                          workbench,
                                          "build",
                                          new MapFileFilter("imap"));
        }

      break;
      case SET_MODE:
        // Handled by WorkBench.setMode(String): "3" gives VIEW, and "path:edit" sets the PATH type
        // and EDIT mode.
        workbench.setMode(getArguments());
      break;
      case CLEAR_IMAP:
        workbench.clearIMap();
        workbench.repaint();
      break;
      case PRINT_IMAP:

        if(printChooser == null){
          // Built for saving, and reused through showSave on later calls.
          printChooser=new FileChooserFrame(workbench,
                                            workbench,
                                            "build",
                                            new MapFileFilter("imap"),
                                            0);
        }
        else{
          printChooser.showSave();
        }

      break;
    } // end of switch


  } // end of method


  public void setArguments (String arg){

    // Keeps only the text between the first "(" and the last ")", trimmed; for example "(
    // path:edit )" becomes "path:edit". Text without both brackets is stored unchanged.
    int idx = arg.indexOf("(");
    int idx2 = arg.lastIndexOf(")");

    if(idx >= 0 && idx2 > 0){

       String tmpa = arg.substring(idx+1,idx2);

      if(tmpa != null) tmpa =tmpa.trim();

      super.setArguments(tmpa);

    }
    else{
      super.setArguments(arg);
    }

  } // end of method

  /**
   * connectableChange
   * This method will handle a connectable change event. This
   * event will fire whenever a connectable object has changed
   * its connectable state (like coming on-line).
   *
   * Each of the connectable objects is offered to this link;
   * a WorkBench among them becomes the link's work bench.
   */
  public void connectableChange (ConnectableChangeEvent event){

    Enumeration        alike       = event.getConnectableObjects().connectables.elements();

    // Every connectable object is offered in turn, so the last WorkBench in the enumeration
    // becomes the target.
    while(alike.hasMoreElements()){
      setConnectableObject(alike.nextElement());
    }
  }

}
