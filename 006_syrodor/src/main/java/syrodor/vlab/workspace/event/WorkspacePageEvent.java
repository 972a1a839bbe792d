package syrodor.vlab.workspace.event;

import java.util.EventObject;

import syrodor.vlab.workspace.WorkspacePage;

/**
 * A page of a workspace changed, e.g. its title.
 */
public class WorkspacePageEvent extends EventObject {

    public WorkspacePageEvent(WorkspacePage source) {
        super(source);
    }

    public WorkspacePage getPage() {
        return (WorkspacePage) getSource();
    }
}
