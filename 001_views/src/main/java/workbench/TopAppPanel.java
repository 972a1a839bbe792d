/*
 * Places two components side by side in a horizontal split pane that fills the panel, with the
 * divider 150 pixels from the left.
 */
package workbench;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

public class TopAppPanel extends JPanel {
  public TopAppPanel() {
    
  }

  public void build(JPanel pnl1, JComponent topc) {
    
    setLayout(new BorderLayout());
    
    JSplitPane sp = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pnl1, topc);
    add(sp);
    sp.setDividerLocation(150);
  }

}
