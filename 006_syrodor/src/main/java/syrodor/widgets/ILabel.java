/*
 * Label that installs ILabelUI and the Metal control text font each time its UI is updated.
 */
package syrodor.widgets;

import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 *  ILabel
 *
 *  <p>
 *
 *  Label that establishes default font and such stuff.
 */
public class ILabel extends JLabel
{
  /**
   * Adds nothing to the label's own painting.
   */
  public void paint( Graphics g )
  {
    super.paint( g );
  }

  public void updateUI()
  {
    // super.updateUI is not called, so the look and feel's label UI is replaced every time. The
    // font is reset on each update, so a font set earlier is overwritten.
    setUI( new ILabelUI() );
    setFont( MetalLookAndFeel.getControlTextFont() );
  }

  public ILabel()
  {
    super();
  }

  public ILabel( Icon image )
  {
    super( image );
  }

  public ILabel( Icon image, int horizontalAlignment )
  {
    super( image, horizontalAlignment );
  }

  public ILabel( String text )
  {
    super( text );
  }

  public ILabel( String text, int horizontalAlignment )
  {
    super( text, horizontalAlignment );
  }

  public ILabel( String text, Icon icon, int horizontalAlignment )
  {
    super( text, icon, horizontalAlignment );
  }
}
