package syrodor.widgets.event;

import java.util.EventListener;

/**
 * Hears the button chosen in an IMessageDialog.
 */
public interface MessageDialogListener extends EventListener {

  void optionSelected(MessageDialogEvent event);
}
