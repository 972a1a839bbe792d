/*
 * Carries the Dimension entered in a SizeFrame to its SizeActionListeners; the constructor stores
 * the given object itself rather than a copy.
 */
package widgets;

import java.awt.Dimension;

public class SizeActionEvent {
    private Dimension size = new Dimension();

    public SizeActionEvent( Dimension size ) {
        setSize( size );
    }
    public Dimension getSize() { return size; }
    private void setSize( Dimension size ) { this.size = size; }
}
