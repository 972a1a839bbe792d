/*
 * Lets links swap a viewer's image and image map, then repaint.
 */
package imap;

import java.awt.Image;

public interface ImageMapViewer {
  public void setImage(Image img);
  public void setImageMap(ImageMap map);
  public ImageMap getImageMap();
  public Image getImage();
  public void repaint();
}
