/*
 * Toggles the explorer between a 'content' view and the full listing. It uses the view model
 * cached from the shared 'TreeModel' on the first successful lookup, then refreshes the explorer.
 */
package action;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.tree.TreeModel;

import pdm.gui.FileSystemModel;
import pdm.gui.GlobalProjectExplorer;
import pdm.gui.treeview.ViewModel;

public class ViewContentOnlyAction extends AbstractAction
{
	private ViewModel viewModel = null;
	/**
	 * Never filled, so content mode passes an empty extension list.
	 */
	private static Vector content = new Vector();

	public ViewContentOnlyAction()
	{
		super("ViewContent");
	}

	/**
	* actual action handler
	*/
	public void actionPerformed(ActionEvent event)
	{
		if (viewModel == null)
		{
			TreeModel model = (TreeModel) ApplicationObjects.get("TreeModel");
			if (model instanceof FileSystemModel)
			{
				viewModel = ((FileSystemModel) model).getViewModel();
			}	
		}
		
		if (viewModel != null)
		{
			if (viewModel.getViewID().equalsIgnoreCase("content"))
			{
				viewModel.setSortType(2);
				viewModel.setViewID("all");
				// Leaving content mode turns filtering off but keeps the extension list.
				viewModel.setFilter(false);
			}
			else
			{
				viewModel.setSortType(1);
				viewModel.setViewID("content");
				viewModel.setExtensions(content);
			}

			GlobalProjectExplorer.refreshFileExplorer();
		}
	}
}
