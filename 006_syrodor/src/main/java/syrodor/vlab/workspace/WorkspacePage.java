/*
 * Base component for pages held by a Workspace. Each page keeps its title, the workspace that owns
 * it, a list of title listeners and its own select action. The action's name follows the page
 * title, and its selected flag marks whether the page is selected. setTitle first notifies
 * listeners and then renames the action, so menus or buttons bound to the action show the new
 * title. When the action fires, it asks the owner to make this page current, looking the page up
 * by its index.
 */
package syrodor.vlab.workspace;

import syrodor.vlab.workspace.event.WorkspacePageEvent;
import syrodor.vlab.workspace.event.WorkspacePageListener;
import syrodor.widgets.IAction;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JComponent;

/**
 * This class serves as a base class for anything that will be placed in a
 * Workspace. All it does is store a title, and provides basic functionality
 * needed by the Workspace, such as an initialization method and a reference
 * to its owner.
 */
public class WorkspacePage extends JComponent {
    /**
     * This constructor takes a reference to the owner and creates a page.
     * @param pageContainer The owning Workspace.
     * @param pageTitle The initial title for this page.
     */
    public WorkspacePage(Workspace pageContainer,
										 String pageTitle) {
		super();
		parent=pageContainer;
		title=pageTitle;
        // SELECT_PAGE_ACTION is a field initializer, so it has already run at this point and is
        // not null. Its name starts out equal to the page title.
        SELECT_PAGE_ACTION.setName(pageTitle);
	}

    /**
     * Used to ensure that the contents of this page are okay. The contents
     * will have been valid once the page has successfully been instantiated,
     * but must be validated after that point when the page is changed.
     * @return True if the status of the contents of this page are definatly
     *         okay, false otherwise.
     */
    public boolean validateContents() {
        // By default every page reports valid contents; subclasses override this to check their
        // own state.
        return(true);
    }

    /**
     * Selects this page.
     */
    public void select() {
        // This only sets the action's selected flag; it does not change which page the workspace
        // shows.
        SELECT_PAGE_ACTION.setSelected(true);
    }

    /**
     * Deselects this page.
     */
    public void deselect() {
        SELECT_PAGE_ACTION.setSelected(false);
    }

    /**
     * This method is called when the page is being removed; override this
     * by subclasses to cleanup various fields and such.
     */
    public void destroy() {
    }

    /**
     * Adds a page listener to our list.
     */
    public void addPageListener(WorkspacePageListener listener) {
        // The Vector allows duplicates, so a listener added twice is notified twice. One
        // removePageListener call removes only its first entry.
        pageListeners.addElement(listener);
    }

    /**
     * Removes a page listener from our list.
     */
    public void removePageListener(WorkspacePageListener listener) {
        pageListeners.removeElement(listener);
    }

    /**
     * Gets the title of this page.
     */
    public String getTitle() {
        return(title);
    }

    /**
     * Sets the title of this page.
     */
    public void setTitle(String aTitle) {
        title = aTitle;
        // A single event object, whose source is this page, is shared by every listener in the
        // loop.
        WorkspacePageEvent event = new WorkspacePageEvent(this);

        //Notify listeners as to the new title of this page:
        for (int index = 0;index < pageListeners.size(); index++) {
            Object element  = pageListeners.elementAt(index);
            WorkspacePageListener listener = (WorkspacePageListener)element;
            // Listeners run before the action is renamed. A listener that reads
            // SELECT_PAGE_ACTION's name during the callback still sees the old title.
            listener.pageTitleChanged(event);
        }
        SELECT_PAGE_ACTION.setName(aTitle);
    }

    /**
     * Gets the parent workspace.
     */
    public Workspace getWorkspace() {
        return(parent);
    }

    /**
     * Each page has its own action instance, because the field is not static. Being public and not
     * final, it can be replaced from outside.
     */
    public IAction SELECT_PAGE_ACTION = new SelectPageAction(this);

    protected static class SelectPageAction extends IAction {
        private final WorkspacePage page;

        protected SelectPageAction(WorkspacePage page) {
            super("");
            this.page = page;
        }

        public void actionPerformed(ActionEvent ae) {
            // A page with no owning workspace ignores the action.
            if (page.parent == null) return;
            // The page's position comes from the workspace's index lookup and is passed back to
            // the workspace to select it.
            page.parent.setCurrentPage(page.parent.getIndexOfPage(page));
        }
    }

	//Fields:
	protected Workspace parent;
	protected String title;
    /**
     * Holds WorkspacePageListener objects; setTitle casts each element on the way out.
     */
    protected Vector pageListeners = new Vector();
}
