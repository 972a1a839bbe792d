/*
 * Builds the Tools menu with Glassware and Instruments submenus mirrored from the selected
 * workbench's action bar. It also adds Viewers check items bound to each viewer's enable action
 * and Transfer Bar radio items, one for each transfer model. The viewer and transfer entries are
 * built once in the constructor. The glassware and instrument submenus are rebuilt by resetMenus
 * whenever a workspace listener reports a page selection.
 */
package syrodor.vlab.menu;

import syrodor.vlab.VirtualLab;
import syrodor.vlab.transfer.TransferBar;
import syrodor.vlab.transfer.TransferModel;
import syrodor.vlab.viewer.Viewer;
import syrodor.vlab.workbench.ActionBar;
import syrodor.vlab.workbench.WorkbenchPage;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.vlab.workspace.event.WorkspaceAdapter;
import syrodor.vlab.workspace.event.WorkspaceEvent;
import syrodor.widgets.ICheckBoxMenuItem;
import syrodor.widgets.IDropDownButton;
import syrodor.widgets.IMenu;
import syrodor.widgets.IRadioButtonMenuItem;
import syrodor.widgets.ITopLevelMenu;

public class VLToolsMenu extends ITopLevelMenu {

	public VLToolsMenu( VirtualLab lab ) {
		super("Tools");
		setMnemonic('T');

		// These start empty and stay that way until a workbench page is selected, when resetMenus
		// replaces them with filled submenus.
		add( new IMenu( GLASSWARE ) );
		add( new IMenu( INSTRUMENTS ) );
		addSeparator();

		for( int i=0; i < lab.getSolutionInfo().getViewerCount(); i++ )
		{
			Viewer v = lab.getSolutionInfo().getViewerAt(i);
			ICheckBoxMenuItem m =
				new ICheckBoxMenuItem( v.ENABLED_ACTION );
			add( VIEWERS, m );
			// The enabled state is copied from the viewer once, when the item is built.
			m.setSelected( v.isEnabled() );
		}
		addSeparator();

		TransferBar transfer = lab.getTransferBar();
		for( int i=0; i < transfer.getModelCount(); i++ )
		{
			TransferModel model = transfer.getModelAt(i);
			IRadioButtonMenuItem m = new IRadioButtonMenuItem(
				model.ACTIVATE_MODEL_ACTION );
			add( TRANSFER, m );
		}

		WorkspacePage wbp = lab.getWorkspace().getSelectedPage();
		if( wbp instanceof WorkbenchPage )
		{
			resetMenus( (WorkbenchPage)wbp );
		}

		lab.getWorkspace().addWorkspaceListener( new GlasswareListener() );
	}//VLToolsMenu()

	protected void resetMenus( WorkbenchPage wbp ) {
		// Grabs the existing submenus before removeAll, so the viewer and transfer lists survive
		// the rebuild. A null page only disables the current glassware and instrument menus and
		// leaves everything else as it is.
		IMenu glassware = (IMenu)get(GLASSWARE);
		IMenu instruments = (IMenu)get(INSTRUMENTS);
		IMenu transfer = (IMenu)get(TRANSFER);
		IMenu viewers = (IMenu)get(VIEWERS);
		if( wbp == null )
		{
			glassware.setEnabled(false);
			instruments.setEnabled(false);
		}
		else
		{
			ActionBar actions = wbp.getActionBar();
			removeAll();
			IDropDownButton originalGlassware =
				(IDropDownButton)actions.getButton(GLASSWARE);
			IDropDownButton originalInstruments =
				(IDropDownButton)actions.getButton("Tools");
			add( new IMenu(GLASSWARE,originalGlassware.getActions()) );
			add( new IMenu(INSTRUMENTS,originalInstruments.getActions()));
			if( viewers != null ) {
				addSeparator();
				add(viewers);
			}
			if( transfer != null ) {
				addSeparator();
				add(transfer);
			}
		}
	}// resetMenus()

	private static final String GLASSWARE = "Glassware";
	private static final String INSTRUMENTS = "Instruments";
	private static final String TRANSFER = "Transfer Bar";
	private static final String VIEWERS = "Viewers";

	class GlasswareListener extends WorkspaceAdapter {

		public void pageSelected( WorkspaceEvent we ) {
			WorkspacePage page = we.getPage();
			if( page != null && page instanceof WorkbenchPage )
			{
				resetMenus( (WorkbenchPage)page );
			}
			else
			{
				resetMenus( null );
			}
		}// pageSelected()

	}// class GlasswareListener

}// class VLToolsMenu
