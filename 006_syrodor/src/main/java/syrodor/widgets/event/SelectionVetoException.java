/*
 * Checked exception carrying a message and the SelectionEvent it refers to, so a catcher can see
 * which selection was turned down.
 */
package syrodor.widgets.event;

public class SelectionVetoException extends Exception {
    private SelectionEvent vetoedSelectionEvent = null;

    public SelectionEvent getVetoedSelectionEvent() {
        return vetoedSelectionEvent;
    }

    public SelectionVetoException(String message, SelectionEvent vetoedSelectionEvent) {
        super(message);

        this.vetoedSelectionEvent = vetoedSelectionEvent;
    }
}
