/*
 * Shows a menu as an image, sized to that image, and draws its items only while selected. The
 * image file is named by the title param. read records the parent component first, and the
 * inherited read then calls readParam, which stores the title and loads the image through a
 * MediaTracker on that component, so the component must be set before parsing starts.
 */
package selrelia;

import imap.SelreLia;
import imap.Link;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;

import views.ReaderContext;

/**
 * An image used as a menu. Unlike a MenuRectSpot it draws only the image, and
 * its sub items when selected.
 */
public class ImageMenuSpot extends MenuRectSpot implements ImageSpot {
  Image image;
  Component component;

  public ImageMenuSpot() {
    super();
  }

  public ImageMenuSpot(Image image, Component tracker) {
    this();
    setImage(image, tracker);
  }

  public String getImageFileName() {
    return "MenuSpotImage.jpg";
  }

  public Image getImage() {
    return image;
  }

  public void setImage(Image im, Component tracker) {
    // The tracker component serves as the image observer, and the spot's dimension becomes the
    // image's width and height.
    image = im;
    component = tracker;
    int width = (image.getWidth(component));
    int height = (image.getHeight(component));
    setDimension(image.getWidth(component), image.getHeight(component));
  }

  public String getType() {
    return "IMAGE_MENU";
  }

  /**
   * Reads a header param: the title (which names the image file) or the link.
   */
  public boolean readParam(String param) {
    String valuestr;
    if (param.indexOf("title") > 0) {
      // The value is the text after the last "=" up to the last ">", and the image is loaded at
      // once.
      valuestr = param.substring(param.lastIndexOf("=") + 1,
          param.lastIndexOf(">"));
      setTitle(valuestr);
      loadImage();
      return true;
    } else if (param.indexOf("menusize") >= 0) {
      return super.readParam(param);
    } else {
      // Any other param is read as a link, and the result is false whether or not Link.getLink
      // succeeds.
      valuestr = param.substring(param.lastIndexOf("value=") + 6,
          param.lastIndexOf(">"));
      try {
        setLink(Link.getLink(valuestr));
      } catch (Exception e) {
        return false;
      };
      return false;
    }
  }

  private void loadImage() {
    String imageFile = this.getTitle();
    if (imageFile == null) {
      return;
    }
    // Only titles containing ".jpg" or ".gif" are loaded; any other title leaves the image
    // unchanged.
    if (imageFile.indexOf(".jpg") < 0 && imageFile.indexOf(".gif") < 0) {
      return;
    }
    MediaTracker tracker = new MediaTracker(component);
    image = Toolkit.getDefaultToolkit().getImage(imageFile);
    tracker.addImage(image, 0);

    try {
      tracker.waitForAll();
    } catch (InterruptedException e) {
      // If the wait is interrupted, the title is cleared and no repaint happens.
      this.setTitle("");
      return;
    }
    component.repaint();

  }

  public String read(BufferedReader reader, ReaderContext context) throws IOException {
    component = context.getParentComponent();
    return super.read(reader, context);
  }

  public void print(PrintStream pwr, boolean flag) {
    // the menu's items are printed by MenuRectSpot
    super.print(pwr, flag);
  }

  public void paint(Graphics g) {
    if (image == null) {
      return;
    }
    // Drawn at the inherited corner xi, yi; unlike the superclass, no rectangle is painted.
    g.drawImage(image, xi, yi, component);
    if (isSelected()) {
      paintSubObjects(g);
    }
  }
}
