/*
 * Holds the lab's pages in a tab pane, with a parallel pages vector kept in the same order as the
 * tabs. Selection and workbench listeners are stored and attached to each WorkbenchPage already
 * present and to each one added later. A tab change first passes selectionPending, where the
 * current page can veto leaving. It then reaches selectionChanged, which deselects the old page,
 * selects the new one and notifies workspace listeners. Additions, removals and tab drags are
 * reported to the same listeners.
 */
package syrodor.vlab.workspace;

import syrodor.vlab.VirtualLab;
import syrodor.vlab.workbench.WorkbenchPage;
import syrodor.vlab.workspace.event.WorkspaceEvent;
import syrodor.vlab.workspace.event.WorkspaceListener;
import syrodor.vlab.workspace.event.WorkspacePageEvent;
import syrodor.vlab.workspace.event.WorkspacePageListener;
import syrodor.widgets.IAction;
import syrodor.widgets.ITabPane;
import syrodor.widgets.event.RearrangeEvent;
import syrodor.widgets.event.RearrangeListener;
import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;
import syrodor.widgets.event.SelectionVetoException;
import syrodor.widgets.tabpane.TabButton;
import syrodor.workbench.event.WorkbenchListener;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The lab's tabbed pages: workbenches and HTML pages. Selection and workbench
 * listeners added here are handed to every workbench page, present and future.
 */
public class Workspace extends JPanel
    implements SelectionListener, RearrangeListener, WorkspacePageListener {

    public IAction NEW_WORKBENCH_ACTION = new NewWorkbenchAction(this);
    public IAction RENAME_PAGE_ACTION = new RenamePageAction(this);
    public IAction DELETE_PAGE_ACTION = new DeletePageAction(this);

    private final VirtualLab lab;
    private final ITabPane tabs = new ITabPane();
    /**
     * Element i is the page of tab i; rearrangementPerformed and pageTitleChanged depend on this
     * order.
     */
    private final Vector pages = new Vector();
    private final Vector workspaceListeners = new Vector();
    private final Vector selectionListeners = new Vector();
    private final Vector workbenchListeners = new Vector();
    private WorkspacePage current = null;
    /**
     * Counts workbenches ever made and never goes down, so numbers are not reused. After making
     * two and deleting one, the next is Workbench 3.
     */
    private int workbenchesMade = 0;

    public Workspace(VirtualLab lab) {
        this.lab = lab;
        setLayout(new BorderLayout());
        tabs.setDisplayManager(new WorkspaceDisplayManager(this));
        tabs.addSelectionListener(this);
        tabs.addRearrangeListener(this);
        add(tabs, BorderLayout.CENTER);
    }

    public VirtualLab getLab() {
        return lab;
    }

    public int getPageCount() {
        return pages.size();
    }

    public WorkspacePage getPage(int i) {
        return (WorkspacePage) pages.elementAt(i);
    }

    public int getIndexOfPage(WorkspacePage page) {
        return pages.indexOf(page);
    }

    public WorkspacePage getSelectedPage() {
        return current;
    }

    public void setCurrentPage(int i) {
        tabs.setSelectedIndex(i);
    }

    public void addPage(WorkspacePage page) {
        pages.addElement(page);
        // The workspace listens for title changes so it can relabel the page's tab.
        page.addPageListener(this);
        if (page instanceof WorkbenchPage) {
            WorkbenchPage wp = (WorkbenchPage) page;
            // A new workbench page gets every listener stored so far, so listeners added before
            // the page still hear from it.
            for (int i = 0; i < selectionListeners.size(); i++)
                wp.addSelectionListener((SelectionListener) selectionListeners.elementAt(i));
            for (int i = 0; i < workbenchListeners.size(); i++)
                wp.addWorkbenchListener((WorkbenchListener) workbenchListeners.elementAt(i));
        }
        tabs.addTab(page, page.getTitle());
        // Listeners are told only after the tab exists.
        fire(0, page);
    }

    public void removePage(WorkspacePage page) {
        // Pages not held here are ignored, so removing a page twice does nothing.
        if (!pages.contains(page)) return;
        // destroy runs before the page leaves the vector and the tab pane; a ChatPage parts its
        // channel at this point.
        page.destroy();
        page.removePageListener(this);
        pages.removeElement(page);
        tabs.remove(page);
        // A removed current page is forgotten without its deselect being called.
        if (page == current) {
            current = null;
        }
        fire(1, page);
    }

    public void removeAllPages() {
        while (!pages.isEmpty()) removePage(getPage(pages.size() - 1));
    }

    public void createWorkbench() {
        createWorkbench(false);
    }

    /** appends "Workbench n" and, if asked, shows it */
    public void createWorkbench(boolean select) {
        // Pre-increments, so the first workbench is Workbench 1.
        addPage(new WorkbenchPage(this, "Workbench " + (++workbenchesMade)));
        // The new page is the last one, so its index is size - 1.
        if (select) setCurrentPage(pages.size() - 1);
    }

    public void addSelectionListener(SelectionListener listener) {
        selectionListeners.addElement(listener);
        for (int i = 0; i < pages.size(); i++)
            if (pages.elementAt(i) instanceof WorkbenchPage)
                ((WorkbenchPage) pages.elementAt(i)).addSelectionListener(listener);
    }

    public void addWorkbenchListener(WorkbenchListener listener) {
        workbenchListeners.addElement(listener);
        for (int i = 0; i < pages.size(); i++)
            if (pages.elementAt(i) instanceof WorkbenchPage)
                ((WorkbenchPage) pages.elementAt(i)).addWorkbenchListener(listener);
    }

    public void addWorkspaceListener(WorkspaceListener listener) {
        workspaceListeners.addElement(listener);
    }

    public void removeWorkspaceListener(WorkspaceListener listener) {
        workspaceListeners.removeElement(listener);
    }

    /** 0 added, 1 removed, 2 selected, 3 reordered */
    private void fire(int what, WorkspacePage page) {
        WorkspaceEvent event = new WorkspaceEvent(this, page);
        // Loops over a copy so that a listener adding or removing listeners during its callback
        // does not disturb the loop.
        Vector copy = (Vector) workspaceListeners.clone();
        for (int i = 0; i < copy.size(); i++) {
            WorkspaceListener l = (WorkspaceListener) copy.elementAt(i);
            if (what == 0) l.pageAdded(event);
            else if (what == 1) l.pageRemoved(event);
            else if (what == 2) l.pageSelected(event);
            else l.pageReordered(event);
        }
    }

    /** the tab pane switched pages */
    public void selectionChanged(SelectionEvent event) {
        WorkspacePage page = (WorkspacePage) event.getSelected();
        // Deselects the previous page only when the selection really moves. Reselecting the same
        // page still calls select and fires.
        if (current != null && current != page) current.deselect();
        current = page;
        // A null selection leaves no current page and fires nothing.
        if (current != null) {
            current.select();
            fire(2, current);
        }
    }

    /** a page whose contents are not valid keeps the selection */
    public void selectionPending(SelectionEvent event) throws SelectionVetoException {
        // Throwing the veto keeps the current page selected when validateContents reports invalid
        // contents. With no current page, nothing is checked.
        if (current != null && !current.validateContents())
            throw new SelectionVetoException(current.getTitle(), event);
    }

    public void rearrangementPerformed(RearrangeEvent event) {
        // Mirrors the tab drag in the pages vector. Moving from 0 to 2 in [A,B,C] removes A,
        // giving [B,C], then inserts it at 2, giving [B,C,A].
        Object page = pages.elementAt(event.getOldIndex());
        pages.removeElementAt(event.getOldIndex());
        pages.insertElementAt(page, event.getNewIndex());
        fire(3, (WorkspacePage) page);
    }

    public void pageTitleChanged(WorkspacePageEvent event) {
        int i = pages.indexOf(event.getPage());
        // Assumes tab i is page i and that the tab manager's components are TabButtons in the same
        // order.
        if (i >= 0) ((TabButton) tabs.getTabManager().getComponent(i)).setText(event.getPage().getTitle());
    }

    static class NewWorkbenchAction extends IAction {
        private final Workspace workspace;

        NewWorkbenchAction(Workspace workspace) {
            super("New Workbench");
            this.workspace = workspace;
        }

        public void actionPerformed(ActionEvent ae) {
            workspace.createWorkbench(true);
        }
    }

    static class RenamePageAction extends IAction {
        private final Workspace workspace;

        RenamePageAction(Workspace workspace) {
            super("Rename Page...");
            this.workspace = workspace;
        }

        public void actionPerformed(ActionEvent ae) {
            WorkspacePage page = workspace.getSelectedPage();
            // Nothing happens with no selected page. A cancelled or blank name leaves the title as
            // it was; otherwise the trimmed name is set.
            if (page == null) return;
            String title = JOptionPane.showInputDialog(workspace, "New name of the page:", page.getTitle());
            if (title != null && title.trim().length() > 0) page.setTitle(title.trim());
        }
    }

    static class DeletePageAction extends IAction {
        private final Workspace workspace;

        DeletePageAction(Workspace workspace) {
            super("Delete Page");
            this.workspace = workspace;
        }

        public void actionPerformed(ActionEvent ae) {
            // Goes through removePage, so the page's destroy runs and listeners are told.
            if (workspace.getSelectedPage() != null) workspace.removePage(workspace.getSelectedPage());
        }
    }
}
