/*
 * A menu meant for a menu bar: the text is centred, the UI is ITopLevelMenuUI, and 4 pixels of
 * padding sit left and right inside the existing border.
 */
package syrodor.widgets;

import javax.swing.BorderFactory;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
   An extended Menu with a top level look.  That is one on the
   menubar.  Such menus don't show arrows or empty space on each
   edge of the text, and are center aligned
*/
public class ITopLevelMenu 
  extends IMenu {

  /**
   * after the UI is changed recreated the component
   */
  public void updateUI(){
    super.updateUI();
    // Reinstalling after super.updateUI keeps the custom UI across look-and-feel changes.
    setUI(new ITopLevelMenuUI());
  }
  /**
   * Constructor
   */
  public ITopLevelMenu(final String text) {
 
    super(text);
    setHorizontalAlignment(SwingConstants.CENTER);    
    setUI(new ITopLevelMenuUI());
 
    final Border eb = BorderFactory.createEmptyBorder(0, 4, 0, 4);
    // The border is read after setUI, so the padding wraps the border the new UI installed.
    final Border origBorder = getBorder();
    
    setBorder( BorderFactory.createCompoundBorder(origBorder, eb));
  }   
}
