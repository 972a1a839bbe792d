/*
 * Draws an ellipse, outlined in dark gray and filled with a cyclic green-to-blue gradient, through
 * a Grid that holds world bounds and a pixel size, optionally over a white background and a
 * 10-unit line grid. setBounds, setSize, setGrid and setProperty("grid") update that Grid and call
 * rescale, and each paint rescales again before computing any coordinates. display(Graphics,
 * GraphicsContext) first copies the context surface's size, then hands a Graphics2D to
 * display(Graphics2D), which restores the caller's paint, stroke and color when done.
 */
package velroRel;

import zalveria.Grid;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.io.File;

import views.GraphicsContext;
import views.InteractionModel;
import views.NonComponentView;
import views.ViewResourceDatabase;

public class CellView implements NonComponentView
{

   /**
    * When true, display fills the whole grid area with background_color before drawing;
    * setTransparent stores the inverse of its argument here.
    */
   private boolean NOT_TRANSPARENT = true;
   private boolean PAINT_GRID = false; 
   private Color background_color = Color.white;
   private Color gridColor = Color.black;

   private static final int NUMPTS = 6;
   //BasicStroke always in screen coordinates
   protected BasicStroke solid = new BasicStroke(10, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
   protected BasicStroke dashed = new BasicStroke(10,BasicStroke.CAP_BUTT, 
     BasicStroke.JOIN_ROUND,
      10, // miter limit
      new float[]{5}, 0f);  // offset is 0

   private float[] animpts = new float[2*NUMPTS];
   private float[] deltas = new float[2*NUMPTS];


   // properties
   protected Paint fillPaint;
   protected Paint drawPaint;
   protected boolean doFill = true;
   protected boolean doDraw = true;
   protected GradientPaint gradient;
   protected BasicStroke stroke;
   private String name = "CellView";

   /**
    * Owned by this view; setGrid and setProperty copy values into it instead of keeping the
    * caller's Grid.
    */
   private Grid grid = new Grid();
   
  public CellView()
   {
      // default: green to blue gradient fill paint
      gradient = new GradientPaint(0,0, Color.green,
                  10,330, Color.blue,
                  true); // cyclic
      fillPaint = gradient;
      drawPaint = Color.darkGray;
      stroke = solid;
      initGrid();
   }
   
   /**
    * this() runs first, so the default paints and grid exist before the two flags replace their
    * defaults.
    */
   public CellView(boolean _transparent, boolean _paintGrid)
   { 
      this();
      setTransparent(_transparent);
      paintGrid(_paintGrid);
   }
   
   
   /**
    * World extent x -200..700 and y -100..700 on a 450x300 pixel area, kept until a size or grid
    * is supplied.
    */
   private void initGrid() 
   {
      grid.setxmax(700.0);
      grid.setymax(700.0);
      grid.setxmin(-200.0);
      grid.setymin(-100.0);
      grid.setBounds(0,0, 450, 300);
      grid.rescale();
   }
   
   /**
   * sets the bounds of the graphics display window
   * @param _x - x coordinate of visualization (unused)
   * @param _y - y coordinate of visualization (unused)
   * @param _w - width of visualization
   * @param _h - height of visualization
   */
   public void setBounds(int _x, int _y, int _w, int _h )
   {      
      // x and y are ignored; the grid area always starts at 0,0.
      grid.setBounds(0,0,_w, _h);
      grid.rescale();
   }


   public void display(Graphics2D g2)
   {   
      Color orig_color = g2.getColor();
      grid.rescale();
      // Ellipse corner at world (0,150) with world width 200 and height 75, each passed through
      // the grid's methods.
      Shape shape = new Ellipse2D.Float(grid.X(0), grid.Y(150),
         grid.screenWidth(200), grid.screenHeight(75));
         
      GeneralPath gp2 = new GeneralPath(shape);
      // Any exception from closing the path is ignored and the path is drawn as built.
      try{ gp2.closePath(); }
      catch(Exception _e) {}
         
      //draw background and grid
      int g_ymin = grid.Y(grid.getymin());
      int g_ymax = grid.Y(grid.getymax());
      int g_xmin = grid.X(grid.getxmin());
      int g_xmax = grid.X(grid.getxmax());
      
      // With the default bounds these are 900 and 800, so the loops below draw 90 vertical lines
      // at x = -200, -190, ..., 690 and 80 horizontal lines; the far edges come from the gray
      // rectangle.
      double x_length = grid.getxmax() - grid.getxmin();
      double y_length = grid.getymax() - grid.getymin();
      
      Paint orig_paint = g2.getPaint();
      Stroke orig_stroke = g2.getStroke();
   
      if(NOT_TRANSPARENT)
      { 
         g2.setColor(background_color);
         g2.fillRect(0,0, grid.getWidth(), grid.getHeight());
      } 
      if(PAINT_GRID)
      { 
         g2.setColor(gridColor);   
         for(double x = grid.getxmin(); x < grid.getxmin() + x_length; x+=10)
         {
            g2.drawLine(grid.X(x), g_ymin, grid.X(x), g_ymax);  // vertical
         }
         for(double y = grid.getymin(); y < grid.getymin() + y_length; y+=10)
         {
            g2.drawLine(g_xmin, grid.Y(y), g_xmax, grid.Y(y));  // horizontal
         }
         
         g2.setColor(Color.gray);
         g2.drawRect(g_xmin, g_ymin, g_xmax - g_xmin, g_ymax - g_ymin);
      }
      
      // fill and draw paint
         g2.setPaint(drawPaint);
         // A new stroke is built on every paint from grid.screenWidth(1), replacing whatever the
         // stroke field held; the fill painted afterwards covers the inner part of this outline.
         stroke = new BasicStroke(grid.screenWidth(1), BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
         g2.setStroke(stroke);
         g2.draw(gp2);

         // fill paint may change (color or gradient)
         if(fillPaint instanceof GradientPaint) fillPaint = gradient;
         g2.setPaint(fillPaint);
         g2.fill(gp2);

      // Restores the caller's state so later painting on the same Graphics2D is unaffected.
      g2.setPaint(orig_paint);
      g2.setStroke(orig_stroke);
      g2.setColor(orig_color);
   }




   public void setTransparent(boolean _transparent)
   {
      NOT_TRANSPARENT = !_transparent;
   }
   
   public void paintGrid(boolean _paintGrid)
   {
      PAINT_GRID = _paintGrid;
   }


   public void setResourceDatabase(ViewResourceDatabase _loader){}
   public void initialize(String[] _args){}

   /**
    * Only width and height are copied; the world bounds stay as they were, unlike
    * setProperty("grid").
    */
   public void setGrid(Grid _grid)
   { 
      grid.setWidth(_grid.getWidth());
      grid.setHeight(_grid.getHeight());
      grid.rescale();
   }

   public Grid getGrid()
   {
      return grid;
   }


   public void display(Graphics _g, GraphicsContext _context)
   { 
      // When the context carries a surface, its size is adopted on every call before painting.
      if(_context.getSurface() != null)  // check if there is a new grid
      {
         setGrid(_context.getSurface());
      }
      // A Graphics that is not a Graphics2D gets nothing drawn.
      if (_g instanceof Graphics2D)
      {
         display((Graphics2D)_g);
      }
   }

   public void setLocation(Point _point){}
   public void release(int _type){}
   public void setName(String _name){ name = _name; }
   public void setSize(Dimension _size)
   {
      setBounds(0,0,_size.width, _size.height);
   }

   /**
    * Keys match ignoring case and other keys are ignored; for "grid" a value that is not a Grid
    * fails the cast before anything is copied, and the exception is swallowed.
    */
   public void setProperty(String _key, Object _value)
   {
      if(_key.equalsIgnoreCase("grid"))
      {
         try
         {
            Grid ngrid = (Grid)_value;
            grid.setWidth(ngrid.getWidth());
            grid.setHeight(ngrid.getHeight());
            grid.setxmin(ngrid.getxmin()); 
            grid.setxmax(ngrid.getxmax());
            grid.setymin(ngrid.getymin());
            grid.setymax(ngrid.getymax());
            grid.rescale();
         }
         catch(Exception _e){}
      }
      else if(_key.equalsIgnoreCase("paintGrid"))
      {
         try
         {
            // Values other than Boolean leave the flag unchanged.
            if(_value instanceof Boolean) 
            {
               boolean value = ((Boolean)_value).booleanValue();
               this.paintGrid(value);
            }
         }
         catch(Exception _e){}
      }
   }

   public Object getProperty(String _key){ return null; }
   public Dimension getSize()
   {
      // Reports the grid's current pixel size.
      return new Dimension(grid.getWidth(), grid.getHeight());
   }

   public InteractionModel getInteractionModel(int _index){ return null; }
   public void save(File _name){}
   public void load(File _loadfile){}
   public String getName(){ return name; }
   
}
