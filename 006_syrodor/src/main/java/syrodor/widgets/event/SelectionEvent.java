/*
 * Event object carrying a source and one selected value of any type, possibly null, set once at
 * construction.
 */
package syrodor.widgets.event;

import java.util.EventObject;

public class SelectionEvent extends EventObject {
    protected Object selected = null;

    public Object getSelected() {
        return selected;
    }

    public SelectionEvent(Object source, Object selected) {
        super(source);
        this.selected = selected;
    }
}
