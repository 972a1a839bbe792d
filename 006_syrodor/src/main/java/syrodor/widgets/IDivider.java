/*
 * Paints a thin horizontal groove: a shadow line over a highlight line, with empty space above and
 * below. The empty border sets that space, and the size methods fix the height to the two lines
 * plus the insets. The width is left to the layout.
 */
package syrodor.widgets;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 *  IDivider
 *
 *  <p>
 *
 *  A horizontal divider made of a shadow line and a highlight line.
 */
public class IDivider extends JPanel
{
  /**
   *  Empty space kept above and below the divider lines.
   */
  protected int     gap;

  /**
   *  Override these methods to return sizes that make a fixed height pane.
   */
  public Dimension getMinimumSize()
  {
    Insets insets   = getInsets();
    Dimension size  = super.getMinimumSize();
    // The minimum and preferred heights are two pixels, one per line, plus the border. With the
    // default gap of 2 the border is 3 on top and 2 below, so the height is 3 + 2 + 2 = 7.
    size.height     = insets.top + insets.bottom + 2;

    return size;
  }

  public Dimension getPreferredSize()
  {
    Insets insets   = getInsets();
    Dimension size  = super.getPreferredSize();
    size.height     = insets.top + insets.bottom + 2;

    return size;
  }

  public Dimension getMaximumSize()
  {
    Insets insets   = getInsets();
    Dimension size  = super.getMaximumSize();
    // The maximum height allows four pixels rather than two, so with the default gap it is 9.
    size.height     = insets.top + insets.bottom + 4;

    return size;
  }

  /**
   *  Draw a shadow line with a highlight line below it.
   */
  public void paintComponent( Graphics g )
  {
    super.paintComponent( g );

    Insets insets = getInsets();
    // Drawing width inside the insets. The lines stop at width-2 so that the last column can hold
    // the end cap.
    int width = getWidth()-insets.left-insets.right;

    g.setColor( MetalLookAndFeel.getControlShadow() );
    g.drawLine( insets.left, insets.top, insets.left+width-2, insets.top );

    g.setColor( MetalLookAndFeel.getControlHighlight() );
    g.drawLine( insets.left, insets.top+1, insets.left+width-2, insets.top+1 );
    // A two-pixel vertical highlight in the last column closes the right end of the groove.
    g.drawLine( insets.left+width-1, insets.top, insets.left+width-1, insets.top+1 );
  }

  /**
   *  Constructor.
   */
  public IDivider()
  {
    this( 2 );
  }

  public IDivider( int g )
  {
    super();
    gap = g;

    // The top gets one pixel more than the bottom. For example, gap 2 gives a top of 3 and a
    // bottom of 2.
    setBorder( BorderFactory.createEmptyBorder( gap+1,0,gap,0 ) );
  }
}
