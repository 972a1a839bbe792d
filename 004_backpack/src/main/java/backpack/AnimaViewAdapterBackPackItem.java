/*
 * Adapts an AnimaView into a backpack item and persists that view with Java serialization. A
 * constructor or setView installs the wrapped view. save writes a timestamp followed by the view
 * to a file named after the item. setResourceDatabase reads the same two-object record back from
 * the database under packItems/ and, when one is found, replaces the current view. setProperty can
 * also replace the view, by building an image-backed view from an Image value.
 */
package backpack;

import anima.AnimaView;
import anima.ImageAnimaView;

import zalveria.Grid;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;

import util.ObjectConvert;

import views.ComponentGraphics2DContext;
import views.GraphicsContext;
import views.ViewResourceDatabase;

/**

 Back pack item that wraps an AnimaView.
  the current implementation uses
  serialization to save and restore
  the objects.


 */

 public class  AnimaViewAdapterBackPackItem   extends BackPackItemView
 implements   Serializable   
{

   /**
    * The wrapped view, serialized along with this item; save writes it as the second object of the
    * record.
    */
   private AnimaView view = null ;
   private transient ComponentGraphics2DContext context = null ;
   /**
    * Shared by every instance: each constructor call takes the next value to build a default name,
    * so the first item is named 0AView and the second 1AView.
    */
   private static int  adapterview_increment = 0 ;

   public AnimaViewAdapterBackPackItem  (AnimaView anidraw, Grid grid, Component component ) 
   {
      super()  ;
      setView(anidraw)  ;

      // Runs after setView, so this counter-based name replaces the view's own name that setView
      // just applied.
      String s = new StringBuffer().append(adapterview_increment++).append("AView").toString()    ;
      setName(s)   ;
   }

   public AnimaViewAdapterBackPackItem()
   {
      super() ;
      String s = new StringBuffer().append(adapterview_increment++).append("AView").toString()    ;
      setName(s) ;
   }

   public void setView(AnimaView aniobject)   
   {
      // aniobject must not be null, since its name is read at once. The item's name then follows
      // the view's name, which also changes the file name used by save and loadFromDatabase.
      this.view = aniobject ;
      setName(view.getName()) ;
   }

   public AnimaView getView()
   {
     return view ;
   }

   public Object getContentObject()
   {
     return  view ;
   }

   public void setContentObject( Object anidrawobj)
   {
   }

   public void display(Graphics g, GraphicsContext context)
   {
   }

   private void updateContext(GraphicsContext context)
   {
     super.setParentComponent(context.getComponent())   ;
     this.context = new ComponentGraphics2DContext(context.getSurface(),
                                              context.getComponent()) ;
   }

   public void setResourceDatabase(ViewResourceDatabase vrd)   
   {
     super.setResourceDatabase(vrd)      ;
     // The database must be stored first, because loadFromDatabase reads it back through
     // getResourceDatabase. A null result leaves the current view in place.
     AnimaView stored = loadFromDatabase() ;
     if (stored != null) setView(stored) ;
   }


/******************************************************************************
 *
 *  loadFromDatabase()
 *  Purpose  : retrieves the serialized view item from the database
 *  arguments: none
 *  returns  : the view if loaded successfully
 *  effects  : tries to get the serialized view item from the data base.
 *
 *******************************************************************************/
   public AnimaView loadFromDatabase()
   {
     ViewResourceDatabase vrd = getResourceDatabase();
     if ( vrd != null )
     {
       try
       {
         // The key is built from the current name. For example, an item named 0AView reads
         // packItems/0AView_.nat, the same name that save writes.
         try (InputStream inputstream = vrd.getInputStream("packItems/" + getName() +"_.nat" )     ;
              ObjectInputStream  objectinputstream  = new ObjectInputStream   (inputstream)   )
         {

         // The leading timestamp is read only to move the stream on to the view, matching the
         // order in which save writes them.
         Date date = (Date) objectinputstream.readObject()   ;
         AnimaView backgroundTexture = (AnimaView) objectinputstream.readObject();

         if (backgroundTexture == null) return null ;
                                   return backgroundTexture ;
         }
       }
       catch (Exception ex)
       {
                   ex.printStackTrace()     ;
                   util.Log.err("Failed to load the AnimaView object. ")                   ;
                   util.Log.err("could not get packItems... ") ;
       }

     }
     return null ;
   }


   public void save(File     file)
   {
     Date date = new Date() ;
     // The file argument is treated as a directory, and the record goes into it as the item's name
     // plus _.nat.
     File  fileobject = new  File(file, getName() +"_.nat" )  ;
     try (FileOutputStream   fileoutputstream = new FileOutputStream  (fileobject) ;
          ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream)   )
     {
       objectoutputstream.writeObject(new Date()) ;
       // Writing fails with an IOException, handled below, if the view or anything it holds is not
       // serializable.
       objectoutputstream.writeObject(getView())   ;
       objectoutputstream.flush()   ;
     }
     catch (IOException ioexcpt)
       {
         util.Log.err(" FAILED TO SAVE THE OBJECT : " + fileobject.getAbsoluteFile().toString()) ;
         ioexcpt.printStackTrace()  ;
       }
   }

   public double getWidth()   {
     return 20.3 ;
   }


   public String toString()  {
     return getName() ;
   }

   public void setProperty(String key, Object value) {

       // The key is ignored and only Image values act. The image is converted to a BufferedImage
       // and wrapped in a view sized to its pixel width and height, which also renames the item
       // after that view; other values change nothing.
       if ( value instanceof Image )
       {
         BufferedImage bimage = ObjectConvert.toBufferedImage( (Image)value) ;
         int    width =  bimage.getWidth() ;
         int    height =  bimage.getHeight() ;
         setView(new ImageAnimaView(bimage, width, height)) ;
       }


  }

  public void _setName_(String name)  {
    setName(name) ;
  }

  public String _getName_() {
    return getName() ;
  }

}
