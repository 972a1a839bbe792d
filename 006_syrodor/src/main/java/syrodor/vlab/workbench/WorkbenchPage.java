/*
 * Lays out a workspace page with an action bar on the west and a workbench filling the centre.
 * Selection and workbench listener registration are passed straight through to that workbench.
 * Selecting the page gives the shared clipboard to the workbench and moves keyboard focus there;
 * deselecting releases the clipboard, so select and deselect are expected in pairs.
 */
package syrodor.vlab.workbench;

import syrodor.vlab.stockroom.StockroomTree;
import syrodor.vlab.workspace.Workspace;
import syrodor.vlab.workspace.WorkspacePage;
import syrodor.widgets.IBorderFactory;
import syrodor.widgets.IUtilities;
import syrodor.widgets.event.SelectionListener;
import syrodor.workbench.Workbench;
import syrodor.workbench.event.WorkbenchListener;

import java.awt.BorderLayout;

import javax.swing.border.Border;

/**
A workbench page, consisting of an action bar (stockroom, glassware, tools 
and delete buttons) on the far left of the workbench and the workbench in the 
center.
*/
public class WorkbenchPage extends WorkspacePage
{
public WorkbenchPage(Workspace container, String wBTitle)
{
	super(container,wBTitle);

	BorderLayout bLayout = new BorderLayout();
	bLayout.setHgap(2);
	bLayout.setVgap(2);
	setLayout(bLayout);

	// The page requires a workspace whose lab supplies a stockroom.
	StockroomTree stockroom = container.getLab().getStockroom();
	// Field initializers run right after super, so workbench already exists here and the null
	// initializer of actionBar cannot overwrite this assignment.
	actionBar = new ActionBar(workbench,stockroom);
	add(actionBar,BorderLayout.WEST);
	// The two settings form a two-step focus cycle between the bar and the workbench.
	actionBar.setNextFocusableComponent(workbench);
	workbench.setNextFocusableComponent(actionBar);

	Border l = IBorderFactory.createLineBorder();
	Border e = IBorderFactory.createEmptyBorder(0,0,1,0);
	// The empty border is outermost and adds one pixel of space under the line border.
	workbench.setBorder(IBorderFactory.createCompoundBorder(e,l));
	add(workbench,BorderLayout.CENTER);
}

public void select()
{
	super.select();
	// Clipboard commands act on this page's workbench while the page is selected.
	IUtilities.getClipboard().setOwner(workbench);
	workbench.requestFocus(); //allow commands from keyboard to go to workbench
}

public void deselect()
{
	super.deselect();
	// Clears ownership so clipboard commands no longer reach a workbench that is not shown.
	IUtilities.getClipboard().setOwner(null);
}

public void addSelectionListener(SelectionListener lstnr)
{
	workbench.addSelectionListener(lstnr);
}

public void removeSelectionListener(SelectionListener lstnr)
{
	workbench.removeSelectionListener(lstnr);
}

public void addWorkbenchListener(WorkbenchListener lstnr)
{
	workbench.addWorkbenchListener(lstnr);
}

public void removeWorkbenchListener(WorkbenchListener lstnr)
{
	workbench.removeWorkbenchListener(lstnr);
}

/**
Returns a reference to the workbench.
*/
public Workbench getWorkbench()
{
	return workbench;
}

/**
Returns a reference to the workbench's actionbar.
*/
public ActionBar getActionBar()
{
	return actionBar;
}

private Workbench workbench = new Workbench();
private ActionBar actionBar = null;
}
