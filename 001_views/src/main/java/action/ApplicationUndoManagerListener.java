package action;

public interface ApplicationUndoManagerListener{
    public void listenerAdded(ApplicationUndoManagerEvent event);

    /** Update the state of the undo redo action of the application. */
    public void updateUndoRedoState(ApplicationUndoManagerEvent event);
}
