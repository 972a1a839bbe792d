package calnelio;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;

import javax.media.jai.Interpolation;
import javax.media.jai.JAI;
import javax.media.jai.OpImage;
import javax.media.jai.PlanarImage;
import javax.media.jai.RenderedImageAdapter;
import javax.media.jai.RenderedOp;

/**
 * Filters image for magnification.
 * This class resizes the image using methods from jai package.
 * A bilinear interpolation algorithm is performed.
 */
public class Magnifier extends InstantFilter
{
  private PlanarImage image = null;
  private Component component = null;
  private float magnification = 2.0f;

  /** Creates a Magnifier object
   */
  public Magnifier() {
  }

  /** Magnifies the image
   *@param image the image to be magnified
   *@param component image observer
   */
  public Image filter(Image image, Component component) {
    setImageObserver(component);
    setObserver(component);
    setImageDimensions(image.getWidth(component),
      image.getHeight(component));
    setImage(image);
    return getMagnifiedImage();
  }

  /** Sets the image to be magnified.
  *@param image image to magnify
  */
  public void setImage(Image image) {
    BufferedImage b_image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = b_image.createGraphics();
    g.drawImage(image, 0, 0, component);
    this.image = new RenderedImageAdapter(b_image);
  }

  /** Sets the image observer.
  *@param component image observer
  */
  public void setObserver(Component component) {
    this.component = component;
  }

  /** Magnifies the centre of the current image to an image of the same size.
  *@return magnified image
  */

  public Image getMagnifiedImage() {
    int w = this.image.getWidth();
    int h = this.image.getHeight();

    BufferedImage image = new BufferedImage(w,h, BufferedImage.TYPE_INT_RGB);
    Graphics2D g2d = image.createGraphics();
    int new_w = (int)(w/magnification+.5f)+1;
    int new_h = (int)(h/magnification+.5f)+1;
    int x = (w-new_w)/2;
    int y = (h-new_h)/2;

    if (this.image != null)  {

      ParameterBlock pb = new ParameterBlock();
      pb.addSource(this.image);
      pb.add((float)0);
      pb.add((float)0);
      pb.add((float)w);
      pb.add((float)h);

      RenderedOp crop = JAI.create("crop", pb, null);

      ParameterBlock pb2 = new ParameterBlock();
      pb2.addSource(crop);
      pb2.add(magnification);
      pb2.add(magnification);
      pb2.add(-x*magnification);
      pb2.add(-y*magnification);
      pb2.add(Interpolation.getInstance(Interpolation.INTERP_BILINEAR));

      RenderedOp op = JAI.create("scale", pb2, null);
      ((OpImage)op.getRendering()).setTileCache(null);
      g2d.drawRenderedImage(op, AffineTransform.getTranslateInstance(0.0, 0.0));
    }

    return image;
 }
}
