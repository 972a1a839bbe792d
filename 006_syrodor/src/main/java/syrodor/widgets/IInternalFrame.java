/*
 * Internal frame that can hold other internal frames. Its layered pane is replaced by an
 * IDesktopPane, and child frames are added to it either normally or above a modal panel that takes
 * the mouse input meant for this frame. Children get a reference to this frame as their parent, so
 * closing a child removes it and its panel from here. The frame also swaps its title-bar icon as
 * it gains and loses selection, using its own icons or shared static defaults. It can cover itself
 * with an input-swallowing glass pane while busy or dragging.
 */
package syrodor.widgets;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseMotionAdapter;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 *  IInternalFrame
 *
 *  <p>
 *
 *  Wraps Internal frame to provide support for changing the title bar icon
 *  to show what frame is active.
 */
public class IInternalFrame extends JInternalFrame
{
  /**
   *  Default icons
   */
  private static ImageIcon defaultIconBlur = null;
  private static ImageIcon defaultIconFocus = null;

  /**
   *  Held currently to implement focused/not focused icons
   */
  private ImageIcon iconBlur = null;
  /**
   * Null means the static default applies, and if that is null too the icon is left unchanged.
   */
  private ImageIcon iconFocus = null;

  /** Parent frame */
  private IInternalFrame parentFrame;

  /**
   *  Modality support.
   *
   *  <p>
   *
   *  Showing a frame modally puts a modal panel under it in the layered pane
   *  so that the panel gets the mouse events and the underlying frame does not.
   */

  /**
   * Flag for panes
   */
  private boolean modalEnabled = false;

  /**
   *  Modal panels keyed by the frame they were created for, so a panel can be
   *  reused when the same frame is shown modally again.
   */
  private Hashtable modalPanels;

  /**
   *  Opened for setVisible method
   */
  private boolean opened = false;

  /**
   *  Set once the frame has been shown, after the base class fired the first opened event
   */
  private boolean shownBefore = false;

  public IInternalFrame getParentFrame() { return parentFrame; }

  public void setParentFrame(IInternalFrame parentFrame) {
	  this.parentFrame = parentFrame;
  }

/* Fire INTERNAL_FRAME_OPENED event when the frame becomes visible after being hidden. */
  public void setVisible(boolean vis) {
    // Fires on each change from hidden to shown after the first, which the base class fires, so
    // hiding a frame and showing it again fires opened again.
    if (!opened && vis && shownBefore)
      fireInternalFrameEvent(InternalFrameEvent.INTERNAL_FRAME_OPENED);

     opened = vis;
     super.setVisible(opened);
  }


  /**
   * Centers the frame within this frame's size, then shifts it by how much this frame exceeds its
   * layered pane. Example: this frame 400x300, layered pane 390x270, child 200x100 gives (100,
   * 100) - (10, 30) = (90, 70). If either coordinate is negative, both are reset to (0, 0).
   */
  public void centerInternalFrame(JInternalFrame frame) {
  Dimension desktopSize = this.getSize();
  Dimension jInternalFrameSize = this.getLayeredPane().getSize();
  Dimension frameSize = frame.getSize();
  Point middle = new Point(0, 0);
  middle.x = (desktopSize.width - frameSize.width) / 2;
  middle.y = (desktopSize.height - frameSize.height) / 2;
  // internal frame size
  middle.x -= (desktopSize.width - jInternalFrameSize.width);
  middle.y -= (desktopSize.height - jInternalFrameSize.height);

  if (middle.x < 0 || middle.y < 0)
    middle = new Point(0, 0);
  frame.setLocation(middle);
}

  /**
   *  Ignores vetoes and other failures so callers need not handle them.
   */
  public void setSelected( boolean b )
  {
    // Any vetoed or failed selection change is dropped, and the frame keeps its current selection
    // state.
    try {
      super.setSelected( b );
    }
    catch( Exception e ) {}
  }

  public  void show()
  {
    super.show();
    shownBefore = true;
    // Selection follows showing, so a newly shown frame becomes the active one and gets its
    // focused icon.
    setSelected( true );
  }


  public void add(JInternalFrame frame, boolean modal) {
  if( modal )
      addModalInternalFrame(frame);
    else
      addNonmodalInternalFrame(frame);
}

  /**
   * Add new frame above a modal panel that blocks input to this frame.
   */
  public void addModalInternalFrame(JInternalFrame frame) {
  // The parent is recorded first so that the child can later remove itself through
  // removeFromParentFrame.
  try {
	if( frame instanceof IInternalFrame )
      ((IInternalFrame)frame).setParentFrame(this);
    // Reusing a panel removes it from the layered pane here, so the add below never places the
    // same panel twice.
    IModalPanel modalPanel = getIModalPanelFor(frame);
    centerInternalFrame(frame);
    getLayeredPane().add(modalPanel, JLayeredPane.MODAL_LAYER, 0);
    // Both are added at position 0 of the modal layer. The frame, added second, ends up in front
    // of its panel.
    getLayeredPane().add(frame, JLayeredPane.MODAL_LAYER, 0);
    setSelected(true);
    frame.setVisible(true);
  }
  catch( Exception e ) {
	  // Failures are printed rather than thrown, so the caller does not learn that the frame was
	  // not added.
	  System.out.println( "Exception: Code may need to be run from Event Thread to avoid exception" );
	  e.printStackTrace();
  }
}

  /**
   * Add new frame without blocking input.
   */
  public void addNonmodalInternalFrame(JInternalFrame frame) {
  try {
	if( frame instanceof IInternalFrame )
      ((IInternalFrame)frame).setParentFrame(this);
    modalEnabled = false;
    centerInternalFrame(frame);
    // Default layer, with no panel, so this frame still gets input while the child is shown.
    getLayeredPane().add(frame, JLayeredPane.DEFAULT_LAYER, 0);
    setSelected(true);
    frame.setVisible(true);
  }
  catch( Exception e ) {
	  System.out.println( "Exception: Code may need to be run from Event Thread to avoid exception" );
	  e.printStackTrace();
  }
}

  /**
   *  Have a frame remove itself from its parent frame.
   */
  public void removeFromParentFrame()
  {
  	if( parentFrame!=null )
      parentFrame.removeInternalFrame(this);
  }

  /**
   *  Closing closes this frame, then removes it from its parent frame.
   */
  public void setClosed(boolean b) {
  	// Only the change to closed does anything. The frame is taken out of its parent and its modal
  	// panel is removed once the close has run; a vetoed close leaves the frame where it is.
  	// setClosed(false) does nothing.
  	if( b != isClosed() && b ) {
  		try {
  			super.setClosed(b);
  			removeFromParentFrame();
  		} catch (Exception ignored) {}
	}
}

  public void removeInternalFrame(JInternalFrame frame)
  {
  try {
    // Hidden first, then its modal panel is removed, if it has one, and only then the frame
    // itself.
    frame.setVisible(false);
    removeIModalPanelFor(frame);
    getLayeredPane().remove(frame);
  }
  catch( Exception e ) {
	  System.out.println( "Exception: Code may need to be run from Event Thread to avoid exception" );
	  e.printStackTrace();
  }
}

  /**
   * Returns the panel for frame, creating and storing a new one if needed. An existing panel is
   * removed from the layered pane so that the caller can add it back at the front.
   */
  protected IModalPanel getIModalPanelFor(JInternalFrame frame) {
  IModalPanel panel = null;
  if (modalPanels == null) {
    modalPanels = new Hashtable(7);
    panel = new IModalPanel(this);
    modalPanels.put(frame, panel);
  }
  else {
    if (modalPanels.isEmpty()) {
      panel = new IModalPanel(this);
      modalPanels.put(frame, panel);
    }
    else {
      panel = (IModalPanel) modalPanels.get(frame);
      if (panel == null) {
        panel = new IModalPanel(this);
        modalPanels.put(frame, panel);
      }
      else {
          getLayeredPane().remove(panel);
      }
    }
  }
  return panel;
}

  /**
   * Does nothing if frame was never added modally.
   */
  protected void removeIModalPanelFor(JInternalFrame frame) {
  if (modalPanels != null && !modalPanels.isEmpty()) {
    IModalPanel panel = (IModalPanel) modalPanels.get(frame);
    if (panel != null) {
        getLayeredPane().remove(panel);
      modalPanels.remove(frame);
    }
  }
}

  /**
   *  Glass pane that swallows mouse and key events while shown.
   */
  protected static class BusyGlassPane extends JComponent
  {
    /**
     * Every constructor argument is stored, but no shown code reads it.
     */
    private final IInternalFrame frame;

    public BusyGlassPane( IInternalFrame internalFrame )
    {
      super();
      this.frame = internalFrame;

      // Empty listeners still make this component receive the mouse and key events, so components
      // under it while it is visible do not get them.
      this.addMouseMotionListener( new MouseMotionAdapter() {} );
      this.addMouseListener( new MouseAdapter() {} );
      this.addKeyListener( new KeyAdapter() {} );
    }
  }

  /**
   *  Helper method to copy the cursor to everywhere relevant.
   */
  public void changeCursor( Cursor cursor )
  {
    this.setCursor( cursor );

    // Also sets the cursor on the enclosing frame window, and on the top-level ancestor below, so
    // the cursor stays the same when the pointer leaves this internal frame.
    JOptionPane.getFrameForComponent(this).setCursor( cursor );
    this.getGlassPane().setCursor( cursor );
    JComponent contentPane = (JComponent) this.getContentPane();
    contentPane.setCursor( cursor );
    if (contentPane.getTopLevelAncestor() != null)
      contentPane.getTopLevelAncestor().setCursor( cursor );
  }

  /**
   * The true branch installs a BusyGlassPane if the current glass pane is another kind. The false
   * branch casts without checking, so it expects a BusyGlassPane installed by an earlier true
   * call.
   */
  public void setDragging(boolean b)
  {
    BusyGlassPane gPane;
    if( b ){
      if( !(this.getGlassPane() instanceof BusyGlassPane) )
	this.setGlassPane( new BusyGlassPane( this ) );
      gPane = (BusyGlassPane) this.getGlassPane();
      changeCursor( Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) );
      gPane.setEnabled(true);
      gPane.setVisible(true);
    }
    else {
      gPane = (BusyGlassPane) this.getGlassPane();
      changeCursor( Cursor.getDefaultCursor() );
      gPane.setEnabled( false );
      gPane.setVisible( false );
    }
  }

  /**
   * Works like setDragging but shows the wait cursor. Both methods share one glass pane, so
   * turning either one off also ends the other.
   */
  public void setBusy( boolean b )
  {
    BusyGlassPane gPane;
    if( b ){
      if( !(this.getGlassPane() instanceof BusyGlassPane) )
	this.setGlassPane( new BusyGlassPane( this ) );
      gPane = (BusyGlassPane) this.getGlassPane();
      changeCursor( Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) );
      gPane.setEnabled( true );
      gPane.setVisible( true );
    }
    else {
      gPane = (BusyGlassPane) this.getGlassPane();
      changeCursor( Cursor.getDefaultCursor() );
      gPane.setEnabled( false );
      gPane.setVisible( false );
    }
  }

  /**
   *  Use this method to set a frame icon for when the frame is focused rather than
   *  show a generic icon.
   */
  public void setFocusedFrameIcon( ImageIcon icon )
  {
    // The icon is shown right away only while the frame is selected. Otherwise it is stored and
    // used at the next activation.
    if( icon == iconFocus ) return;

    iconFocus = icon;
    if( isSelected ) {
      super.setFrameIcon( iconFocus );
      repaint();
    }
  }

  /**
   *  Set the default icon for all frames without specific icons set.
   */
  public static void setDefaultFocusIcon( ImageIcon icon )
  {
    // Applies only to frames that have no focused icon of their own, and only when they are next
    // activated.
    if( icon == defaultIconFocus ) return;

    defaultIconFocus = icon;
  }

  /**
   *  Use this method to set a frame icon for when the frame is blurred rather than
   *  show a generic icon.
   */
  public void setBlurredFrameIcon( ImageIcon icon )
  {
    if( icon == iconBlur ) return;

    iconBlur = icon;
    // Shown right away only while the frame is not selected.
    if( !isSelected ) {
      super.setFrameIcon( iconBlur );
      repaint();
    }
  }

  /**
   *  Set the default icon for all frames without specific icons set.
   */
  public static void setDefaultBlurIcon( ImageIcon icon )
  {
    if( icon == defaultIconBlur ) return;

    // Also used by the constructor, so new frames show it before their first deactivation.
    defaultIconBlur = icon;
  }

  /**
   * The frame's own icon takes precedence over the static default. If both are null, the current
   * icon is left as it is.
   */
  protected static class FrameFocusListener extends InternalFrameAdapter
  {
    private final IInternalFrame frame;

    public void internalFrameActivated( InternalFrameEvent e )
    {
      if( frame.iconFocus!=null ) {
	frame.setFrameIcon( frame.iconFocus );
	frame.repaint();
      }
      else if( IInternalFrame.defaultIconFocus!=null ) {
	frame.setFrameIcon( defaultIconFocus );
	frame.repaint();
      }
    }

    public void internalFrameDeactivated( InternalFrameEvent e )
    {
      if( frame.iconBlur!=null ) {
	frame.setFrameIcon( frame.iconBlur );
	frame.repaint();
      }
      else if( IInternalFrame.defaultIconBlur!=null ) {
	frame.setFrameIcon( defaultIconBlur );
	frame.repaint();
      }
    }

    FrameFocusListener( IInternalFrame internalFrame )
    {
      super();
      frame = internalFrame;
    }
  }


  public IInternalFrame()
  {
    this( "", false, false, false, false );
  }

  public IInternalFrame( String title )
  {
    this( title, false, false, false, false );
  }

  public IInternalFrame( String title, boolean _resizable )
  {
    this( title, _resizable, false, false, false );
  }

  public IInternalFrame( String title, boolean _resizable, boolean _closable )
  {
    this( title, _resizable, _closable, false, false );
  }

  public IInternalFrame( String title, boolean _resizable, boolean _closable, boolean _maximizable )
  {
    this( title, _resizable, _closable, _maximizable, false );
  }

  public IInternalFrame( String title, boolean _resizable, boolean _closable, boolean _maximizable, boolean _iconifiable )
  {
    super( title, _resizable, _closable, _maximizable, _iconifiable );

    // A new frame starts unselected, so it starts with the blurred default.
    if( defaultIconBlur!=null )
      super.setFrameIcon( defaultIconBlur );

    addInternalFrameListener( new FrameFocusListener( this ) );

    // Child frames added through add are placed in this IDesktopPane.
    setLayeredPane( new IDesktopPane() );
    // Setting the content pane again adds it to the new layered pane. Without this step the
    // content pane would stay in the old layered pane, which has already been replaced, and would
    // not be shown.
    setContentPane( getContentPane() );
  }
}
