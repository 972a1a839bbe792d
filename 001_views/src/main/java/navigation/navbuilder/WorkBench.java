package navigation.navbuilder;

import zalveria.Grid;

import gdm.flexio.FlexiFileReader;
import gdm.flexio.FlexiFileWriter;

import imap.SelreLia;
import imap.ImageMap;
import imap.Link;
import imap.LinkFactory;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JPanel;

import navigation.nav.IMapNav;
import navigation.nav.NodeNavView;

import util.ApplicationContext;
import util.Log;

import views.ComponentGraphicsContext;
import views.GraphicsContext;

/*
 * WorkBench
 *
 */

public class WorkBench 
extends JPanel  
implements FlexiFileReader, FlexiFileWriter{

  // MODES
  public static final int EDIT         = 1;
  public static final int BUILD        = 0;
  public static final int DELETE       = 2;
  public static final int VIEW         = 3;
  public static final int RESET         = 4;
  public static final int LINK         = 5;


  public static final int MINWIDTH         = 400;
  public static final int MINHEIGHT        = 500;

  public static final int CONTROL_PANEL_HEIGHT        = 500;
  public static final int CONTROL_PANEL_WIDTH         = 650;

  // TYPES
  public static final int SPOT         = 0; 
  public static final int PATH         = 1;

  private NodeNavView view = null;
  private MouseMotionListener mouseMotionListener  = null;
  private MouseListener  mouseListener      = null;

  private MouseMotionListener original_mml = null;
  private MouseListener  original_ml      = null;

  private GraphicsContext graphicsContext = null;

  private int        mode = -1;

  private boolean ShowMap = false;

  private Grid    grid = new Grid(0.0,0.0,10.0,10.0);

  // The default type for a component is a SPOT 
  private int type = SPOT;

  private DimensionPanel dimension_panel = null;
  private Dimension           ddimension = new Dimension(0,0);

  private Dimension             prefSize = new Dimension(0,0);
  private Point                dlocation = new Point(0,0);

  private boolean dimadded = false;

  private Point  controlPanelLocation = new Point(0,0);

  private LinkEditorPanel linkEditorpanel = new LinkEditorPanel();
  private Point lep_location = new Point(0,300);

  /**
  * WorkBench Constructor
  * Builds the nav view and the editor panels of the work bench.
  */
  public WorkBench (){

    view = createNodeNavView();
    view.setTransparent(false);

    setLayout(null);

    LinkFactory.addConnectableObject("workbench",this);

    mouseListener = original_ml = view.getMouseListener();
    mouseMotionListener = original_mml = view.getMouseMotionListener();

    graphicsContext = new ComponentGraphicsContext(grid,this);

    setDoubleBuffered(true);
    updateMouseControl();

    dimension_panel = new DimensionPanel(this);

    add(linkEditorpanel);

    dimension_panel.setBounds(0,0,0,0);
    dimension_panel.setMinimize(true);

    if(view.getImage() != null){
      setSize(view.getImage().getWidth(this),view.getImage().getHeight(this));
    }

    prefSize = new Dimension((view.getSize().width+CONTROL_PANEL_WIDTH),(view.getSize().height+CONTROL_PANEL_HEIGHT));

    linkEditorpanel.maximize();


    addMouseListener(new MouseAdapter(){
      public void mousePressed(MouseEvent e){
        Log.err(" "+e.getX()+" and "+e.getY());
      }
    });

  }



  /** 
  * Initalize the node nav object
  */
  public NodeNavView createNodeNavView (){

    return new NodeNavView(this, true);

  } // end of method

  public int getMode (){

    return mode;
  }

  public void setMode(int mode){
    this.mode = mode;

    if(this.mode == EDIT){
      if(!dimadded){
        setEditSelect(null);
        dimension_panel.setMinimize(true);
      }
    }
    else{
      setEditSelect(null);
    }

    // now update this information to the editor panel.
    if(this.mode == LINK){
      if(linkEditorpanel != null){
        linkEditorpanel.maximize();
        linkEditorpanel.setBounds(dlocation.x,dlocation.y,ddimension.width,ddimension.height);
      }

    }
    else{
      linkEditorpanel.minimize();
    }

    updateMouseControl();

  }

  public void addNode (SelreLia node){

    view.getImageMap().addSelreLia(node);

  } // end of method

  public void setBounds(int x, int y, int width, int height){

    if(view != null){
      Dimension dim = view.getSize();
      super.setBounds(x,y,prefSize.width,prefSize.height);
    }
    else{
      super.setBounds(x,y, width, height);
    }

    if(dimension_panel != null){
      dimension_panel.setBounds(dlocation.x,dlocation.y,ddimension.width,ddimension.height);
    }

  }

  private void updateMouseControl(){

    if(mode < 0) return;

    removeMouseListener(mouseListener);
    removeMouseMotionListener(mouseMotionListener);

    removeMouseMotionListener(original_mml);
    removeMouseListener(original_ml);

    WorkBenchEventBuilder builder = buildComponentEventBuilder(this,type,mode);

    builder.build(this);

  } // end of method

  public WorkBenchEventBuilder buildComponentEventBuilder (WorkBench bench, int type, int mode){

    return new DefaultComponentEventBuilder(bench,type,mode);

  } // end of method

  public void setMouseListener (MouseListener listener){

    mouseListener = listener;

    // a null listener falls back to the view's own listener
    if(listener == null) listener = original_ml;

    super.addMouseListener(listener);

  } // end of method

  public void setMouseMotionListener (MouseMotionListener listener){

    mouseMotionListener = listener;

    // a null listener falls back to the view's own listener
    if(listener == null) listener = original_mml;

    super.addMouseMotionListener(listener);

  } // end of method

  public SpotFactory createNodeFactory (String className){

    return new DefaultNodeFactory();

  } // end of method

  public void hideMap(){

    ShowMap = false;
  }

  public void showMap(){

    ShowMap = true;
  }


  /**
  * Repaint the component
  */
  public void paintComponent (Graphics g){

    if(view != null){

      view.display(g,graphicsContext);

      setPreferredSize(prefSize);
    }
    else{

      super.paintComponent(g);
    }

  }



  /**
  * setMode
  * set the mode of editing 
  */
  public void setMode (String value){

    int j = 0;
    String value2 = value.trim();
    boolean M =  Character.isDigit(value2.charAt(0));

    if(value2 != null && M){

      try{

        value2 = value2.trim();

        j = new Integer(value2).intValue();

        setMode(j);

      } // end of try
      catch (Exception e){

        e.printStackTrace();
        Log.err(" FAILED TO SET THE MODE ");

      } // end of catch

    }
    else { 

      parseMode(value2);

    } // end of else

  } // end of method


  /**
   * parseMode
   * set the type and the mode of the spot component from a
   * "type:mode" string.
   */
  private void parseMode (String value){

    int idx = value.indexOf(":");
    String value2 = value;

    String type = "spot";

    if(idx > 0){

      value2 = value.substring(idx+1).trim();
      type = value.substring(0,idx).trim();

    }

    // now set the Type if there is one.
    if(type.equalsIgnoreCase("spot") ||
          type.equalsIgnoreCase("node") ||
          type.equalsIgnoreCase("selrelia") ){

      setType(SPOT);
    }
    else{
      setType(PATH);
    }

    if(value2.equalsIgnoreCase("view")){
      setMode(VIEW);
    }
    else if(value2.equalsIgnoreCase("edit")){
      setMode(EDIT);
    }
    else if(value2.equalsIgnoreCase("build")){
      setMode(BUILD);
    }
    else if(value2.equalsIgnoreCase("delete")){
      setMode(DELETE);
    }
    else if(value2.equalsIgnoreCase("reset")){
      setMode(RESET);
    }
    else if(value2.equalsIgnoreCase("remove")){
      setMode(DELETE);
    }
    else if(value2.equalsIgnoreCase("destroy")){
      setMode(DELETE);
    }
    else if(value2.equalsIgnoreCase("link")){
      setMode(LINK);
    }
    else{
      setMode(RESET);
    }


  } // end of method


  /**
  * getMap 
  */
  public ImageMap getImageMap (){

    return view.getImageMap();
  }

  /**
  * clearIMap
  * remove all spots from the image map
  */
  public void clearIMap (){

    ((IMapNav)view.getImageMap()).removeAllSpots();
    repaint();
  }


  /**
  * set the size of the work bench 
  * the control panel area is added to the given size.
  */
  public void setSize(int x, int y){

    prefSize = new Dimension(x+CONTROL_PANEL_WIDTH,y+CONTROL_PANEL_HEIGHT);
    super.setSize(x+CONTROL_PANEL_WIDTH,y+CONTROL_PANEL_HEIGHT);

    lep_location.y = y+10;

    linkEditorpanel.setLocation(0,lep_location.y);
  }

  private void updateWorkBenchDimension(int x, int y){

    setSize(x,y);


  }

  /**
   * read 
   * This method gets invoked when somebody wants to INPUT
   * an image or map... The File object contains the associated
   * URL or File information...
   */
  public void read (File file){

    if(file != null){


      if(file.getName().endsWith(".jpg") || file.getName().endsWith(".gif") || file.getName().endsWith(".JPEG")){
        Image image = ApplicationContext.getAbsoluteImage(file.getAbsolutePath(),this);
        if(image != null){
          view.setImage(image);

          // now must set the size of the divmap appropriately.
          updateWorkBenchDimension(image.getWidth(this), image.getHeight(this));
        }

        repaint();
      }
      else if (file.getName().endsWith(".imap") || file.getName().endsWith(".IMAP")){
        view.loadImageMap(file);
        repaint();
      }
    }

  } // end of method

  /**
  * write
  * This method gets invoked when somebody wants to OUTPUT
  * a file to some resource... The File object contains the associated
  * URL or File information...
  */
  public void write (File file){ 

    if(file != null){

      if(file.getName().endsWith(".imap") || file.getName().endsWith(".IMAP")){

        ImageMap imap = view.getImageMap();

        try{

          if(imap != null){

            imap.print(file.getAbsolutePath());
          }
        }
        catch (IOException e){

          e.printStackTrace();
          Log.err(" COULD NOT PRINT THE FILE : ");
        }
      }
    }

  }

  public void setType (int type){

    this.type = type;

  } // end of method

  public void setEditSelect (SelreLia spot){

    if(mode != EDIT){
      dimension_panel.setMinimize(true);
    }
    else if(spot != null){

      dlocation = new Point(spot.getInitialPoint().x+spot.getDimension().width, spot.getInitialPoint().y-20);
      ddimension.setSize(dimension_panel.getPreferredSize());

      dimension_panel.setEditSpot(spot);

      dimension_panel.setBounds(dlocation.x,dlocation.y,ddimension.width,ddimension.height);

      dimension_panel.setMinimize(false);

    }
    else{
      dimension_panel.setMinimize(true);
    }

  } // end of method

  public void setEditLink (SelreLia spot){

    Link link = spot.getLink();
    // a new node has no link yet: it gets one for the editor to fill in
    if (link == null) spot.setLink(link = new imap.ImageMapLink());

    linkEditorpanel.setLocation(0,lep_location.y);
    linkEditorpanel.maximize();

    linkEditorpanel.setLink(link);

  } // end of method



  /**
   * set the Link editor panel.
   */
  public void setLinkEditorPanel(LinkEditorPanel panel){

    this.linkEditorpanel = panel;

  } // end of method

}
