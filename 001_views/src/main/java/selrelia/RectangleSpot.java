/*
 * Defines a rectangular hot spot that the user sizes by dragging from an anchor point. It paints
 * as a title inside a light gray outline and is written and read as a "(x1, y1, x2, y2)" corner
 * string. initSpot or move sets both the anchor and the corner. Each later update recomputes the
 * corner and size from that anchor, and hit testing and painting use the result.
 */
package selrelia;

import imap.SelreLia;
import imap.Link;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.util.StringTokenizer;

public class RectangleSpot extends SelreLia
{
   int xi = 0;
   int yi = 0;
   int width = 0;
   int height = 0;
   /**
    * The corner that stays put during a drag; update measures from it.
    */
   private int anchorX = 0;
   private int anchorY = 0;
   static final BasicStroke stroke = new BasicStroke( 2.0f );
   Color lineColor = Color.lightGray;
   
   public RectangleSpot(){ super(); }
   public RectangleSpot( String atitle, Link alink )
   { 
      this();
      link = alink;
      title = atitle;
   }
   public RectangleSpot( int x, int y )
   {
      this();
      initSpot( x, y );
   }
   
   public void initSpot( int x, int y ){ xi = x; yi = y; anchorX = x; anchorY = y; }
   
   public void move( int x, int y ){ xi = x; yi = y; anchorX = x; anchorY = y; }
   /**
    * Keeps xi, yi at the top-left and width, height non-negative whatever the drag direction:
    * anchor (50, 40) dragged to (20, 70) gives corner (20, 40) and a 30 by 30 size.
    */
   public void update( int x, int y )
   {
      xi = Math.min(x, anchorX);
      yi = Math.min(y, anchorY);
      width = Math.abs(x-anchorX);
      height = Math.abs(y-anchorY);
   }
   
   public void paint( Graphics g )
   {
      super.paint(g);
      g.setFont( FONT );
      if( DISPLAY_BACKGROUND )
         paintBackground( g );
      g.setColor( foregroundColor );
      g.drawString( title, xi + 5, yi + 12 );
   }
   
   /**
    * g must be a Graphics2D, otherwise the cast throws ClassCastException; the 2-pixel stroke
    * stays set on g after return.
    */
   protected void paintBackground( Graphics g )
   {
      g.setColor( Color.white );
      Graphics2D g2d = (Graphics2D)g;
      g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, 
      RenderingHints.VALUE_ANTIALIAS_ON );
      Color acolor = lineColor;
      g2d.setStroke(stroke);
      g2d.setPaint(acolor);
      g2d.drawRect( xi, yi, width, height );
      
   }
   
   /**
    * Edges count as inside, so a 30 by 30 spot at (20, 40) is hot for x from 20 to 50 and y from
    * 40 to 70.
    */
   public boolean isHot( int x, int y )
   {
      int xd = xi+width;
      int yd = yi+height;
      return ( xi <= x && yi <= y && xd >= x && yd >= y );
   }
   
   public String getCoordString()
   {
      int xd = xi+width;
      int yd = yi+height;
      return "(" + xi + ", " + yi + ", " + xd + ", " + yd + ")";
   }
   
   public Point getInitialPoint(){ return new Point( xi, yi ); }
   
   public void setDimension( int w, int h ){ width = w; height = h; }
   public Dimension getDimension(){ return new Dimension( width, height ); }
    
   /**
    * Reads the form getCoordString writes. It also sets the anchor to the first corner and takes
    * width and height as absolute differences, so swapped corners still give a positive size.
    */
   public void readCoords( String text3 )
   {      
      int s = text3.indexOf("(") + 1;
      int e = text3.indexOf(")");
      text3 = text3.substring(s,e);
      StringTokenizer tk2 = new StringTokenizer( text3, "," );
      xi = new Integer( tk2.nextToken() ).intValue();
      yi = new Integer( tk2.nextToken().trim()).intValue();
      anchorX = xi; anchorY = yi;
      int xd = new Integer( tk2.nextToken().trim()).intValue();
      int yd = new Integer( tk2.nextToken().trim()).intValue();
      width = Math.abs( xd-xi );
      height = Math.abs( yd-yi );
   }
   
   public String getType(){ return "RECTANGLE"; } 
}
