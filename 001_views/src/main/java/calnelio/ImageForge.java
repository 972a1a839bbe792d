/*
 * Crops images: clip wraps the image's producer in a CropImageFilter and has the stored component
 * build the cropped image, so the component must be non-null.
 */
package calnelio;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.awt.image.ImageProducer;

public class ImageForge {

  private Component component = null;

  public ImageForge(Component c) {
    component = c;
  }

  /**
   * Clip an image.
   *
   */
  public Image clip(Image img, int clipX0, int clipY0, int clipW, int clipH) {
    CropImageFilter imgFilter = new CropImageFilter(clipX0, clipY0, clipW, clipH);
    ImageProducer imgProducer = new FilteredImageSource(img.getSource(), imgFilter );
    return component.createImage(imgProducer);
  }

}
