/*
 * Draws an image, loaded through ApplicationContext by file and resource name, inside a green 3D
 * frame. The size is cached the first time display sees positive dimensions. Until then, getSize
 * asks the image itself, using the last component seen in display, and returns 0 by 0 when no
 * image is loaded. If an image's size is not yet known during display, it is handed to
 * ApplicationContext.trackImage.
 */
package workbench;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import util.ApplicationContext;

import views.GraphicsContext;
import views.ViewAdapter;

public class ImageView extends ViewAdapter{

   private Image image = null;
   private Dimension imageSize = null;
   private Component parentComponent = null;
   public ImageView (){
      // load test Image
      loadImage("imagedb","test.jpg");
   }
   public ImageView (String resourceName, String fileName){
      loadImage(resourceName,fileName);
   }
   public void loadImage (String resourceName, String fileName) {

     // If the lookup returns null, the image loaded before is kept and only an error is logged.
     Image image = ApplicationContext.getImage(fileName,resourceName);
     if(image != null){
         setImage(image);
     }else{
        util.Log.err(" No Image was found for the file : "+fileName+" of resource: "+resourceName);
     }
   }
   public void setImage (Image image){
      this.image = image;
   }
   public Dimension getSize (){
      // imageSize is set only in display, so before the first paint the result comes from the
      // image, which may report -1 while it is still loading.
      if(imageSize != null ) return imageSize;
      if(image == null) return new Dimension (0,0);
      return new Dimension (image.getWidth(parentComponent),image.getHeight(parentComponent));
   }
   public void display (Graphics g, GraphicsContext cg){
      // Keeps the component being painted so that getSize can query the image against it.
      if(parentComponent == null || parentComponent != cg.getComponent() ){
        parentComponent = cg.getComponent();
      }
      g.setColor(Color.green);
      int width = image != null ? image.getWidth(cg.getComponent()) : 0;
      int height= image != null ? image.getHeight(cg.getComponent()) : 0;
      // let the component track the image
      // if the image width cannot be determined yet
      if(width <=0 || height <= 0 ){
        if(image != null){
            ApplicationContext.trackImage(cg.getComponent(),image);
        }
      }
      // The size is cached only once, so a later setImage with other dimensions does not change
      // what getSize returns.
      if(imageSize == null && width > 0 && height > 0){
         imageSize = new Dimension (width,height);
      }
      // The frame uses the width and height read above, which are 0 by 0 when no image is loaded.
      g.draw3DRect(0,0,width,height, true);
      if(image != null){
         g.drawImage(image,0,0,cg.getComponent());
      }else{
         util.Log.warning(" attempting to draw the ImageView with no Image object loaded.");
      }
   }
}
