/*
 * Paints a black background and, once setImage has given it an image, stretches that image over
 * the whole panel.
 */
package navigation.navbuilder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class ImageDisplayPanel extends JPanel
{
  private Image image = null;

  public ImageDisplayPanel(ImageMapLinkPanel link_panel)
  {
    // the link panel argument is not used
  }
  

  public void setImage(Image i)
  {
    image = i;
    repaint();

  }

  public void paintComponent(Graphics g)
  {
    Dimension size = this.getSize();

    g.setColor(Color.black);
    g.fillRect(0,0,size.width, size.height);

    if(image != null)
    {
      // The image is scaled to the panel's exact width and height, so its aspect ratio is not
      // kept.
      g.drawImage(image, 0,0,size.width,size.height, this);
    }
   
  }
}
