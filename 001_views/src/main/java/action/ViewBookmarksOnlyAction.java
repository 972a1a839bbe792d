/*
 * Toggles the project explorer between a bookmarks-only view and the full listing. The view model
 * is looked up from the shared 'TreeModel' object and cached. Each action flips the view ID, sort
 * type and extensions, then refreshes the explorer.
 */
package action;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.tree.TreeModel;

import pdm.gui.FileSystemModel;
import pdm.gui.GlobalProjectExplorer;
import pdm.gui.treeview.ViewModel;

public class ViewBookmarksOnlyAction extends AbstractAction
{
	private ViewModel viewModel = null;
	/**
	 * Extensions shown in bookmark mode, shared by all instances.
	 */
	private static Vector bookmarks = new Vector();
	
	static
	{
		bookmarks.addElement(".bookmark");
		bookmarks.addElement(".xml");
	}

	public ViewBookmarksOnlyAction()
	{
		super("ViewBookmarks");
	}

	/**
	* actual action handler
	*/
	public void actionPerformed(ActionEvent event)
	{
		if (viewModel == null)
		{
			TreeModel applyModel = (TreeModel) ApplicationObjects.get("TreeModel");
			if (applyModel instanceof FileSystemModel)
			{
				viewModel = ((FileSystemModel) applyModel).getViewModel();
			}
		}
		
		// Without a registered FileSystemModel nothing happens, and the lookup is retried next
		// time.
		if (viewModel != null)
		{
			if (viewModel.getViewID().equalsIgnoreCase("bookmarks"))
			{
				viewModel.setSortType(2);
				viewModel.setViewID("all");
				viewModel.setExtensions(new Vector());
				viewModel.setFilter(true);
			}
			else
			{
				// show bookmark files only
				viewModel.setSortType(0);
				viewModel.setViewID("bookmarks");
				viewModel.setExtensions(bookmarks);
				viewModel.setFilter(true);
			}

			GlobalProjectExplorer.refreshFileExplorer();
		}
	}
}
