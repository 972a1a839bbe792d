/*
 * Applies a Metal theme when its menu item fires. One static field, shared by all instances, holds
 * the action last applied, so that only that action shows as selected.
 */
package syrodor.widgets.themes;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

import syrodor.widgets.IAction;
import syrodor.widgets.IInternalFrame;

/**
 * Switches the Metal look and feel to a theme and restyles the frame's window;
 * the last theme chosen is remembered for menus built later.
 */
public class ThemeAction extends IAction {

  private static ThemeAction lastSelected = null;

  private final MetalTheme theme;
  private final IInternalFrame frame;

  public ThemeAction(MetalTheme theme, IInternalFrame frame) {
    super(theme.getName());
    this.theme = theme;
    this.frame = frame;
  }

  public static ThemeAction getLastSelected() {
    return lastSelected;
  }

  public static void setLastSelected(ThemeAction action) {
    lastSelected = action;
  }

  public void actionPerformed(ActionEvent event) {
    try {
      // The theme is set before the look and feel is created and installed, because Metal reads
      // its current theme when it is installed.
      MetalLookAndFeel.setCurrentTheme(theme);
      UIManager.setLookAndFeel(new MetalLookAndFeel());
    } catch (Exception e) {
      e.printStackTrace();
      // If the switch fails, the selection marks stay as they were.
      return;
    }
    if (lastSelected != null) {
      lastSelected.setSelected(false);
    }
    setSelected(true);
    setLastSelected(this);
    // Restyles the whole window that holds the frame, or only the frame when it is not yet inside
    // one.
    Component root = SwingUtilities.getRoot(frame);
    SwingUtilities.updateComponentTreeUI(root != null ? root : frame);
  }

  public String toString() {
    return theme.getName();
  }
}
