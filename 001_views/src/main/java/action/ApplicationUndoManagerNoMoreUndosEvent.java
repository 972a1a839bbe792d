/*
 * An undo manager event subtype that adds nothing to its parent.
 */
package action;

import javax.swing.undo.UndoManager;

public class ApplicationUndoManagerNoMoreUndosEvent extends ApplicationUndoManagerEvent{
    public ApplicationUndoManagerNoMoreUndosEvent(UndoManager manager){
	super(manager);
    }
}
