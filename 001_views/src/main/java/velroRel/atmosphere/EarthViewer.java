/*
 * Embeds a SatDisplay, built from a map file and an image path, as a Java3D panel inside whatever
 * JPanel it is drawn into. The constructor starts a loader thread that builds the SatDisplay, then
 * queues work on the Swing thread to add its component to container and re-attach container to
 * parent. display() takes the context's JPanel as parent, swaps its contents for container, and
 * draws "Loading..." until LOADING_COMPLETE is set. release handles only id 0, by detaching the
 * container.
 */
package velroRel.atmosphere;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import velroRel.support.SatDisplay;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

import visad.java3d.DisplayImplJ3D;

/** This class is for testing visad java3D viewers built from misc
    visad creation routines */
public class EarthViewer 
       implements View , Runnable
{

     private DisplayImplJ3D dpys = null;
     private JPanel parent       = null;
     private JPanel container   = new JPanel();
     
     private Thread loading     = null;
     private volatile boolean LOADING_COMPLETE = false;
     private String name = "3dPanel";
   
   public EarthViewer()
   {
       load();
   }
   
   /** 
       Run the load as a thread so as not to hold up the main gui thread.
       The display( ) method places a loading message in the
       graph area while loading. 
    */
   private void load()
   {
      loading = new Thread( this );
      // The thread starts inside the constructor, so loading may still be under way when the view
      // is first drawn.
      loading.start();
      
   }

   public void run()
   {
      // Both paths are relative, so they are resolved against the process's working directory.
      String mapfile = "maps/OUTLSUPW";
      String image_path = "maps/AREA2001";

      System.out.println(" the map file is : " + mapfile);
      
      // The display is built on the loader thread, and it must be final so the Swing task below
      // can reach it.
      final SatDisplay sat = new SatDisplay(mapfile, image_path, true, false);
     
      // The component is added on the event thread because Swing trees are only changed there.
      SwingUtilities.invokeLater( new Runnable() {
         public void run()
         {
            container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS ));
            container.add( sat.getDisplay().getComponent() );
            
            // A parent already set by display is re-done so it lays out the newly added component.
            if( parent != null )
               setParent( parent );
               
            // Set on the Swing thread; display reads it through the volatile field to stop drawing
            // the message.
            LOADING_COMPLETE = true;
         }
      });
   }

   public void setResourceDatabase(ViewResourceDatabase rsc){}
   
   public void initialize(String[] inits){}
   
   public void display(Graphics g, GraphicsContext context) 
   {  
        // A JPanel is adopted the first time and again whenever the context supplies a different
        // one; a null or non-JPanel component changes nothing.
        if( parent == null && 
            context.getComponent() != null && 
            context.getComponent() instanceof JPanel ) {
            setParent( (JPanel)context.getComponent() );
        }else if( parent != context.getComponent() && 
                   context.getComponent() instanceof JPanel ){
            setParent((JPanel)context.getComponent());
        }

        // put up a loading message while it loads...
        if( !LOADING_COMPLETE ){
            // The loading message is drawn at pixel (20,90) on every paint until the flag is set.
            g.setColor(Color.blue);
            g.drawString("Loading...", 20, 90);
        }
   }
   
   private void setParent( JPanel pnl )
   {
       if( parent != pnl ){ parent = pnl; }
       if( parent == null ){
           return;
       }
       
       // re-do the panel. this method called when invoke display method.
       parent.removeAll();
       parent.setLayout( new BoxLayout( parent, BoxLayout.X_AXIS) );
       parent.add( container );
       parent.validate();
       parent.layout();
       parent.repaint();
       
   }
   
   public void setLocation(Point p){}
   
   public void release(int id)
   {
      // Only id 0 does anything; any other id leaves both the panel and the display as they are.
      if( id == 0 ){
            // remove from the panel.
            if( parent != null ){
               parent.remove( container );
            }
      }      
   }

   public void setName( String name ){ this.name = name; }
   public void setSize(Dimension dim){ container.setSize( dim ); }
   
   public void setProperty(String name, Object in){}
   public Object getProperty(String name){ return null; }
   
   public Dimension getSize(){ 
      if( parent != null ) return parent.getSize();
      else return new Dimension( 0, 0 ); 
   }
   
   public InteractionModel getInteractionModel(int id){ return null; }
   public void save(File file){}
   public void load(File file){}  
   public String getName(){ return this.name; }

    public String toString(){ return ": : "+name; }

}
