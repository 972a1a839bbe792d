package calnelio;

import java.awt.Component;
import java.awt.Image;

/**
 * Laplace filter provides edge enhancement.
 */

public class Laplace extends InstantFilter {

  /** Filters the image.
   *  Overrides the method from InstantFilter.
   *  Converts the image, then runs the Laplace filter and then converts the image back again.
   *@param image The image to be filtered.
   *@param component the image observer
   *@return filtered image
   */

  public Image filter(Image image, Component component) {
    setImage(image);
    setImageObserver(component);
    setImageDimensions(image.getWidth(component),
      image.getHeight(component));
    image2Short();
    laplace();
    return getFilteredImage();
  }

  /** performs Laplace filtering
   */

  private void laplace()
  {
    convolve(new float[][]
      {{-1f, -1f, -1f},
       {-1f,  8f, -1f},
       {-1f, -1f, -1f}});
  }
}
