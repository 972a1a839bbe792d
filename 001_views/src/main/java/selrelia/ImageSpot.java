/*
 * Operations shared by image spots: the image, its file name, title and link.
 */
package selrelia;

import imap.Link;

import java.awt.Component;
import java.awt.Image;

public interface ImageSpot {
  public void setImage(Image image, Component component);
  public Image getImage();
  public void setTitle(String s);
  public void setLink(Link l);
  public String getImageFileName();
}
