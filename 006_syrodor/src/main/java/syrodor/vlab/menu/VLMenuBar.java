/*
 * Assembles the lab's menu bar from the File, Edit, Tools, View and Help menus, added left to
 * right in that order.
 */
package syrodor.vlab.menu;

import syrodor.vlab.VirtualLab;
import syrodor.widgets.IMenuBar;

/**
 * Virtual Lab menu bar
 */

public class VLMenuBar extends IMenuBar {

	public VLMenuBar( VirtualLab lab ) {
		add( new VLFileMenu( lab ) );
		add( new VLEditMenu( lab ) );
		add( new VLToolsMenu( lab ) );
		add( new VLViewMenu( lab ) );
		add( new VLChatMenu( lab ) );
		add( new VLHelpMenu( lab ) );
	}// VLMenuBar()

}// class VLMenuBar
