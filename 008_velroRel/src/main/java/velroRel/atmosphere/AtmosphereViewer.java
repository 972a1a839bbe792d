/*
 * Builds a VisAD Java3D display of a four-step time sequence of synthetic two-channel radiance
 * images and hosts it inside a Swing panel. The constructor starts a thread whose run builds the
 * display, places its component in container, then, under the viewer's lock, attaches container to
 * any parent already recorded and sets LOADING_COMPLETE. display takes the JPanel from each
 * GraphicsContext as parent and draws "Loading..." until that flag is set. release either destroys
 * the display or only detaches container, depending on its type argument.
 */
package velroRel.atmosphere;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.io.File;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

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
import visad.Set;
import visad.java3d.DisplayImplJ3D;

/**
 * AtmosphereViewer builds a 3D display of a time sequence of
 * radiance images, loaded in a background thread.
 */

public class AtmosphereViewer implements View, Runnable
{
   private DisplayImplJ3D dpys = null;
   /**
    * Volatile and changed inside the synchronized setParent, since both display and the loading
    * thread reach it.
    */
   private volatile JPanel parent = null;
   private JPanel container = new JPanel();
   private Thread loading = null;
   /**
    * Written once by the loading thread after container is filled; display reads it to decide
    * whether to draw the placeholder text.
    */
   private volatile boolean LOADING_COMPLETE = false;
   private String name = "3dPanel";
   
   /**
    * Loading begins at construction, so the 3D display is built even if this view is never shown.
    */
   public AtmosphereViewer()
   {
      load();
   }

   private void load()
   {
      loading = new Thread(this);
      loading.start();
   }


   public void run()
   {
      build3DDisplay();

      // dpys stays null if the display constructor threw, in which case container stays empty but
      // loading still completes.
      if(dpys != null)
      {
         JPanel component = (JPanel)dpys.getComponent();
         container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
         container.add(component);
      }

      // Holding the lock means a parent given by display either is re-attached here or is attached
      // later by display itself, in both cases with the filled container.
      synchronized(this)
      {
         if(parent != null)
         {
            setParent(parent);
         }
         LOADING_COMPLETE = true;     
      }
   }


   public void setResourceDatabase(ViewResourceDatabase _loader){}
   public void initialize(String[] _args){}
   public void display(Graphics _g, GraphicsContext _context)
   {
      // The first branch takes the panel when none is held, the second swaps to a different panel;
      // a null or non-JPanel component leaves parent unchanged.
      if(parent == null && _context.getComponent() != null &&
         (_context.getComponent() instanceof JPanel) )
      {
         setParent((JPanel)_context.getComponent());
      }
      else if( parent != _context.getComponent() &&
         (_context.getComponent() instanceof JPanel) )
      {
          setParent((JPanel)_context.getComponent()); 
      }
      
      // After loading nothing is drawn here; the display appears through the component placed in
      // container.
      if(LOADING_COMPLETE == false)
      {  // default view 
         _g.setColor(Color.blue);
         _g.drawString("Loading...", 20, 90);
         return;  // do nothing
      }
        
   }

   /**
    * Empties the parent panel and makes container its only child, laid out along the x axis; a
    * null argument clears parent and returns.
    */
   private synchronized void setParent(JPanel _parent)
   {
      if(parent != _parent)
         parent = _parent;
      if(parent == null)
         return;
         
      parent.removeAll();
      parent.setLayout(new BoxLayout(parent, BoxLayout.X_AXIS));
      parent.add(container);
      parent.validate();
      parent.layout();
      parent.repaint();
   }

   public void setLocation(Point _point){}
   public void release(int _type)
   {
      // Types 1 and 2 destroy the display, printing and logging any failure; type 0 only removes
      // container from the parent and keeps the display; other types do nothing.
      if(_type == 1 || _type == 2)
      {  
         try{
            if(dpys != null) {
               dpys.destroy();
            }
         }
         catch(Exception _e) { 
            _e.printStackTrace();
            Log.err(" FAILED TO destroy the DisplayJ3Impl... "); 
         }
      }
      else if(_type == 0)
      {
         if(dpys != null && parent != null) {
            parent.remove(container);
         }
      
      }
   }

   public void setName(String _name) { name = _name; }
   public void setSize(Dimension _size)
   { 
      container.setSize(_size); 
   }
   public void setProperty(String _key, Object _value){}
   public Object getProperty(String _key){ return null; }
   public Dimension getSize()
   {
      // Falls back to 0x0 until a parent panel is known.
      if(parent != null)
         return parent.getSize();
      else
         return new Dimension(0,0);
   }

   public InteractionModel getInteractionModel(int _index){ return null; }
   public void save(File _name){}
   public void load(File _loadfile){}
   public String getName(){ return name; }

   private void build3DDisplay() 
   {
      try {

         dpys = new DisplayImplJ3D("display", 1);
         RealType[] time = {RealType.Time};
         RealType[] types = {RealType.Latitude, RealType.Longitude};
         RealTupleType earth_location = new RealTupleType(types);
         RealType vis_radiance = null;
         RealType ir_radiance = null;
         // VisAD type names are global, so an existing vis_radiance or ir_radiance type is reused
         // rather than defined again under the same name.
         ScalarType vis_temp = ScalarType.getScalarTypeByName("vis_radiance");
         if(vis_temp == null) {
            vis_radiance = new RealType("vis_radiance", null, null);
         } else {
            vis_radiance = (RealType) vis_temp;
         }
         ScalarType ir_temp = ScalarType.getScalarTypeByName("ir_radiance");
         if(ir_temp == null) {
            ir_radiance = new RealType("ir_radiance", null, null);
         } else {
            ir_radiance = (RealType) ir_temp;
         }
         RealType[] types2 = {vis_radiance, ir_radiance};
         RealTupleType radiance = new RealTupleType(types2);
         // Each image maps (latitude, longitude) to (vis, ir); time_images then maps a time to
         // such an image.
         FunctionType image_tuple = new FunctionType(earth_location, radiance);
         RealType[] types4 = {ir_radiance, vis_radiance};
         RealTupleType ecnaidar = new RealTupleType(types4);
         FunctionType image_bumble = new FunctionType(earth_location, ecnaidar); 
         RealTupleType time_type = new RealTupleType(time);
         FunctionType time_images = new FunctionType(time_type, image_tuple);
         // Passed to FlatField.makeField as the size of the base image, and also used for the
         // per-step offsets below.
         int size = 64;  // a small grid size
         FlatField imaget1 = FlatField.makeField(image_tuple, size, false);
         FlatField.makeField(image_bumble, size, false);
         int ntimes1 = 4;
         double start = (new DateTime(1999, 122, 57060.0)).getValue();
         // Four time samples spaced 3600 seconds apart: start, start+3600, start+7200 and
         // start+10800, the last being start + 3600*(4-1).
         Set time_set = new Linear1DSet(time_type, start, start + 3600.0 * (ntimes1-1), ntimes1);
         FieldImpl image_sequence = new FieldImpl(time_images, time_set);
         FlatField temp = imaget1;
         // each time step adds a constant offset to the previous image
         Real[] reals30 = { 
            new Real(vis_radiance, (float) size/4.0f),
            new Real(ir_radiance, (float) size/8.0f) };
         RealTuple val = new RealTuple(reals30);
         // Sample i is the base image plus i times (16, 8), since 64/4 = 16 and 64/8 = 8; sample
         // 3, for example, is offset by (48, 24).
         for (int i=0; i<ntimes1; i++)
         {
            image_sequence.setSample(i, temp);
            temp = (FlatField) temp.add(val);
         }
         // Latitude and longitude fix the image plane, the two radiances drive red and green with
         // blue held at 0.5, and time on the Z axis stacks the four images.
         dpys.addMap(new ScalarMap(RealType.Latitude, Display.YAxis));
         dpys.addMap(new ScalarMap(RealType.Longitude, Display.XAxis));
         dpys.addMap(new ScalarMap(vis_radiance, Display.Red));
         dpys.addMap(new ScalarMap(ir_radiance, Display.Green));
         dpys.addMap(new ConstantMap(0.5, Display.Blue));
         dpys.addMap(new ScalarMap(RealType.Time, Display.ZAxis));
         GraphicsModeControl mode = dpys.getGraphicsModeControl();
         // Turns on the axis scales.
         mode.setScaleEnable(true);
         DataReference ref_image_sequence =
         new DataReferenceImpl("ref_big_tuple");
         ref_image_sequence.setData(image_sequence);
         dpys.addReference(ref_image_sequence, null);
      }
      catch(Exception _e) { _e.printStackTrace(); }
       
   }
   public String toString()
   {
      // Fixed text; name is not used.
      return ": time stack and time axis label";
   }
}
