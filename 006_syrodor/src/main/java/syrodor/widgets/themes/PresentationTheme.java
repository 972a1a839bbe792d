/*
 * Enlarges the fonts of the default Metal theme and keeps its colours; each getter returns one of
 * three fonts built once per theme, so every call hands back the same object.
 */
package syrodor.widgets.themes;

import java.awt.Font;

import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Large fonts, for showing the lab to a class.
 */
public class PresentationTheme extends DefaultMetalTheme {

  /**
   * Bold 18-point for controls, menus and window titles; plain 18 for system and user text; plain
   * 14 for the small sub text.
   */
  private final FontUIResource control = new FontUIResource("Dialog", Font.BOLD, 18);
  private final FontUIResource user = new FontUIResource("Dialog", Font.PLAIN, 18);
  private final FontUIResource small = new FontUIResource("Dialog", Font.PLAIN, 14);

  public String getName() {
    return "Presentation";
  }

  public FontUIResource getControlTextFont() { return control; }

  public FontUIResource getMenuTextFont() { return control; }

  public FontUIResource getSystemTextFont() { return user; }

  public FontUIResource getUserTextFont() { return user; }

  public FontUIResource getWindowTitleFont() { return control; }

  public FontUIResource getSubTextFont() { return small; }
}
