/*
 * Shows a VisAD Java3D display of a time stack of latitude/longitude images, built off the event
 * thread. The constructor starts a thread that runs build3DDisplay, then queues work on the Swing
 * thread that puts the display component into container and re-attaches container to parent.
 * display() takes the context's JPanel as parent, swaps its contents for container, and draws
 * "Loading..." until LOADING_COMPLETE is set. release tears down the display for ids 1 and 2 and
 * detaches container for id 0.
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

import util.Log;

import views.GraphicsContext;
import views.InteractionModel;
import views.View;
import views.ViewResourceDatabase;

import visad.ConstantMap;
import visad.DataReference;
import visad.DataReferenceImpl;
import visad.DateTime;
import visad.Display;
import visad.FieldImpl;
import visad.FlatField;
import visad.FunctionType;
import visad.GraphicsModeControl;
import visad.Linear1DSet;
import visad.Real;
import visad.RealTuple;
import visad.RealTupleType;
import visad.RealType;
import visad.ScalarMap;
import visad.ScalarType;
import visad.java3d.DisplayImplJ3D;

/** This class is for testing visad java3D viewers built from misc
    visad creation routines */
public class AtmosphereViewer 
       implements View , Runnable
{

     /**
      * This stays null until build3DDisplay succeeds and is set back to null if building fails,
      * and run and release check for that.
      */
     private DisplayImplJ3D dpys = null;
     private JPanel parent       = null;
     /**
      * The container exists from the start, so setParent can attach it before the 3D component has
      * been added.
      */
     private JPanel container   = new JPanel();
     
     private Thread loading     = null;
     /**
      * The flag is written on the Swing thread and read in display, and volatile makes that write
      * visible.
      */
     private volatile boolean LOADING_COMPLETE = false;
     private String name = "3dPanel";
   
   public AtmosphereViewer()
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
      // The thread starts inside the constructor, so building may still be under way when the
      // object is first displayed.
      loading.start();     
   }

   public void run()
   {
      build3DDisplay();
      
      // The Swing component tree is only changed from the event thread.
      SwingUtilities.invokeLater( new Runnable(){ public void run(){
      // If building failed, the container stays empty, but the flag below is still set, so the
      // loading message goes away all the same.
      if( dpys != null ){ 
         JPanel sciViewComp = (JPanel)dpys.getComponent();
         
         container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS ));
         container.add( sciViewComp); 
      }
      
      // If display already attached a parent, it is re-done so the parent lays out the newly added
      // component.
      if( parent != null )
         setParent( parent );
         
      LOADING_COMPLETE = true;              
      }});
   }

   public void setResourceDatabase(ViewResourceDatabase rsc){}
   
   public void initialize(String[] inits){}
   
   public void display(Graphics g, GraphicsContext context) 
   {  
        // A JPanel is adopted the first time and again whenever the context brings a different
        // one. If the context gives the same panel or a non-JPanel component, nothing is
        // re-attached.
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
            // The message is drawn with the caller's Graphics on every paint until loading
            // completes.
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
      // Ids 1 and 2 destroy the Java3D display. A failure there is printed and logged but not
      // rethrown.
      if( id == 1 || 
           id == 2 ){
            // really destroy
            try{
                if( dpys != null ){dpys.destroy();}
            }catch(Exception e){
                e.printStackTrace(); 
                Log.err(" FAILED TO destroy the DisplayJ3Impl... ");
            }
      }else if( id == 0 ){
           // remove from the panel.
            if( dpys != null && parent != null ){
               parent.remove( container );
            }
      }      
   }

   public void setName( String name ){ this.name = name; }
   /**
    * Only the container is resized; the parent's size is what getSize reports.
    */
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
   
   
    private void build3DDisplay() 
    {
        try {
        dpys = new DisplayImplJ3D("display", 1);

        RealType time_type = RealType.Time;
        RealType[] tuple_type_array = {RealType.Latitude, RealType.Longitude};
        RealTupleType tuple_type = new RealTupleType(tuple_type_array);
        RealTupleType time_tuple_type = new RealTupleType(new RealType[] {time_type});
      RealType vis_radiance = null;
      RealType ir_radiance = null;
        // An already registered type with this name is reused, and one is created only when the
        // lookup finds none.
        vis_radiance = (RealType) ScalarType.getScalarTypeByName("vis_radiance");
        if (vis_radiance == null) {
            vis_radiance = new RealType("vis_radiance", null, null);
        }
        ir_radiance = (RealType) ScalarType.getScalarTypeByName("ir_radiance");
        if (ir_radiance == null) {
            ir_radiance = new RealType("ir_radiance", null, null);
        }
      RealType[] range = {vis_radiance, ir_radiance};
      RealTupleType range_type = new RealTupleType(range);
      // Each image maps (Latitude, Longitude) to a (vis_radiance, ir_radiance) pair.
      FunctionType earth_image_type = new FunctionType(tuple_type, range_type);
      RealType[] range_r = {ir_radiance, vis_radiance};
      RealTupleType rangeto_type = new RealTupleType(range_r);
      FunctionType earth_to_image_type = new FunctionType(tuple_type, rangeto_type);
      // The stack maps a time value to a whole image.
      FunctionType stack_type = new FunctionType(time_tuple_type, earth_image_type);

        int size = 64;

        FlatField image = FlatField.makeField(earth_image_type, size, false);
        FlatField.makeField(earth_to_image_type, size, false);

      int tsize = 4;
      DateTime start = new DateTime(1999, 4*30+2, 57060);
      // The time set has tsize samples one hour apart, so its values are start, start+3600,
      // start+7200 and start+10800 seconds (3600*(4-1) = 10800).
      Linear1DSet time_set = new Linear1DSet(
        time_tuple_type, start.getValue(),
        start.getValue()+3600.0*(tsize-1.0), tsize);
      FieldImpl stack = new FieldImpl(stack_type, time_set);

      for (int i=0; i<tsize; i++) {
          // The image is stored before the add, so sample i is the image after i additions: raised
          // by 16*i in vis and 8*i in ir, since size/4 = 16 and size/8 = 8.
          stack.setSample(i, image);
          Real vis = new Real(vis_radiance, size/4.0f);
          Real ir = new Real(ir_radiance, size/8.0f);
          Real[] vals = {vis, ir};
          RealTuple temp = new RealTuple(vals);
          image = (FlatField) image.add(temp);
        }

        // create maps
        dpys.addMap(new ScalarMap(RealType.Latitude, Display.YAxis));
        dpys.addMap(new ScalarMap(RealType.Longitude, Display.XAxis));
        dpys.addMap(new ScalarMap(vis_radiance, Display.Red));
        dpys.addMap(new ScalarMap(ir_radiance, Display.Green));
        dpys.addMap(new ConstantMap(0.5, Display.Blue));
        dpys.addMap(new ScalarMap(RealType.Time, Display.ZAxis));

        GraphicsModeControl dispGMC = dpys.getGraphicsModeControl();
        // Enabling scales shows labelled axes on the display.
        dispGMC.setScaleEnable(true);

        DataReference ref = new DataReferenceImpl("ref_big_tuple");
      ref.setData(stack);
        dpys.addReference(ref, null);
            
        } catch (Exception e) {
            e.printStackTrace();        
            try{
                if( dpys != null ){ dpys.destroy(); }
            }catch(Exception ex){
                ex.printStackTrace();
            }
            dpys = null;
        }
    }
    
    public String toString(){ return ": time stack and time axis label"; }

}
