/*
 * Panel that lays out a ConditionToolsManager horizontally and installs an empty menu bar on the
 * hosting internal frame.
 */
package living.builder;

import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;

public class ConditionSketch extends JPanel{
    /**
     * Mode constants; a new sketch starts in BUILD mode.
     */
    public static int BUILD = 0;
    public static int EDIT  = 1;
    public static int LINK = 2;
    private int mode = BUILD;

    private Vector mouseListeners = new Vector();
    private Vector mouseMotionListeners = new Vector();
 public ConditionSketch(JInternalFrame frame ){
   ConditionToolsManager manager = new ConditionToolsManager();
   setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
   add(manager);
   buildMenus(frame);

 }
 private void buildMenus(JInternalFrame frame){
   JMenuBar bar = new JMenuBar();
   // Replaces any menu bar the frame already had.
   frame.setJMenuBar(bar);
 }
}
