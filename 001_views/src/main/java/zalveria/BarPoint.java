/*
 * A bar-chart point with a fill color, a highlight color and an optional label, drawn as a raised
 * rectangle placed through a Grid's world-to-pixel mapping. Orientation and bar pixel width are
 * static, so setting them through any point changes every bar drawn afterwards.
 */
package zalveria;

import java.awt.Color;
import java.awt.Graphics;

public class BarPoint extends RealPoint {
   Color color = Color.lightGray;
   Color selectedColor = Color.red;
   private boolean widthConstraint = true;
   public static int barpixelwidth  = 15;
   // positive paints vertical bars, otherwise horizontal bars
   static int orientation = 1;

   public BarPoint (double x, double y, String label) {
      super(x, y);
      this.label = label;
   }
   public BarPoint (double x, double y) {
      super(x, y);
      this.label = "";
   }
   public BarPoint (double x, double y, Color color) {
      this(x,y,null,color);
   }
   public BarPoint (double x, double y, String label, Color color) {
      this(x,y);
      if (label != null)
         this.label = label;
      this.color = color;
   }
   public void setColor(Color color) {
      this.color = color;
   }

   /**
    *@param orientation  the orientation to set
    */
   public void setOrientation (int orientation) {
      this.orientation = orientation;
   }


   /**
    * The update method can be used inside on mouse
    * action to have the changes in point reflected in
    * the point's location
    */
   public void updateValues (double x1, double y1) {
      this.x = x1;
      this.y = y1;
   }
   /**
    * Only the horizontal pixel span is tested and yr is ignored; a bar whose left edge maps to
    * pixel 100 matches any xr from 100 to 115 with the default width.
    */
   public boolean isPoint (double xr, double yr, Grid grid) {
      int x = grid.X(this.x);
      int y = grid.Y(this.y);
      if (xr >= x && xr <= x + barpixelwidth )
         return true;
      return false;
   }


   public int getPixelWidth () {
      return barpixelwidth;
   }
   /**
    *
    *Parameter    w
    */
   public void setPixelWidth (int w) {
      barpixelwidth = w;
   }
   public void paint (Graphics g, Grid grid) {
      if (orientation > 0)
         paintYAxis(g,grid);
      else
         paintXAxis(g,grid);
     }
   /**
    *@param g
    *@param grid
    */
   public void paintYAxis (Graphics g, Grid grid) {
      if (!widthConstraint)
         barpixelwidth  = grid.size().width / 15;
      g.setFont(Graph.FONT);
      int x1 = grid.X(this.x);
      int y1 = grid.Y(this.y);
      // The bar reaches from the value's pixel down to the pixel of the grid's y minimum. The
      // plain rectangle takes the Graphics' current color, because the bar color is set only
      // afterwards; the raised bar then overlaps it, shifted 2 pixels right.
      int height = Math.abs(grid.Y(grid.getymin()) - y1);
      g.fillRect(x1, y1 + 1, barpixelwidth , height - 2);

      if (selected)
         g.setColor(selectedColor);
       else
         g.setColor(this.color);

      g.fill3DRect(x1 + 2, y1, barpixelwidth, height, true);
      if (this.label != null)
         g.drawString (this.label, x1 + 5, y1 - 5);
   }

   public void paintXAxis ( Graphics g, Grid grid) {
      if (!widthConstraint)
         barpixelwidth  = grid.size().height;
      g.setFont(Graph.FONT);
      int x1 = grid.X(this.x);
      int y1 = grid.Y(this.y);

      // A horizontal bar starts at the grid's left pixel and runs to the value's x pixel; no label
      // or selected color is drawn here.
      int x = grid.getXi();
      int height = Math.abs(x - x1);

      g.setColor(this.color);

      g.fill3DRect(x, y1, height, barpixelwidth, true);
   }

}
