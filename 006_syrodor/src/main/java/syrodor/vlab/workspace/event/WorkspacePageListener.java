package syrodor.vlab.workspace.event;

import java.util.EventListener;

/**
 * Hears a page's title change.
 */
public interface WorkspacePageListener extends EventListener {

    public void pageTitleChanged(WorkspacePageEvent aWorkspacePageEvent);
}
