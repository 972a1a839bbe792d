/*
 * Switches the explorer between a 'directories' view and 'all', using the view model cached from
 * the shared 'TreeModel', then refreshes it.
 */
package action;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.tree.TreeModel;

import pdm.gui.FileSystemModel;
import pdm.gui.GlobalProjectExplorer;
import pdm.gui.treeview.ViewModel;

public class ViewDirectories extends AbstractAction
{
	private ViewModel viewModel = null;
	private static Vector content = new Vector();

	public ViewDirectories()
	{
		super("ViewDirectories");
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
		
		if (viewModel != null)
		{
			// Only 'all' moves to directories; any other view ID, such as 'bookmarks', returns to
			// 'all' with the empty extension list.
			if (viewModel.getViewID().equalsIgnoreCase("all"))
			{
				viewModel.setSortType(2);
				viewModel.setViewID("directories");
				viewModel.setFilter(false);
			}
			else
			{
				viewModel.setSortType(1);
				viewModel.setViewID("all");
				viewModel.setExtensions(content);
			}

			GlobalProjectExplorer.refreshFileExplorer();
		}
	}
}
