/*
 * Turns a fixed width-by-height pixel array of bytes or ints into a java.awt ImageProducer, so AWT
 * can build an Image from it. It serves a single consumer. addConsumer and startProduction store
 * that consumer and push the whole frame at once through produce. produce sends the dimensions, an
 * empty property table, the default RGB color model and single-pass hints. It then sends every
 * pixel in one setPixels call and ends with SINGLEFRAMEDONE. Any exception during production is
 * reported to the consumer as IMAGEERROR.
 */
package navigation.pano;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.util.Hashtable;

/**
 * Used to draw parts of a panoramic frame onto the applet draw buffer.
 * 
 */

public class VSpinImageProducer implements ImageProducer {
   private ImageConsumer image_consumer;
   private int width;
   private int height;
   /**
    * Holds either array type; produce picks the matching setPixels overload with instanceof.
    */
   private Object pixels;
   private Hashtable properties = new Hashtable();

   public VSpinImageProducer(int width,int height,byte[] pixels) {
      this.width = width; this.height = height;
      this.pixels = pixels;
   }

   public VSpinImageProducer(int width,int height,int[] pixels) {
      this.width = width; this.height = height;
      this.pixels = pixels;
   }

   public void addConsumer(ImageConsumer ic) {
      // A new consumer replaces the previous one, which then gets no further data.
      image_consumer = ic;
      try {
         produce();
      } catch(Exception e) {
         if (image_consumer != null)
             image_consumer.imageComplete(ImageConsumer.IMAGEERROR);
      }
   }

   public boolean isConsumer(ImageConsumer ic) {
      return ic == image_consumer;
   }

   public void removeConsumer(ImageConsumer ic) {
      // Only the stored consumer is cleared; any other argument has no effect.
      if (ic == image_consumer) image_consumer = null;
   }

   public void requestTopDownLeftRightResend(ImageConsumer ic) {
      ;
   }
   
   public void startProduction(ImageConsumer ic) {
      addConsumer(ic); 
   }

   public void produce() {
      if (image_consumer != null) {
         image_consumer.setDimensions(width,height);
         image_consumer.setProperties(properties);
         image_consumer.setColorModel(ColorModel.getRGBdefault());
         image_consumer.setHints(ImageConsumer.TOPDOWNLEFTRIGHT |
                ImageConsumer.COMPLETESCANLINES |
                ImageConsumer.SINGLEPASS);
                 
         if (pixels instanceof byte[]) {
            // Scansize equals width, so row r begins at index r * width and the array needs at
            // least width * height entries.
            image_consumer.setPixels(0,0,width,height,ColorModel.getRGBdefault(),
                           (byte[])pixels,0,width);
         } else {
            image_consumer.setPixels(0,0,width,height,ColorModel.getRGBdefault(),
                           (int[])pixels,0,width);
         }
         image_consumer.imageComplete(ImageConsumer.SINGLEFRAMEDONE);
      }
   }

}
