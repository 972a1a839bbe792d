/*
 * Receives title text and integer mode values, as JViewModeToolBar sends them.
 */
package workbench;

public interface JToolPanelListener {
   public void updateTitle(String title);
   public void setMode (int i);
}
