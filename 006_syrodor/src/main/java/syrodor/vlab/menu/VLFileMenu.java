/*
 * Builds the File menu from actions owned by the lab, its stockroom and its workspace. Separators
 * group them into homework loading, retrieve and store, new workbench, page rename and delete, and
 * exit.
 */
package syrodor.vlab.menu;

import syrodor.vlab.VirtualLab;
import syrodor.widgets.ITopLevelMenu;

/**
 * File Menu
 */

public class VLFileMenu extends ITopLevelMenu {

	public VLFileMenu( VirtualLab lab ) {
		super("File");
		setMnemonic('F');

		add( lab.LOAD_HOMEWORK_ACTION );
		addSeparator();

		add( lab.getStockroom().RETRIEVE_ACTION );
		add( lab.getStockroom().STORE_ACTION );
		addSeparator();

		add( lab.getWorkspace().NEW_WORKBENCH_ACTION );
		addSeparator();

		add( lab.getWorkspace().RENAME_PAGE_ACTION );
		add( lab.getWorkspace().DELETE_PAGE_ACTION );
		addSeparator();

		add( lab.EXIT_ACTION );
	}// VLFileMenu

}// class VLFileMenu
