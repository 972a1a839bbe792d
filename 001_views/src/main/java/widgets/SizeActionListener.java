/*
 * Receives SizeFrame results: sizeCommited with the entered size, and sizeActionCanceled when
 * Cancel is pressed.
 */
package widgets;

public interface SizeActionListener {
    public void sizeCommited( SizeActionEvent sae );
    public void sizeActionCanceled( SizeActionEvent sac );
}
