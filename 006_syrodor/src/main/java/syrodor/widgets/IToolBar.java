/*
 * A toolbar that keeps its buttons' own borders by always using IToolBarUI. Its add(IAction)
 * creates IButtons that show only the icon when the action has one.
 */
package syrodor.widgets;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.plaf.ToolBarUI;
import javax.swing.plaf.metal.MetalToolBarUI;

/**
 * extended toolbar which adds IButtons and leaves their borders unchanged
 */
public class IToolBar
    extends JToolBar {

  public static class IToolBarUI
      extends MetalToolBarUI {
    private final IToolBar toolBar;

    /**
     * The empty overrides stop the Metal UI from changing a button's border when the button is
     * added.
     */
    protected void setBorderToNormal(Component c) {}

    protected void setBorderToRollover(Component c) {}

    protected void setBorderToNonRollover(Component c) {}

    public IToolBarUI(IToolBar toolBar) {
      this.toolBar = toolBar;
    }

  }

  /**
   * Constructor
   */
  public IToolBar() {
  }

  /**
   * Constructor
   */
  public IToolBar(int orientation) {
    super(orientation);
  }

  /**
   * create a button within the toolbar with icon and tooltip taken from the specified
   * action
   */
  public JButton add(IAction a) {
    IButton b = new IButton(a);
    super.add(b);
    // With an icon, the text is cleared and hideActionText is set so the action cannot bring the
    // text back. Actions without an icon keep their text.
    if (a.getSmallIcon() != null) {
      b.setText("");
      b.putClientProperty("hideActionText", Boolean.TRUE);
    }
    return b;
  }

  /**
   * add our own toolbar ui to stop borders from being loaded
   */
  public void setUI(ToolBarUI ui) {
    // Any UI the look and feel supplies is swapped for an IToolBarUI, so updateUI never restores
    // the default border handling.
    if (!(ui instanceof IToolBarUI)) {
      ui = new IToolBarUI(this);
    }
    super.setUI(ui);
  }

  /**
   * install our own toolbar ui
   */
  public void setUI() {
    setUI(new IToolBarUI(this));
    invalidate();
  }
}
