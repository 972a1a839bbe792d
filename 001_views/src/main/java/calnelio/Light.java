package calnelio;

import java.awt.Component;
import java.awt.Image;

/**
 * Gamma filter for adapting brightness acoording to a value
 * > 1 darkens the image, < 1 brightens it
 */

public class Light extends InstantFilter
{
private double power = 0.9;
  public Light(double power) {
     this.power = power;
  }
  public Light() {
  }
  public Image filter(Image image, Component component)
  {
    setImage(image);
    setImageObserver(component);
    setImageDimensions(image.getWidth(component),
                       image.getHeight(component));
    image2Short();
    powImage(power);
    return getFilteredImage();
  }

  /** Adjust brightness
   *  This is the power function.
   */

  private void darken()
  {
    powImage(1.5);
  }

  /** Adjust brightness.
   *Opposite to darken()
   */

  private void lighten()
  {
    powImage(0.9);
  }

  /** Compute power function pixel by pixel.
   */

  public void powImage(double exponent) {
    for (int i=0; i < width; i++) {
      for (int j=0; j < height; j++) {
        r[i][j] = (short)(255 * Math.pow(((double) r[i][j]/255),exponent));
        g[i][j] = (short)(255 * Math.pow(((double) g[i][j]/255),exponent));
        b[i][j] = (short)(255 * Math.pow(((double) b[i][j]/255),exponent));
      }
    }
    short2Image();
  }

}
