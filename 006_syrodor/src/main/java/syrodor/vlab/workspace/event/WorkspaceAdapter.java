package syrodor.vlab.workspace.event;

/**
 * An adapter class for receiving workspace events. The methods in this class
 * are empty; this class is provided as a convenience for easliy creating
 * listeners by extending this class and overridding only the methods of
 * interest.
 */
public class WorkspaceAdapter implements WorkspaceListener {
    /**
     * This method is called whenever the currently selected page changes.
     * @param aWorkspaceEvent A WorkspaceEvent object whose source is the
     * Workspace that generated the event.
     */
    public void pageSelected(WorkspaceEvent aWorkspaceEvent) {
    }

    /**
     * Called when a new page is added to a workspace.
     * @param aWorkspaceEvent A WorkspaceEvent object whose source is the
     * Workspace which receieved and redistributed the event.
     */
    public void pageAdded(WorkspaceEvent aWorkspaceEvent) {
        //Listeners who do not particularly care about a page being added to
        //a workspace need not be inconvenienced.
    }
	
    /**
     * Called when a page is removed from the workspace.
     * @param aWorkspaceEvent A WorkspaceEvent object whose source is the
     * Workspace which receieved and redistributed the event.
     */
	public void pageRemoved(WorkspaceEvent aWorkspaceEvent) {
		//Listeners who do not particularly care about a page being removed
		//from a workspace need not be inconvenienced.
	}
	
    /**
     * Called when a page is reordered within the workspace.
     * @param aWorkspaceEvent A WorkspaceEvent object whose source is the
     * Workspace which receieved and redistributed the event.
     */
	public void pageReordered(WorkspaceEvent aWorkspaceEvent) {
		//Listeners who do not particularly care about a page being
		//reordered need not be inconvenienced.
	}

}
