package calnelio;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;

/**
 * Base class for filters performed in real time.
 * The image data are decomposed into arrays of primary color values (RGB). From these arrays the image is reconstructed again after filter() was called.
 */

public class InstantFilter implements IMapImageFilter
{
  private Image image            = null;
  private Image filtered_image   = null;
  private Component component    = null;
  private ColorModel cm          = ColorModel.getRGBdefault();
  protected short[][] r;
  protected short[][] g;
  protected short[][] b;
  protected int width            = 128;
  protected int height           = 128;
  private int filtered_width     = 128;
  private int filtered_height    = 128;
  private boolean clipped        = false;
  private static int min         = 10000;
  private static int max         = -10000;

  /** Creates a filter object.
  *@param image The image to be filtered.
  */

  public InstantFilter(Image image)
  {

    this.image = image;
  }

  public InstantFilter() {
  }

  /**
  *Sets the image to be filtered.
  *@param image the image to filter.
  */

  public void setImage(Image image)
  {
    this.image = image;
  }

  /**
  *Returns the result image after image2Short() and short2image().
  *@return filtered Image
  */

  public Image getFilteredImage() {
    return filtered_image;
  }

  /**
  *Sets the component on which the image is to be drawn.
  *@param component image observer
  */

  public void setImageObserver(Component component)
  {
    this.component = component;
  }

  /**
  *Gets the component on which the image is to be drawn.
  *@return component
  */

   public Component getComponent() {
     return component;
   }

  /**Sets the dimensions of the filtered image. This method should be used,
   * if the filtered image needs different dimensions to the original image.
   *The dimensions should be set before image2Short() is called in filter(Image).
   *@param width width of the filtered image
   *@param height height of the filtered image
   */

  public void setImageDimensions(int width, int height)
  {
    this.width = width;
    this.height = height;
  }

  /** This method must be overridden in subclasses
   * and does the real work according to the filter type
   *@return the filtered image.
   */
  public Image filter(Image image, Component component)
  {
    return null;
  }

  /**
  * performs image convolution with a given kernel matrix.
  * Any odd-sized kernel can be used including non-square ones.
  *@param kernel odd sized convolution kernel
  */

  protected void convolve(float[][] kernel)
  {
    r = convolve(r, kernel);
    g = convolve(g, kernel);
    b = convolve(b, kernel);
    clip();
    short2Image();
  }


  /** Convolve with circular transform
  */

  private short[][] convolve(short[][] src, float[][] kernel)
  {
    double sum;
    int    kernel_width  = kernel.length;
    int    hkW  = kernel_width/2;
    int    kernel_height  = kernel[0].length;
    int    hkH  = kernel_height/2;

    // do the inner
    short[][] dest = convolveNoEdge(src, kernel);

    sum = 0.0;
    // do the upper and lower border
    for (int x=0; x < width; x++)
    {
      for (int y=0; y < hkH; y++)
      {
        sum = 0;
        for (int ix = -hkH; ix <= hkH; ix++)
        {
          for (int iy = -hkW; iy <= hkW; iy++)
          {
            sum +=  (double)(src[cx(x - iy)][cy(y - ix)] * kernel[iy+hkW][ix+hkH]);
          }
        }
        dest[x][y] = (short)sum;
      }
      for (int y = height-hkH; y < height; y++)
      {
        sum = 0.0;
        for (int ix = -hkH; ix <= hkH; ix++)
        {
          for (int iy = -hkW; iy <= hkW; iy++)
          {
            sum +=  (double)(src [cx(x - iy)][cy(y - ix)] * kernel[iy+hkW][ix+hkH]);
          }
        }
        dest[x][y] = (short)sum;
      }
    }

    // do the left and right border
    for (int x=0; x < hkW; x++)
    {
      for (int y=hkH; y < height-hkH; y++)
      {
        sum = 0.0;
        for (int ix = -hkH; ix <= hkH; ix++)
        {
          for (int iy = -hkW; iy <= hkW; iy++)
          {
            sum +=  (double)(src[cx(x - iy)][y - ix] * kernel[iy+hkW][ix+hkH]);
          }
        }
        dest[x][y] = (short)sum;
      }
    }
    for (int x= width-hkW; x < width; x++)
    {
      for (int y=hkH; y< height-hkH; y++)
      {
        sum = 0.0;
        for (int ix = -hkH; ix <= hkH; ix++)
        {
          for (int iy = -hkW; iy <= hkW; iy++)
          {
            sum +=  (double)(src[cx(x - iy)][y -ix] * kernel[iy+hkW][ix+hkH]);
          }
        }
        dest[x][y] = (short)sum;
      }
    }

    return dest;
  }

  /* transform x coord from right to left or vice versa */

  public int cx(int x) {
    if (x > (width-1)){
      return x-width;
    }
    if (x < 0) {
      return width+x;
    }
    return x;
  }

  /* transform y coord from upper to lower or vice versa */

  public int cy(int y) {
    if (y > (height-1)){
      return y-height;
    }
    if (y < 0) {
      return height+y;
    }
    return y;
  }

  /* computes the image apart from the border (where the kernel does not fit). */


  private short[][] convolveNoEdge(short[][] src, float[][] kernel)
  {
    int  hkW  = kernel.length/2;
    int  hkH  = kernel[0].length/2;

    short[][]  dest = new short[width][height];
    double     sum;
    sum = 0.0;
    for (int x=hkW; x < width-hkW; x++)
    {
      for (int y=hkH; y < height-hkH; y++)
      {
        sum = 0.0;
        for (int ix = -hkH; ix <= hkH; ix++)
        {
          for (int iy = -hkW; iy <= hkW; iy++)
          {
            sum +=  (double)(src[x - iy][y - ix] * kernel[iy+hkW][ix+hkH]);
          }
        }
        dest[x][y] = (short)sum;
      }
    }

    return dest;
  }


  /* correct color values be in [0,255] */

  private void clip() {
    for (int x= 0; x<width; x++ ) {
      for (int y=0; y<height; y++) {
        r[x][y] = clip(r[x][y]);
        g[x][y] = clip(g[x][y]);
        b[x][y] = clip(b[x][y]);
      }
    }
  }


  private short clip(short value) {
    if (value < min) {
      min = value;
    }
    if (value > max) {
      max = value;
    }
    if (value < 0) {
      clipped = true;
      if (value < min) {
        min = value;
      }
      return 0;
    }
    if (value > 255) {
      clipped = true;
      return 255;
    }
    return value;
  }

  /**
  *Converts color arrays in image again.
  */

  public void short2Image() {  // Output
      clipped = false;
      width  = r.length;
      height = r[0].length;
      Toolkit tk = Toolkit.getDefaultToolkit();
      int[] pixels  = new int[width*height];

      for (int x= 0; x < width; x++ )
      {
        for(int y=0; y < height; y++)
        {
          pixels[x+width*y] = (255<<24) | (r[x][y]<<16) |
                        (g[x][y]<<8) | b[x][y];
        }
      }

      setImageNoShort(tk.createImage(
      new MemoryImageSource(width, height, cm, pixels, 0, width)));
      Rectangle r = component.getBounds();
      component.repaint(0, 0, r.width, r.height);
      if (clipped) {
        System.out.println("warning: clipped image. min max ="+
            min +","+max);
      }
  }

  public void setImageNoShort(Image filtered_image)
  {
    this.filtered_image = filtered_image;
    waitForImage(component, filtered_image);
    filtered_width = filtered_image.getWidth(component);
    filtered_height = filtered_image.getHeight(component);
  }

  /**
  *Converts an image to color arrays.
  *These arrays can then be processed simply as 2-dimensional integer arrys
  * by filters.
  */

  public void image2Short() { // Input

    if ((width < 0 || height < 0) && component != null && image != null) {
       waitForImage(component, image);
       setImageDimensions(image.getWidth(component), image.getHeight(component));
     }
     r = new short[width][height];
     g = new short[width][height];
     b = new short[width][height];
     int[] pixels = new int[width*height];
     cm = ColorModel.getRGBdefault();
     PixelGrabber grabber =
     new PixelGrabber(image, 0,0, width, height, pixels, 0, width);

     try
     {
      grabber.grabPixels();
     } catch
     (InterruptedException e) {};
     int argb;
     for (int i =0; i<width; i++)
     {
        for (int j=0; j < height; j++)
        {
          argb = pixels[i+j*width];
          b[i][j] = (short) cm.getBlue (argb);
          g[i][j] = (short) cm.getGreen(argb);
          r[i][j] = (short) cm.getRed  (argb);
        }
      }
  }

  /** Blocks until the image is loaded. */

  static void waitForImage(Component component, Image image) {
    MediaTracker tracker = new MediaTracker(component);
    try {
      tracker.addImage(image, 0);
      tracker.waitForID(0);
      if (tracker.checkID(0) == false)
      {
        System.out.println("Load failure!");
      }
    } catch
    (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
