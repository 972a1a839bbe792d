/*
 * Draws an outlined, gradient-filled ellipse whose position is given in world coordinates and
 * mapped to pixels by a Grid. display(Graphics, GraphicsContext) first copies the pixel size of
 * the context's surface into that grid. It then hands a Graphics2D to display(Graphics2D), which
 * rescales the grid, can fill the background and draw grid lines, and then draws and fills the
 * ellipse. The sizing methods and setProperty all change the one grid instance, and only the
 * "grid" property also replaces its world ranges.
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
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.io.File;

import views.GraphicsContext;
import views.InteractionModel;
import views.NonComponentView;
import views.ViewResourceDatabase;

/**
    A view that draws a gradient-filled ellipse (a cell) on a scalable grid
 */

public class CellView implements NonComponentView 
{
   /**
    * When true, display paints background_color over the grid's full pixel area before drawing
    * anything else.
    */
   private boolean NOT_TRANSPARENT = true;
   private boolean PAINT_GRID  = false;
   
   private Color background_color = Color.white;
   private Color gridColor        = Color.black;

   private static final int NUMPTS         = 6;
   /**
    * This is only the initial stroke; each display call replaces it with one scaled to the grid.
    */
   protected BasicStroke solid  = new BasicStroke(10, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
   protected BasicStroke dashed = new BasicStroke(10, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 10, new float[] {5}, 0);

   private float animpts[] = new float[NUMPTS*2];  // *2 for x and y part of pts
   private float deltas[]  = new float[NUMPTS*2];
   
   // it has its own rendering strategy
   protected Paint fillPaint;
   protected Paint drawPaint;
   protected boolean doFill = true;
   protected boolean doDraw = true;
   protected GradientPaint gradient;
   protected BasicStroke stroke;
   
   private String name = "CellView";
   private Grid grid;
   
   public CellView()
   {
      grid = new Grid();
      
      // The gradient is cyclic, so the green-to-blue ramp from pixel (0,0) to (10,330) repeats
      // beyond those points instead of clamping.
      gradient = new GradientPaint(0f, 0f,    Color.green,
     				                  10f, 330f, Color.blue, true); 
      fillPaint = gradient;
      drawPaint = Color.darkGray;
      stroke    = solid;
      
      initGrid();
   }

   public CellView(boolean NOT_TRANSPARENT, boolean PAINT_GRID)
   {
      this();
      setTransparent(!NOT_TRANSPARENT);
      paintGrid(PAINT_GRID);
   }
   
   private void initGrid()
   {
      // ranges here for overall scalable graph coords
      grid.setxmax(700);
      grid.setymax(700);      
      grid.setxmin(-200);
      grid.setymin(-100);
      
      grid.setBounds(0, 0, 450, 300);
      grid.rescale();
   }
   
   public void setBounds(int x, int y, int width, int height)
   {
      // The x and y arguments are ignored; the grid always starts at the pixel origin, and only
      // its width and height change.
      grid.setBounds(0, 0, width, height);
      grid.rescale();
   }
   
   public void display(Graphics2D g)
   {
      Color temp = g.getColor();
       
      // The grid is rescaled on every paint, so range or size changes made since the last paint
      // take effect here.
      grid.rescale();

      // The ellipse sits at world x 0, y 150, spans 200 world units across and 75 down, and is
      // converted to pixels through the grid.
      Ellipse2D.Float ellipse = new Ellipse2D.Float((float)grid.X(0), 
      						                            (float)grid.Y(150), 
      						                            (float)grid.screenWidth(200), 
      						                            (float)grid.screenHeight(75));
   		GeneralPath p           = new GeneralPath(ellipse);
   		// Any exception from closing the path is swallowed, and drawing continues with the path as
   		// built.
   		try{p.closePath();}catch(Exception ue){}

      // These pixel edges of the world range are used for the grid lines and the border rectangle.
      int y1 = grid.Y(grid.getymin());
      int y2 = grid.Y(grid.getymax());
      
      int x1 = grid.X(grid.getxmin());
      int x2 = grid.X(grid.getxmax());

      
      double stepx = grid.getxmax() - grid.getxmin();
      double stepy = grid.getymax() - grid.getymin();
      
      Paint oldpaint = g.getPaint();
      Stroke oldstroke = g.getStroke();
      
      // fill over the whole display window with color 
   	if(NOT_TRANSPARENT == true){
   	 	g.setColor(background_color); 
   	 	g.fillRect( 0, 0, grid.getWidth(), grid.getHeight());
   	}
      
      // paint the grid
   	if(PAINT_GRID == true){
         g.setColor(gridColor);

         // Lines are drawn every 10 world units from the minimum up to, but not including, the
         // maximum. With the default ranges that gives 90 vertical lines (-200..690) and 80
         // horizontal ones (-100..690).
         for (int i=(int)grid.getxmin();i<grid.getxmax();i+=10){
            g.drawLine(grid.X(i),y1,grid.X(i),y2);
         }
         for (int i=(int)grid.getymin();i<grid.getymax();i+=10){
            g.drawLine(x1,grid.Y(i),x2,grid.Y(i));
         }
         g.setColor(Color.gray);

         g.drawRect(x1,y1,x2-x1,y2-y1);
     }
      g.setPaint(drawPaint);
	   // outline width scales with the grid
      stroke = new BasicStroke((float)grid.screenWidth(1), BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
      g.setStroke(stroke);
      
      // The outline is stroked before the fill, so the fill covers the inner half of the stroke.
      g.draw(p);
      // Any gradient fill is reset to the stored gradient, whereas a non-gradient fillPaint is
      // used as it is.
      if (fillPaint instanceof GradientPaint){
         fillPaint=gradient;
      }
      g.setPaint(fillPaint);
		g.fill(p);
      // Paint, stroke and colour are restored so the caller's Graphics is left as it was passed
      // in.
      g.setPaint(oldpaint);
      g.setStroke(oldstroke);
	   

      g.setColor(temp);
   }
   

	public void setTransparent(boolean bTransparent)
	{
		NOT_TRANSPARENT = !bTransparent;
	}
	
	public void paintGrid(boolean bGrid)
	{
		PAINT_GRID = bGrid;
	}


   public void setResourceDatabase(ViewResourceDatabase rsc){}
   
   public void initialize(String[] inits){}
   
   public void setGrid(Grid grid_in)
   {
      // Only the pixel size is copied here; this view keeps its own world ranges.
      grid.setWidth(grid_in.getWidth());
      grid.setHeight(grid_in.getHeight());
      grid.rescale();
   }
      
   public Grid getGrid(){ return grid; }
   
   public void display(Graphics g, GraphicsContext context) 
   { 
      // With no surface, the current grid size is kept.
      if (context.getSurface() != null) {
         setGrid(context.getSurface());
      }
      
      // A Graphics that is not a Graphics2D draws nothing.
      if( g instanceof Graphics2D ){
         display((Graphics2D)g);
      }
          
   }
   
   public void setLocation(Point p){}
   
   public void release(int id){}

   public void setName( String name ){ this.name = name; }
   public void setSize(Dimension dim){ setBounds(0, 0, dim.width, dim.height );}
   
   public void setProperty(String name, Object in){ 
      if( name.equalsIgnoreCase("grid")){
         try{
            // The cast happens before any setter runs, so a non-Grid value throws here, is
            // swallowed, and leaves the grid untouched.
            Grid g = (Grid)in;
               
            this.grid.setWidth(g.getWidth());
            this.grid.setHeight(g.getHeight());
            this.grid.setxmin(g.getxmin());
            this.grid.setxmax(g.getxmax());
            this.grid.setymin(g.getymin());
            this.grid.setymax(g.getymax());
            this.grid.rescale();
         }catch(Exception e){
         }
      }else if( name.equalsIgnoreCase("paintGrid")){
         try{
            // A value that is not a Boolean is ignored, and so is any property name other than
            // these two.
            if( in instanceof Boolean){
               boolean b_in = ((Boolean)in).booleanValue();
               paintGrid( b_in );
            }
         }catch(Exception e){
         }
      }
   }
   public Object getProperty(String name){ return null; }
   
   public Dimension getSize(){ return new Dimension(grid.getWidth(), grid.getHeight()); }
   
   public InteractionModel getInteractionModel(int id){ return null; }
   
   public void save(File file){}
   public void load(File file){}
   
   public String getName(){ return this.name; }

}
