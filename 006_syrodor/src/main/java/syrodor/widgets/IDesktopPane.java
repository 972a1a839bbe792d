/*
 * Desktop pane that keeps a MultiEnabledDesktopManager installed. The constructor installs one,
 * and later calls to setDesktopManager with any other kind of manager either install a new
 * MultiEnabledDesktopManager or are ignored when one is already present.
 */
package syrodor.widgets;

import javax.swing.DesktopManager;
import javax.swing.JDesktopPane;

/**
 *  IDesktopPane
 *
 *  <p>
 *  A JDesktopPane that always uses a MultiEnabledDesktopManager as its desktop manager.
 *  Any other desktop manager passed in is replaced by a MultiEnabledDesktopManager
 *  unless one is already installed.
 *  </p>
 */
public class IDesktopPane extends JDesktopPane
{
  public void    setDesktopManager( DesktopManager newDM )
  {
    if( newDM instanceof MultiEnabledDesktopManager ) {
      super.setDesktopManager( newDM );
    }
    else {
      DesktopManager oldDM = getDesktopManager();

      // A non-multi manager is never stored; if a multi manager is already present, the call
      // leaves it unchanged.
      if( oldDM==null || !(oldDM instanceof MultiEnabledDesktopManager) ) {
        super.setDesktopManager( new MultiEnabledDesktopManager() );
      }
    }
  }

  public IDesktopPane()
  {
    super();
    setDesktopManager( new MultiEnabledDesktopManager() );

    // Asks for frames to be dragged as an outline rather than repainted live.
    putClientProperty("JDesktopPane.dragMode", "outline");
  }
}
