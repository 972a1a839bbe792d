/*
 * Receives a CloseJPanel button choice: true for OK, false for Cancel.
 */
package widgets;

public interface CloseJPanelListener {

	public void setAccept(boolean accept);
}
