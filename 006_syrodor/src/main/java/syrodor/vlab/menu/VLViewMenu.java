/*
 * Builds the View menu with a Themes submenu of three radio items and one radio item per workspace
 * page, and keeps the page items in step with the workspace through a listener. The selected theme
 * is read from state kept statically in ThemeAction, so a newly built menu shows the theme chosen
 * earlier. When the workspace has no pages, a disabled No Tabs item stands in for the list.
 */
package syrodor.vlab.menu;

import syrodor.vlab.VirtualLab;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.vlab.workspace.event.WorkspaceAdapter;
import syrodor.vlab.workspace.event.WorkspaceEvent;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.IMenu;
import syrodor.widgets.IMenuItem;
import syrodor.widgets.IRadioButtonMenuItem;
import syrodor.widgets.ITopLevelMenu;
import syrodor.widgets.themes.DefaultTheme;
import syrodor.widgets.themes.NeutralTheme;
import syrodor.widgets.themes.PresentationTheme;
import syrodor.widgets.themes.ThemeAction;

import java.util.Enumeration;

public class VLViewMenu extends ITopLevelMenu {

	public VLViewMenu( VirtualLab lab ) {
		super("View");
		setMnemonic('V');

		// The initializer on the lab field below runs before this body, so its null does not
		// overwrite this assignment.
		this.lab = lab;
		IInternalFrame main = lab.getMainFrame();
		ThemeAction dAction =
			new ThemeAction( new DefaultTheme(), main );
		IRadioButtonMenuItem dMI = new IRadioButtonMenuItem( dAction );
		ThemeAction pAction =
			new ThemeAction( new PresentationTheme(), main );
		IRadioButtonMenuItem pMI = new IRadioButtonMenuItem( pAction );
		ThemeAction nAction =
			new ThemeAction( new NeutralTheme(), main );
		IRadioButtonMenuItem nMI = new IRadioButtonMenuItem( nAction );

		// With no earlier choice the default theme is marked. Otherwise the item whose text equals
		// the stored theme's string is marked and stored again, and if none matches, nothing is
		// marked.
		if( ThemeAction.getLastSelected() == null )
		{
			dAction.setSelected( true );
			ThemeAction.setLastSelected( dAction );
		}
		else
		{
			String name = ThemeAction.getLastSelected().toString();
			if( dMI.getText().equals(name) )
			{
				dAction.setSelected( true );
				ThemeAction.setLastSelected( dAction );
			}
			else if( pMI.getText().equals(name) )
			{
				pAction.setSelected( true );
				ThemeAction.setLastSelected( pAction );
			}
			else if( nMI.getText().equals(name) )
			{
				nAction.setSelected( true );
				ThemeAction.setLastSelected( nAction );
			}
		}

		add( THEMES, dMI );
		add( THEMES, pMI );
		add( THEMES, nMI );
		addSeparator();

		for( int i=0; i < lab.getWorkspace().getPageCount(); i++ )
		{
			WorkspacePage page = lab.getWorkspace().getPage(i);
			add( new IRadioButtonMenuItem(page.SELECT_PAGE_ACTION) );
		}

		if( lab.getWorkspace().getPageCount() == 0 )
		{
			IMenuItem noTabsMI = new IMenuItem( NO_TABS );
			noTabsMI.setEnabled( false );
			add( noTabsMI );
		}

		lab.getWorkspace().addWorkspaceListener( new PageListener());
	}// VLViewMenu()

	private VirtualLab lab = null;
	private static final String THEMES = "Themes";
	private static final String NO_TABS = "No Tabs";

	class PageListener extends WorkspaceAdapter {
		public void pageAdded( WorkspaceEvent we ) {
			// A count of 1 is taken to mean the list was empty until now, so the No Tabs
			// placeholder is removed before the new page item is added.
			if( lab.getWorkspace().getPageCount() == 1 )
			{
				remove( NO_TABS );
			}
			WorkspacePage page = we.getPage();
			VLViewMenu.this.add(
			   new IRadioButtonMenuItem(page.SELECT_PAGE_ACTION) );
		}// pageAdded()

		public void pageRemoved( WorkspaceEvent we ) {
			// Finds the item by comparing each text with the removed page's title and removes only
			// the first match in key order, so with duplicate titles any one of them may go.
			Enumeration keys = menuElements.keys();
			while( keys.hasMoreElements() )
			{
				String key = (String)keys.nextElement();
				if( get(key).getText().equals(we.getPage().getTitle()) )
				{
					remove(key);
					break;
				}
			}
			if( lab.getWorkspace().getPageCount() == 0 )
			{
				IMenuItem noTabsMI = new IMenuItem( NO_TABS );
				noTabsMI.setEnabled( false );
				add( noTabsMI );
			}
		}// pageRemoved()

		public void pageReordered( WorkspaceEvent we ) {
			IMenu themesMenu = (IMenu)get( THEMES );
			// Keeps the Themes submenu, clears the rest and re-adds the page items in the
			// workspace's new order.
			removeAll();
			add( themesMenu );
			addSeparator();
			for( int i=0; i < lab.getWorkspace().getPageCount(); i++ )
			{
				WorkspacePage page =
					lab.getWorkspace().getPage(i);
				add( new IRadioButtonMenuItem(
					page.SELECT_PAGE_ACTION) );
			}

		}// pageReordered()

	}// class PageListener

}// class VLViewMenu
