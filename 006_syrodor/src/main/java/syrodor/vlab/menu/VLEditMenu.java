/*
 * Builds the Edit menu and keeps it tied to the workbench on the selected workspace page. Undo,
 * redo and the clipboard actions come from shared utility objects, while thermal properties and
 * flask relabelling come from the current workbench. The constructor fills the menu for the page
 * selected at that moment, and a workspace listener rebuilds it on each page selection, falling
 * back to a blank workbench for pages that are not workbench pages.
 */
package syrodor.vlab.menu;

import syrodor.vlab.VirtualLab;
import syrodor.vlab.workbench.WorkbenchPage;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.vlab.workspace.event.WorkspaceAdapter;
import syrodor.vlab.workspace.event.WorkspaceEvent;
import syrodor.widgets.IClipboard;
import syrodor.widgets.IHistoryBuffer;
import syrodor.widgets.ITopLevelMenu;
import syrodor.widgets.IUtilities;
import syrodor.workbench.Workbench;

/**
 * VLEditMenu is a Top Level Menu, with all actions that apply to any Workbench
 */

public class VLEditMenu extends ITopLevelMenu {

	private VirtualLab lab;

	public VLEditMenu( VirtualLab lab ) {
		super("Edit");
		setMnemonic('E');

		this.lab = lab;

		Workspace w = lab.getWorkspace();
		WorkspacePage p = w.getSelectedPage();
		if( p != null && p instanceof WorkbenchPage ) {
			updateMenu( ((WorkbenchPage)p).getWorkbench() );
		} else {
			// The initializer of disabled runs before this constructor body, so the fallback
			// workbench already exists here even though it is declared further down.
			updateMenu(disabled);
		}
		w.addWorkspaceListener( new EditMenuWorkspaceListener() );
	}// VLEditMenu()

	/**
	 * Clears and refills every item, so repeated calls never stack duplicates; current must be
	 * non-null because its actions are read directly.
	 */
	protected void updateMenu( Workbench current ) {
		removeAll();

		IHistoryBuffer historyBuffer = IUtilities.getHistoryBuffer();
		add( historyBuffer.UNDO_ACTION );
		add( historyBuffer.REDO_ACTION );
		addSeparator();

		IClipboard clipboard = IUtilities.getClipboard();
		add( clipboard.CUT_ACTION );
		add( clipboard.COPY_ACTION );
		add( clipboard.PASTE_ACTION );
		addSeparator();

		add( current.THERMAL_PROPERTIES_ACTION );
		addSeparator();

		add( current.RELABEL_FLASK_ACTION );
		add( clipboard.DELETE_ACTION );
	}// updateMenu()

	// if there is no workbench selected
	private Workbench disabled = new Workbench();

	class EditMenuWorkspaceListener extends WorkspaceAdapter {

		public void pageSelected( WorkspaceEvent aWorkspaceEvent ) {
			WorkspacePage p = aWorkspaceEvent.getPage();
			if( p != null && p instanceof WorkbenchPage ) {
				updateMenu( ((WorkbenchPage)p).getWorkbench() );
			} else {
				updateMenu(disabled);
			}
		}// pageSelected()

	}// class EditMenuWorkspaceListener

}// VLEditMenu
