/*
 * A gray border-layout panel that can hold one component in its center. It keeps an optional Grid
 * whose bounds follow the panel's own, and it can flood itself with a color, optionally with an
 * image centered on top.
 */
package velroRel.engine.ice;

import zalveria.Grid;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class RustedWidget extends JPanel {
   //fields

   private Grid grid;

   //constructors

   public RustedWidget(String title) {
      setLayout(new BorderLayout());
      setBackground(Color.gray);
   }

   public RustedWidget(JComponent _component, String _title) {
      this(_title);
      add("Center", _component);
   }

   public void setGrid(Grid _grid) {
      grid = _grid;
   }

   /**
    * The grid gets the same rectangle as the panel, so a grid set through setGrid before layout
    * tracks every later move or resize.
    */
   public void setBounds(int x, int y, int w, int h) {
      super.setBounds(x, y, w, h);
      if (grid != null) {
         grid.setBounds(x, y, w, h);
      }
   }

   /**
    * Paint the widget
    */
   public void paint(Color color) {
      // Draws straight onto the graphics from getGraphics, outside the normal paint cycle, so the
      // next regular repaint can paint over this fill.
      Graphics offg = getGraphics();
      Dimension d = size();
      offg.setColor(color);
      offg.fillRect(0, 0, d.width, d.height);
      offg.dispose();
   }

   /**
    * Paint the widget, filled with the color and with the Image
    * in the middle.
    */
   public void paint(Color color, Image image) {
      Dimension d = size();
      Graphics offg = getGraphics();
      int width = image.getWidth(this);
      int height = image.getHeight(this);
      offg.setColor(color);
      offg.fillRect(0, 0, d.width, d.height);
      // Centering example: a 250x350 panel and a 100x50 image put the image's top-left corner at
      // (75, 150).
      offg.drawImage(image,
         (int) (d.width / 2.0 - width / 2.0),
         (int) (d.height / 2.0 - height / 2.0), this);
      offg.dispose();
   }

}
