/*
 * Metal internal frame UI whose north pane is a per-frame component with zero size, no border and no
 * painting, so the frame has no title bar. It otherwise behaves like the Metal UI.
 */
package syrodor.widgets;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalInternalFrameUI;

/**
 *  IInternalFrameSansTitleBarUI
 *
 *  <p>
 *
 *  Metal internal frame UI that replaces the title bar with an empty pane.
 */
public class IInternalFrameSansTitleBarUI extends MetalInternalFrameUI
{
  public static ComponentUI createUI( JComponent c )
  {
    // Entry point for the UI factory. The component must be a JInternalFrame, or the cast fails.
    return new IInternalFrameSansTitleBarUI( (JInternalFrame) c );
  }

  protected JComponent createNorthPane( JInternalFrame f )
  {
    // The Metal title pane is still built, so MetalInternalFrameUI has its usual title pane, but
    // the pane returned and installed is the empty one.
    super.createNorthPane( f );

    return new EmptyTitlePane();
  }

  /**
   *  Note: METAL HARD CODE.
   */
  public static class EmptyTitlePane extends JComponent
  {
    /*
     * Override these methods to return no size, so the title bar takes no space.
     */
    public Dimension getMinimumSize()       { return ZERO_DIM; }
    /**
     * Zero in all three sizes means layouts give the north pane no space.
     */
    public Dimension getPreferredSize()     { return ZERO_DIM; }
    public Dimension getMaximumSize()       { return ZERO_DIM; }
    /**
     * Returns an empty border so no Metal border is painted around the title area.
     */
    public Border    getBorder()            { return EMPTY_BORDER; }

    /*
     * No painting when in this state
     */
    protected void paintComponent( Graphics g )   {}
    protected void paintChildren( Graphics g )    {}

    protected static final Dimension ZERO_DIM = new Dimension( 0, 0 );
    protected static final Border EMPTY_BORDER = new EmptyBorder( 0, 0, 0, 0 );
  }

  /**
   * A static empty title pane instance; each frame that uses this UI gets its own new pane.
   */
  protected static final EmptyTitlePane emptyTitle = new EmptyTitlePane();

  public IInternalFrameSansTitleBarUI( JInternalFrame f )
  {
    super( f );
  }
}
