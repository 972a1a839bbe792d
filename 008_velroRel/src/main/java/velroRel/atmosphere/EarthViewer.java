/*
 * Hosts a SatDisplay, built from a map outline file and an image source, inside a Swing panel. The
 * constructor starts a thread whose run builds the SatDisplay, then queues a task on the Swing
 * event thread that places its component in container, attaches container to any parent already
 * recorded and sets LOADING_COMPLETE. Until then display draws "Loading..."; display also takes
 * the JPanel from each GraphicsContext as parent.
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

/**
 * EarthViewer shows a satellite image display with a map overlay,
 * loaded in a background thread.
 */

public class EarthViewer implements View, Runnable
{
   private DisplayImplJ3D dpys = null;
   private JPanel parent = null;
   private JPanel container = new JPanel();
   private Thread loading = null;
   private volatile boolean LOADING_COMPLETE = false;
   private String name = "3dPanel";
   
   public EarthViewer()
   {
      load();
   }

   private void load()
   {
      loading = new Thread(this);
      loading.start();
   }


   /**
    * The SatDisplay is built on the loading thread; only the Swing changes are deferred to the
    * event thread.
    */
   public void run()
   {
      // map and image sources
      String mapFile = "maps/OUTLSUPW";
      // Relative paths, handed to SatDisplay as given.
      String imageSource = "maps/AREA2001";
      System.out.println(" the map file is : "+ mapFile);
      boolean use3D = true;
      boolean remap = false;
      // Final so the anonymous task below can use it.
      final SatDisplay satDisplay = new SatDisplay(mapFile, imageSource, use3D, remap);
      SwingUtilities.invokeLater(new Runnable()
      {
         public void run()
         {
            container.setLayout(new BoxLayout(container, BoxLayout.X_AXIS));
            container.add(satDisplay.getDisplay().getComponent());
            // A parent recorded by display while loading is attached now that container holds the
            // component.
            if(parent != null)
            {
               setParent(parent);
            }
            LOADING_COMPLETE = true;
         }
      });
   }


   public void setResourceDatabase(ViewResourceDatabase _loader){}
   public void initialize(String[] _args){}
   public void display(Graphics _g, GraphicsContext _context)
   {
      // A panel is taken when none is held or when the context offers a different JPanel; a null
      // or non-JPanel component keeps the current parent.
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
      
      if(LOADING_COMPLETE == false)
      {  // default view 
         _g.setColor(Color.blue);
         _g.drawString("Loading...", 20, 90);
         return;  // do nothing
      }
        
   }

   /**
    * Clears the parent panel and makes container its only child; a null argument clears parent and
    * returns.
    */
   private void setParent(JPanel _parent)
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
      // Only type 0 is handled, detaching container from the parent; other types do nothing, and
      // the SatDisplay is not destroyed here.
      if(_type == 0)
      {
         if(parent != null) {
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
      if(parent != null)
         return parent.getSize();
      else
         return new Dimension(0,0);
   }

   public InteractionModel getInteractionModel(int _index){ return null; }
   public void save(File _name){}
   public void load(File _loadfile){}
   public String getName(){ return name; }

   public String toString()
   {
      // Prefixes the view name, "3dPanel" unless setName changed it.
      return ": : "+name;
   }
}
