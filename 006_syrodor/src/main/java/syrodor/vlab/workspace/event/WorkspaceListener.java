package syrodor.vlab.workspace.event;

import java.util.EventListener;

/**
 * Hears pages of a workspace being selected, added, removed or moved.
 */
public interface WorkspaceListener extends EventListener {

    public void pageSelected(WorkspaceEvent aWorkspaceEvent);

    public void pageAdded(WorkspaceEvent aWorkspaceEvent);

    public void pageRemoved(WorkspaceEvent aWorkspaceEvent);

    public void pageReordered(WorkspaceEvent aWorkspaceEvent);
}
