/*
 * Event carrying the Workspace as its source and the page affected. Workspace passes it to every
 * listener callback, whether a page was added, removed, selected or reordered.
 */
package syrodor.vlab.workspace.event;

import java.util.EventObject;

import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;

/**
 * Something happened to a page of a workspace.
 */
public class WorkspaceEvent extends EventObject {

    private final WorkspacePage page;

    public WorkspaceEvent(Workspace source, WorkspacePage page) {
        super(source);
        this.page = page;
    }

    public WorkspacePage getPage() {
        return page;
    }
}
