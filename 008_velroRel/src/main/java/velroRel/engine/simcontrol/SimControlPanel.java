/*
 * Lays out an image-map control beside a second component inside an applet. The constructor reads
 * the "image" and "imap" applet parameters, loads the image relative to the document base (waiting
 * until it finishes), reads the map from a URL and connects it to the control. With a null layout,
 * setBounds puts the control at its preferred size on the left and gives the remaining width to
 * the other component.
 */
package velroRel.engine.simcontrol;

import imap.ImageMap;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.IOException;
import java.net.URL;

import javax.swing.JComponent;
import javax.swing.JPanel;

import views.ReaderContext;

public class SimControlPanel extends JPanel {
   //fields
   private IMapControl	imapcontrol;
   private Component	small_component;
   private Applet		applet;

   //constructors
   public SimControlPanel(Applet _applet, IMapControl control, JComponent _component_small) {

      imapcontrol = control;
      small_component = _component_small;
      applet = _applet;
      String imageString = applet.getParameter("image");
      String staticMap = applet.getParameter("imap");
      Image staticimage = loadImage(imageString, applet);
      // The image is set before the map is loaded, because the control's preferred size, used by
      // setBounds, comes from it.
      imapcontrol.setImage(staticimage);
      loadImageMap(staticMap, applet.getDocumentBase());
      setLayout(null);
      setBackground(Color.black);
      setForeground(Color.black);
      size();
      add(imapcontrol);
      add(small_component);
      repaint();
   }

   public static Image loadImage(String imagename, Applet applet) {
      MediaTracker tracker = new MediaTracker(applet);
      Image image = applet.getImage(applet.getDocumentBase(), imagename);
      tracker.addImage(image, 1);
      try {
         // Blocks until the image has loaded or failed; an interrupt is only logged, and the image
         // is returned either way.
         tracker.waitForAll();
      } catch (InterruptedException ie) {
         System.err.println("" + imagename + " could not be laoded");
         System.err.println(" Perhaps it's not the correct name?");
      }
      return image;
   }

   public void loadImageMap(String _filename, URL _url) {
      ImageMap imap = new ImageMap();
      try {
         // The map is connected to the control only after a successful read; on IOException the
         // control keeps whatever map it had.
         imap.read(new URL(_url, _filename).openStream(), new ReaderContext(imapcontrol));
         imapcontrol.connect(imap);
      } catch (IOException e) {
         System.err.println("" + _filename + " could not be loaded");
      }
   }

   public void setBounds(int _x, int _y, int _w, int _h) {
      //image map control on the left, small component to its right
      Dimension d = imapcontrol.getPreferredSize();
      imapcontrol.setBounds(getInsets().left + 0, getInsets().top + 0, d.width, d.height);
      // Example: a 300x200 control in a 500x250 box leaves the small component 200 wide and 250
      // high, while the panel's own height is cut to 200.
      small_component.setBounds(getInsets().left + d.width, getInsets().top, _w - d.width, _h);
      super.setBounds(_x, _y, _w, d.height);
   }
}
