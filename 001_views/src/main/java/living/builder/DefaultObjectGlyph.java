/*
 * Shows one object as a selectable glyph with a fixed 90 by 20 footprint at an integer position.
 * isWithinBounds tests that footprint in the same units that update and getX/getY use. render
 * draws a rectangle, a dotted ellipse inside it and a label through the Graph, in green after
 * setSelected(true) and in orange otherwise.
 */
package living.builder;

import zalveria.Graph;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;

/**
 * Provides some simple rendering for the objects of the tree.
 */
public class DefaultObjectGlyph implements ObjectGlyph
{
	private double w = 90; 
	private double h = 20; 
	private int x = 1;
	private int y = 1;

	private Color selectedColor  = Color.green;
	private Color objectbgColor = Color.orange;
    
    private Object object = null;
	private boolean selected = false;
    
	public DefaultObjectGlyph( Object aObject, int ax, int ay ){
		x = ax;
		y = ay;
        object = aObject;
	}
	
	public boolean isWithinBounds( double mx, double my ){
		// Edges count as inside, so at x=1, y=1 the point (91, 21) hits but (91.5, 21) misses.
		if ( (mx >= x && mx <= x+w) && (my >= y && my <= y+h) ) {
			return true;
		} else {
			return false;
		}
	}
	
	public void setSelected( boolean aBool ){
		selected = aBool;
	}
    
    public Object getObject(){
        return object;
    }
    
	public double getX(){
		return x;
	}

	public double getY(){
		return y;
	}
	
	public void update( double newX, double newY ) {
		// The casts cut off the fraction toward zero, so update(10.9, -3.7) stores 10 and -3.
		x = (int)newX;
		y = (int)newY;
	}	
	
	public void render( Graphics2D g, Graph m ){
	    
	    // convert the node to graph coordinates
		int width  = m.screenWidth( w );
		int height = m.screenHeight( h );
        
		Graphics2D g2 = g;
		Ellipse2D e = new Ellipse2D.Float( m.X(x),m.Y(y)-height, width, height );
		// With round caps, the dash pattern {0,6,0,6} draws dots spaced 6 apart instead of a solid
		// line.
		Stroke     stroke = new BasicStroke(3, // line width
                           BasicStroke.CAP_ROUND,
                           BasicStroke.JOIN_ROUND,
                           0,
                           new float[] {0.0f,6.0f,0.0f,6.0f},
                           0.0f );

		g2.setStroke( stroke );
		
		if ( selected ) {
			g.setColor( selectedColor );
		} else {
			g.setColor( objectbgColor );
		}
        
        g.drawRect( m.X(x), m.Y(y)-height, width, height );
        // The label repeats the class name and the current x,y, and sits 10 pixels off the box
        // corner.
        g.drawString("Object: " + object.getClass().getName()+""+x+","+y, m.X(x)+10, (m.Y(y)-height)-10);
		g2.draw(e);		
	}
	
}
