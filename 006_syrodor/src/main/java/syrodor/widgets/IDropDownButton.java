/*
 * Button that opens its own popup menu of actions just below itself each time it is pressed. The
 * add, get and remove methods forward straight to the private IPopupMenu, so the popup holds all
 * of the button's items. An inner listener registered by the constructor shows the popup.
 */
package syrodor.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

/**
 *  IDropDownButton
 *
 *  <p>
 *
 *  A button that shows a popup menu of actions below itself when pressed.
 */
public class IDropDownButton extends IButton
{
  /**
   *  List of actions available for this popup
   */
  private IPopupMenu  actions = new IPopupMenu();

  /**
   *  Just pass through to IPopupMenu
   */
  public JMenuItem add( JMenuItem a )             { return actions.add( a ); }
  /**
   * Each overload returns whatever the popup returns for the same call.
   */
  public JMenuItem add( String s, JMenuItem a )   { return actions.add( s, a ); }
  public JMenuItem add( IAction a )               { return actions.add( a ); }
  public JMenuItem add( String s, IAction a )     { return actions.add( s, a ); }
  public JMenuItem get( String s )                { return actions.get( s ); }
  public void      remove( String s )             { actions.remove( s ); }
  public void      remove( JMenuItem a )          { actions.remove( a ); }
  public void      removeAll()                    { actions.removeAll(); }

  public void updateUI()
  {
    super.updateUI();

    // Code called from a superclass constructor runs before the field initializer, so actions can
    // still be null here. The popup is not a child of the button, so it needs its own UI refresh.
    if( actions != null )
      SwingUtilities.updateComponentTreeUI( actions );
  }

  public IPopupMenu getActions()                  { return actions; }

  protected class ActionsDisplayListener implements ActionListener
  {
    public void actionPerformed( ActionEvent ae )
    {
      JComponent c = IDropDownButton.this;

      // Position (0, height) is relative to the button, which places the menu's top-left corner at
      // the button's bottom-left corner.
      IDropDownButton.this.actions.show( c, 0, c.getHeight() );
      // Gives the popup focus so it can be used from the keyboard straight away.
      IDropDownButton.this.actions.requestFocus();
    }
  }

  public IDropDownButton( Icon icon )
  {
    super( icon );

    addActionListener( new ActionsDisplayListener() );
  }
}
