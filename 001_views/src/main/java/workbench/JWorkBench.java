package workbench;

import bind.WorkbenchToolPanel;

import zalveria.Grid;

import gdm.collections.CollectionManager;

import imap.ConnectableObjects;
import imap.ImageMap;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import views.GraphicsContext;
import views.GridLocation;
import views.InteractionModel;
import views.Location;
import views.Space;
import views.View;

public class JWorkBench extends JPanel {

   private Vector eventListeners = new Vector();
   private View view = null;
   private ImageMap imap = null;
   private GraphicsContext graphicscontext = null;
   private Vector actionListeners = new Vector();
   private InteractionModel im = null;
   private int mode = -1;
   private Vector workBenchListeners = new Vector();
   private URLGenerator urlGenerator = new DefaultLinkGenerator();
   private JComponent workbenchToolComponent = null;
   private JWorkBenchTools workbenchTools = null;
   private CollectionManager collectionManager = new CollectionManager();
   private ConnectableObjects connectableObjects = null;
   private Factory factory = null;
   private String currentTitle = new String("");
   private String resourceLocation = "";
   public ModeManager modeManager = null;

   public JWorkBench (){
      graphicscontext = new WorkBenchGraphicsContext(this);
      this.setBackground(Color.black);
      workbenchTools = new JWorkBenchDimensionTools (this);
   }
   /**
    * Constructor for the workbench with a supplied user defined
    * collection manager.
    *
    * @param  c a collection manager object
    */
   public JWorkBench (CollectionManager c){
      graphicscontext = new WorkBenchGraphicsContext(this);
      collectionManager = c;
      this.setBackground(Color.black);
   }
   /**
    * Set the connectableObjects instance object that will
    * be used by this workbench.
    * @param c the connectableObjects objects that will be used
    */
   public void setConnectableObjects (ConnectableObjects c){
      connectableObjects = c;
   }
   /**
    * Get the connectableObjects instance that is used by this workbench.
    */
   public ConnectableObjects getConnectableObjects (){
      return connectableObjects;
   }
   /**
    * Set the resource location of the workbench from an html file id.
    * @param id the id that this workbench should use
    */
   public void setID (String id){
      if(id.indexOf(".html") > 0 ){
         resourceLocation = id.substring(0,id.lastIndexOf(".html"));
      }else if (id.indexOf(".htm") > 0 ){
         resourceLocation = id.substring(0,id.lastIndexOf(".htm"));
      }
   }
   public void setResourceLocation (String url){
     resourceLocation = url;
   }
   public String getResourceLocation (){
      return resourceLocation;
   }
   /**
    * Constructor for the workbench with supplied user defined
    * tools and collection manager.
    *
    * @param  component a jcomponent object to be used as the tool
    * contained in this work bench
    * @param  c a collection manager to be used by the WorkBench.
    */
   public JWorkBench (JComponent component, CollectionManager c){
      graphicscontext = new WorkBenchGraphicsContext(this);
      this.setBackground(Color.black);
      collectionManager = c;
      setWorkBenchTools(component);
   }
   /**
    * Retrieve the Workbench Tools instance
    *
    * @return a the JWorkBenchTools object.
    */
   public JWorkBenchTools getWorkBenchTools (){
      return workbenchTools;
   }
   public void setModeManager (ModeManager modeManager) {
      this.modeManager = modeManager;
   }
   /**
    * Sets the Workbench Tools instance
    * @param t the new JWorkBnchTool component.
    */
   public void setWorkBenchTools(JComponent t){
      if(t instanceof JWorkBenchTools){
         JWorkBenchTools tools = (JWorkBenchTools)t;
         tools.setWorkBench(this);
         workbenchTools = tools;
      }
      setWorkBenchToolsComponent(t);
   }
   /**
    * Sets the workbench tool component. Used in cases where the
    * WorkBench is Building and Instance of the JWorkBenchTools Class
    * is not desired and thus the bit of the workbench that is the
    * visual aspect of the tools Panel needs to be given to the workbench
    *
    * @param c the component to be used for visual representation of the
    * tools panel.
    */

   public void setWorkBenchToolsComponent(JComponent c){
      workbenchToolComponent = c;
   }
   /**
    * Get the workbench visual tools panel currently in use.
    *
    * @return the JComponent serving as the visual tools panel.
    */

   public JComponent getWorkBenchToolsComponent() {
      return workbenchToolComponent;
   }
   /**
    * Gets the URL Generator that will be used to track links on this workbench.
    * @return the URLGenerator currently being used on this workbench.
    */
   public URLGenerator getURLGenerator(){
      return urlGenerator;
   }
   /**
    * Sets the URL Generator that will be used to track links on this workbench.
    * @param k the URLGenerator instance that will be used by this
    * workbench object.
    */

   public void setURLGenerator(URLGenerator k){
      urlGenerator = k;
   }
   /**
    * Get the Collection Manager from the current workbench.
    *
    * @return the collection manager instance, or null if none was set.
    */
   public CollectionManager getCollectionManager(){
      return collectionManager;
   }
   public void setCollectionManager (CollectionManager c){
      collectionManager  = c;
   }
   /**
    * Get the View object visible on this work bench.
    *
    * @return the current view instance visible on this
    * workbench.
    */

   public View getView(){
      return view;
   }
   /**
    * Add a Mouse Listener to the Work Bench Object.
    *
    * @param l the mouse listener to be used on the workbench
    */
   public void addMouseListener(MouseListener l){
      super.addMouseListener(l);
      eventListeners.addElement(l);
   }
   /**
    * Add a Mouse Motion Listener to the Work Bench Object.
    *
    * @param l the mouse motion listener to be used on the workbench
    */

   public void addMouseMotionListener(MouseMotionListener l) {
      super.addMouseMotionListener(l);
      eventListeners.addElement(l);
   }
   /**
    * Add a Work Bench Action Listener to this object. The listener
    * is notified when the size of the workbench is updated.
    *
    * @param l the JWorkBench Action Object to be added.
    */

   public void addWorkBenchActionListener (WorkBenchActionListener l){
       actionListeners.addElement(l);
   }

   private void notifyActionListenersOfSize (Dimension d){
      Enumeration e = actionListeners.elements();
      WorkBenchActionListener act = null;
      while(e.hasMoreElements()){
         act = (WorkBenchActionListener)e.nextElement();
         act.updateSize(d);
      }
   }
   /**
    * Add a Key Listener to the Work Bench Object.
    *
    * @param l the key listener to be used on the workbench
    */

   public void addKeyListener(KeyListener l){
      super.addKeyListener(l);
      eventListeners.addElement(l);
   }
   /**
    * Get the Preferred Size of this workbench.
    * @return the preferred size of this workbench.
    */

   public Dimension getPreferredSize(){
       if(view != null && view.getSize().width > 150 && view.getSize().height > 150) return view.getSize();
       return new Dimension(150,150);
   }
   /**
    * Clean Up the Event Listeners on this Workbench.
    */

   public void removeAllEventListeners(){
      Enumeration e = eventListeners.elements();

      while(e.hasMoreElements()){
         Object next = e.nextElement();
         if(next == null) continue ;
         if(next instanceof MouseListener)
            removeMouseListener((MouseListener)next);
         if(next instanceof MouseMotionListener)
            removeMouseMotionListener((MouseMotionListener)next);
         if(next instanceof KeyListener)
            removeKeyListener((KeyListener)next);
      }
      eventListeners.removeAllElements();
  }
  /**
   * Sets the Factory object used on this workbench and hands it
   * the current view.
   *
   * @param f the Factory to be used on this workbench.
   */

  public void setFactory (Factory f){
    if(f == null) return;
    factory = f;
    factory.setView(view);
  }

  /**
   * Paint Routine for the Work Bench.
   * @param g the Graphics object to be used to display
   * the JWorkBench.
   */

  public void paintComponent (Graphics g)
  {
   g.setColor(this.getBackground());
   g.fill3DRect(0,0,getSize().width,getSize().height,true);
   if(graphicscontext == null){
      graphicscontext = new WorkBenchGraphicsContext(this);
   }
   if(view != null){
      view.display(g,graphicscontext);
   }
   if(factory != null )
     factory.display(g,graphicscontext);

  }
  /**
   * Set the View as the active View without removing the active
   * view and updating the listeners on the workbench.
   */

  public void setViewQuietly (View v){
     this.view = v;
  }
  /**
   * Sets the view used on this workbench. This method releases
   * the current view and repaints the workbench.
   *
   * @see View#display(Graphics,GraphicsContext)
   */
  public void setView (View v)
  {
    if(view != null ){
      if(view != v)
         view.release(1);
    }
    view = v;
    if(view == null){return ;}
    if(mode < 0)
       mode = 0;

    if(view.getProperty("SINGLE_MODE")!=null){
       Object vp = view.getProperty("SINGLE_MODE");
       if(vp instanceof Boolean){
          if (((Boolean)vp).equals(Boolean.TRUE )){
              mode = 991;
          }
       }
    }else{
       mode = 0;
    }
    currentTitle = (String)v.getProperty("name");
    if(currentTitle == null) currentTitle = "unknow";
    if(this.countComponents()>0)this.removeAll();
    if(v instanceof JComponent){
                this.setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
                this.add((JComponent)v);
    }
    if(workbenchTools!=null) workbenchTools.setView(view);
    if(workbenchToolComponent instanceof WorkbenchToolPanel){
           WorkbenchToolPanel tp = (WorkbenchToolPanel)workbenchToolComponent;
           tp.setView(view);
    }
    updateWorkBenchListeners(currentTitle,view);
    updateSize(view.getSize());
    view.setProperty("parentComponent",this);
    this.repaint();
    this.layout();
  }
  /**
   * Set the mode of the Work Bench object. The mode is only
   * stored while no view is set.
   */

  public void setMode (int m )
  {
    if(view == null){
       mode = m;
       return ;
    }
    if(factory != null ){

    }
  }
  public void setWorkBenchSize (int w,int h){
     setSize(w,h);
  }
  /**
   * Return the current Interaction Model that is working on this
   * work bench.
   *
   * @return The current interaction model that allows user interaction with this
   * workbench item.
   */

  public InteractionModel getCurrentInteractionModel (){
      return im;
  }
  /**
   * Sets an specific User Interaction Model for this Work Bench. The
   * listeners of the interaction model replace the event listeners
   * of the workbench.
   *
   * @see InteractionModel
   */

  public void setInteractionModel (InteractionModel iModel){
      if(iModel instanceof WorkbenchInteractionModel){
         setFactory(((WorkbenchInteractionModel)iModel).getFactory());
      }
      updateWorkBenchIM(iModel);
  }
  public void removeInteractionModelFromWorkbench(InteractionModel iModel){
     if(iModel == null ) return ;
     this.removeMouseListener(iModel.getMouseListener());
     this.removeMouseMotionListener(iModel.getMouseMotionListener());
     this.removeKeyListener(iModel.getKeyListener());
  }
  /**
   * Get the mode for this workbench.
   */

  public int getMode (){
     return mode;
  }
  /**
   * Update the Workbench without changing the view
   */

  private void updateWorkBenchIM(InteractionModel iModel){
       if(iModel == null) {
          removeInteractionModelFromWorkbench(im);
          return ;
       }
       removeInteractionModelFromWorkbench(im);
       im = iModel;
       removeAllEventListeners();
       this.addMouseListener(iModel.getMouseListener());
       this.addMouseMotionListener(iModel.getMouseMotionListener());
       this.addKeyListener(iModel.getKeyListener());
       this.setEnabled(true);
       this.requestFocus();

  }
  public void setViewMode (int mode){
     this.mode = mode;
  }
  /**
   * Adds a JWorkBench Listener to this Object. The listener is
   * notified of the current view, mode and interaction model
   * when the view changes.
   *
   * @param l the listener that wants to communicate with this object.
   */

  public void addWorkBenchListener(WorkBenchListeners l)
  {
      workBenchListeners.addElement(l);
  }
  /**
   * Update method for workbench listeners.
   */

  private void updateWorkBenchListeners (String title, View v)
  {
       Enumeration e = workBenchListeners.elements();
       WorkBenchListeners l = null;
       while(e.hasMoreElements()){
          l = (WorkBenchListeners)e.nextElement();
          l.setCurrentView(title,v);
          l.setCurrentMode(mode);
          l.setCurrentInteractionModel(im);
       }
  }
  /**
   * update the size of this component in response to a change in the
   * View object
   */

  public void updateSize(Dimension d)
  {
    if(view == null )return;
    if(d !=null ){
      setSize(view.getSize());
    }else{
      d = this.getSize();
    }
    notifyActionListenersOfSize(d);
  }
  public Factory getFactory (){
     return factory;
  }
  /**
   * Graphics Context that renders views onto the workbench component.
   */
  class WorkBenchGraphicsContext implements GraphicsContext{
      private Component parent = null;
      WorkBenchGraphicsContext (Component cp){this.parent = cp;}
      public Location getLocation(){
         return new GridLocation(0.0,0.0);
      }
      public Grid getSurface (){return null;}
      public Space getVolume () {return null;}
      public Component getComponent (){ return parent;}
      public Image getBackgroundImage (){return null;}
  }
}
