/*
 * Paints only a grid background for a Graph. render fills the area with the background color,
 * draws dark gray lines every 20 units and labels the range ends. Plotting, editing and point
 * lookup do nothing, so isPoint always gives -1 and value always gives -10.
 */
package living.builder;

import zalveria.Graph;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import util.ApplicationConstants;

public class MyXMGraph extends Graph 
{
  private Color   background = Color.blue;
  private Color   foreground = Color.white;
  private Font    labelFont = new Font("serif", Font.BOLD, 11);

  public MyXMGraph() {
    super(0,0);
  }

  public Color getBackground() { 
    return background; 
  }


  /**
   * This is left empty, so all drawing happens in render.
   */
  public void paint(Graphics g) {
  }    

  /**
   * Render the grid for the stuff.
   */
  public void render( int xv, int yv, Graphics2D g2 ){
    
    g2.setColor( getBackground() );
    g2.fill3DRect(getXI(),getYI(), getWidth(), getHeight(), true );
    
    int xmn = (int)getxmin(); int ymn = (int)getymin();
    int xmx = (int)getxmax(); int ymx = (int)getymax();    
    
    g2.setColor( Color.darkGray );
    // Lines start at the truncated minimum and stop while strictly below the maximum, so a y range
    // of 0 to 100 draws 0, 20, 40, 60 and 80, with no line at 100.
    for ( int i= (int)getymin(); i < getymax(); i = i+20 ) {
        g2.drawLine( X(xmn), Y(i), X(xmx), Y(i) );
    }
    
    for ( int i= (int)getxmin(); i < super.getxmax(); i = i+20 ) {
        g2.drawLine( X(i), Y(ymn), X(i), Y(ymx) );
    }    
    //render axes 
    g2.setFont( ApplicationConstants.SmallFont );
    g2.setColor( Color.black );
    // The four corner labels use the int-truncated range ends.
    g2.drawString( xmn+"", X(xmn), Y(ymn)+10 );
    g2.drawString( xmx+"", X(xmx), Y(ymn)+10 );
    g2.drawString( ymx+"", X(xmn)-10, Y(ymx) );
    g2.drawString( ymn+"", X(xmn)-10, Y(ymn) );
  }

  public void setBackground( Color c ) { 
    background = c;
  }

  public void setForeground( Color c ) { 
    foreground = c;
  }


  public int isPoint(double x, double y) {
    return -1;
  }

  public void editPoint(int i, double xc, double yc) {}

  public double value(double x) { return -10; }

  public void plot(double x, double y) { }

  public void plot(double x, double y, String s) { }

  public void plot(double x, double y, Color c) { }

  public void plot(double x, double y, String s, Color c) {}

}
