package syrodor.widgets.themes;

import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * The lab's default Metal theme.
 */
public class DefaultTheme extends DefaultMetalTheme {

  public String getName() {
    return "Default";
  }
}
