/*
 * Shows an image as a rectangular spot whose title is also the image file name. setImage sizes the
 * rectangle to the image, read restores the spot and then loads the image named by its title, and
 * paint draws it at the spot's initial point.
 */
package selrelia;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.io.BufferedReader;
import java.io.IOException;

import util.ApplicationContext;

import views.ReaderContext;

public class ImageRectSpot extends RectangleSpot implements ImageSpot {
  private Image image;
  private Component component;

  public ImageRectSpot() {
    super();
  }

  public ImageRectSpot(Image image, String title, Component component) {
    this();
    setImage(image, component);
    setTitle(title);
  }

  public Image getImage() {
    return image;
  }

  public String getImageFileName() {
    return getTitle();
  }

  public void setImage(Image image, Component component) {
    this.image = image;
    this.component = component;
    int width = (image.getWidth(this.component));
    int height = (image.getHeight(this.component));
    // The rectangle takes the image's width and height, with the component as observer.
    setDimension(image.getWidth(this.component), image.getHeight(this.component));
  }

  public void setTitle(String title) {
    super.setTitle(title);
  }

  public String getType() {

    return "IMAGE_RECTANGLE";
  }

  public String read(BufferedReader reader, ReaderContext context) throws IOException {
    String line = super.read(reader, context);
    String title = getTitle();
    Component parentComponent = context.getParentComponent();
    MediaTracker tracker = new MediaTracker(parentComponent);
    image = getResourceDatabase().getImage(title, parentComponent);
    // If the image isn't in the resource database, look for it in the
    // working directory.
    if (image == null) {
      image = ApplicationContext.getImage(title, parentComponent, "workingDir");
    }
    tracker.addImage(image, 0);
    // Blocks until the image has loaded before repainting; if interrupted, the title is cleared
    // and the line from the inherited read is still returned.
    try {
      tracker.waitForAll();
    } catch (InterruptedException e) {
      this.setTitle("");
      return line;
    }
    parentComponent.repaint();
    return line;
  }

  public void paint(Graphics g) {
    if (image == null) {
      return;
    }
    // Drawn at natural size from the spot's upper left corner.
    Point init = getInitialPoint();
    int x = init.x;
    int y = init.y;
    g.drawImage(image, x, y, component);
  }
}
