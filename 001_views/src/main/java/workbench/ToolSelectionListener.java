/*
 * Callback through which the tool palette reports the chosen tool action and mode.
 */
package workbench;

public interface ToolSelectionListener {
  public void updateTool(String data, Object jpanel);
  public void updateToolState(String action, String mode);
}
