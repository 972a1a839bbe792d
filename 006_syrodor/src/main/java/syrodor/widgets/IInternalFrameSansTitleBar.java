/*
 * Internal frame shown with no title bar, made by swapping in IInternalFrameSansTitleBarUI. The
 * constructors only set the resize, close, maximize and iconify flags, with an empty title.
 */
package syrodor.widgets;

/**
 *  IInternalFrameSansTitleBar
 *
 *  <p>
 *
 *  An internal frame shown without a title bar.
 */
public class IInternalFrameSansTitleBar extends IInternalFrame
{
  public void updateUI()
  {
    super.updateUI();

    // The parent sets the normal UI first, so the swap follows it on every look-and-feel change.
    setUI( new IInternalFrameSansTitleBarUI( this ) );
  }

  public IInternalFrameSansTitleBar()
  {
    this( false, false, false, false );
  }

  public IInternalFrameSansTitleBar( boolean _resizable )
  {
    this( _resizable, false, false, false );
  }

  public IInternalFrameSansTitleBar( boolean _resizable, boolean _closable )
  {
    this( _resizable, _closable, false, false );
  }

  public IInternalFrameSansTitleBar( boolean _resizable, boolean _closable, boolean _maximizable )
  {
    this( _resizable, _closable, _maximizable, false );
  }

  public IInternalFrameSansTitleBar( boolean _resizable, boolean _closable, boolean _maximizable, boolean _iconifiable )
  {
    // The title is empty because no title bar is shown.
    super( "", _resizable, _closable, _maximizable, _iconifiable );
  }
}
