/*
 * A basic menu UI that lays out only the text, with no arrow, no check icon and no gap between
 * icon and text.
 */
package syrodor.widgets;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuUI;

/**
   An extended TopLevel Menu UI not show arrows or empty space on each
   edge of the text as normal menus.
*/
public class ITopLevelMenuUI 
  extends BasicMenuUI {

  public static ComponentUI createUI(final JComponent c) {
    return new ITopLevelMenuUI();
  }

  /**
   * reset the menu fields after the default installation
   */
  protected void installDefaults() {      
    super.installDefaults();
    
    // These fields are overwritten after super.installDefaults because that call fills them from
    // the look and feel.
    defaultTextIconGap = 0;
    checkIcon = null;
    arrowIcon = null;
  }

}
