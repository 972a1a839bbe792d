/*
 * Replaces the three primary colours of the default Metal theme with greys and keeps its other
 * colours and fonts, so whatever Metal tints with its primaries is drawn in grey.
 */
package syrodor.widgets.themes;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Metal in greys instead of blues.
 */
public class NeutralTheme extends DefaultMetalTheme {

  /**
   * Darkest to lightest, the same order Metal gives its own primaries.
   */
  private final ColorUIResource primary1 = new ColorUIResource(90, 90, 90);
  private final ColorUIResource primary2 = new ColorUIResource(150, 150, 150);
  private final ColorUIResource primary3 = new ColorUIResource(200, 200, 200);

  public String getName() {
    return "Neutral Metal";
  }

  protected ColorUIResource getPrimary1() { return primary1; }

  protected ColorUIResource getPrimary2() { return primary2; }

  protected ColorUIResource getPrimary3() { return primary3; }
}
