/*
 * Event object carrying an old and a new index; the tab bar fires it after a dragged tab moves,
 * giving its position before and after the move.
 */
package syrodor.widgets.event;

import java.util.EventObject;

public class RearrangeEvent extends EventObject {
    private int oldIndex = -1;
    private int newIndex = -1;

    public int getOldIndex() {
        return oldIndex;
    }

    public int getNewIndex() {
        return newIndex;
    }

    public RearrangeEvent(Object source, int oldIndex, int newIndex) {
        super(source);

        this.oldIndex = oldIndex;
        this.newIndex = newIndex;
    }
}
