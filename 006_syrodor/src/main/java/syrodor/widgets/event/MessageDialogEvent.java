/*
 * Event object holding a source plus one button and its int index, both fixed at construction and
 * read back through the two getters.
 */
package syrodor.widgets.event;

import syrodor.widgets.IButton;

import java.util.EventObject;

public class MessageDialogEvent extends EventObject {
    private IButton button = null;
    private int buttonIndex = 0;

    public IButton getButton() {
        return button;
    }

    public int getButtonIndex() {
        return buttonIndex;
    }

    public MessageDialogEvent(Object source, IButton button, int buttonIndex) {
        super(source);

        this.button = button;
        this.buttonIndex = buttonIndex;
    }
}
