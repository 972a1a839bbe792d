/*
 * Builds the Help menu from a table-of-contents action bound to F1 and the lab's about dialog
 * action. The contents action reuses a documentation browser page if the workspace already has
 * one; otherwise it opens a new page. It marks the main frame busy while it works.
 */
package syrodor.vlab.menu;

import syrodor.vlab.VirtualLab;
import syrodor.vlab.browser.HTMLPage;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.widgets.HTMLFile;
import syrodor.widgets.IAction;
import syrodor.widgets.IInternalFrame;
import syrodor.widgets.ITopLevelMenu;
import syrodor.widgets.IUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * VLHelpMenu is a Top Level Menu, with all actions in the help menu present
 */

public class VLHelpMenu extends ITopLevelMenu {

	private VirtualLab lab;

	public VLHelpMenu( VirtualLab lab ) {
		super("Help");
		setMnemonic('H');

		this.lab = lab;

		IAction help = new HelpTOCAction( this );
		KeyStroke k = KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 );
		// Registering with WHEN_IN_FOCUSED_WINDOW makes F1 trigger the action whenever the lab's
		// window has focus, in addition to the menu accelerator that the action sets on itself.
		lab.registerKeyboardAction( help, help.getName(),  k,
			JComponent.WHEN_IN_FOCUSED_WINDOW );
		add( help );
		addSeparator();

		add( lab.ABOUT_DIALOG_ACTION );
	}// VLHelpMenu()

	static class HelpTOCAction extends IAction {

		private final VLHelpMenu helpMenu;

		HelpTOCAction( VLHelpMenu helpMenu ) {
			super( "Contents..." );
			this.helpMenu = helpMenu;
			setAccelerator( KeyStroke.getKeyStroke(KeyEvent.VK_F1,0) );
		}// HelpTOCAction()

		public void actionPerformed( ActionEvent ae ) {
			// get main frame (the main frame is the frame containing
			// the lab the menu containing the action is in)
			IInternalFrame f = IUtilities.getParentFrame( helpMenu.lab );
			if( f != null ) f.setBusy(true);

			// select file to open
			String url = "docs/Toc.htm";

			// find the page showing documentation
			Workspace workspace = helpMenu.lab.getWorkspace();
			boolean found = false;

			// Scans pages in order and stops at the first HTML page whose URL starts with docs/,
			// so any later documentation pages are left untouched.
			for( int i=0; i < workspace.getPageCount(); i++ )
			{
				WorkspacePage current = workspace.getPage(i);

				if( current instanceof HTMLPage )
				{
					// found HTMLPage. now find the one containing documentation
					HTMLPage hp = (HTMLPage)current;
					if( hp.getURL().startsWith("docs/") )
					{
						workspace.setCurrentPage(i);
						// same file?
						if( !hp.getURL().equals(url) )
						{
							HTMLFile hf = new HTMLFile( url,
								hp.getBrowser() );
							hp.getBrowser().addHTMLFile( hf );
						}
						found = true;

						break;
					}
				}
			}// for i

			if( !found )
			{
				HTMLPage hp = new HTMLPage( url, workspace );
				workspace.addPage( hp );
				// Selects the last index, taking the new page to be the one that addPage just
				// appended.
				workspace.setCurrentPage( workspace.getPageCount() - 1 );
			}

			if( f != null ) f.setBusy(false);
		}// actionPerformed()

	}// class HelpTOCAction

}// class VLHelpMenu
