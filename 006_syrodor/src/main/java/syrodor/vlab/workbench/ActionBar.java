/*
 * Builds a vertical, non-floating toolbar for a workbench. It has retrieve and store buttons bound
 * to the stockroom's actions, drop-down buttons listing the workbench's glassware and tool
 * actions, and a delete button bound to the workbench's remove action. The buttons are kept in a
 * table under public string keys so other code can reach them through getButton. Icons load once
 * into static fields when the class is initialized. Vertical glue holds the delete button at the
 * bottom whatever the toolbar's height.
 */
package syrodor.vlab.workbench;

import syrodor.vlab.stockroom.StockroomTree;
import syrodor.widgets.IButton;
import syrodor.widgets.IDropDownButton;
import syrodor.widgets.IToolBar;
import syrodor.widgets.ImageLoader;
import syrodor.workbench.Workbench;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
The vertical toolbar that allows users to store and retrieve solutions from
a stockroom, and to add glassware and tools to a workbench, or remove 
currently selected components.
*/
public class ActionBar extends IToolBar
{
public ActionBar(Workbench workbench, StockroomTree stockroom)
{
	setOrientation(SwingConstants.VERTICAL);
	// The border is also cleared in updateUI, because a look-and-feel update would bring back the
	// default border.
	setBorder(null);
	setFloatable(false);
	// This client property asks the toolbar UI for rollover-style buttons.
	putClientProperty("JToolBar.isRollover", Boolean.TRUE);

	//create buttons and register actions
	IButton retrieveBtn = new IButton(retrieveIcon);
	IButton storeBtn = new IButton(storeIcon);
	IDropDownButton glassBtn = new IDropDownButton(glassIcon);
	IDropDownButton toolsBtn = new IDropDownButton(toolsIcon);
	IButton deleteBtn = new IButton(deleteIcon);

	//setup disabled icons
	retrieveBtn.setDisabledIcon(retrieveIconDisabled);
	storeBtn.setDisabledIcon(storeIconDisabled);
	deleteBtn.setDisabledIcon(deleteIconDisabled);

	//register actions
	retrieveBtn.attachAction(stockroom.RETRIEVE_ACTION);
	storeBtn.attachAction(stockroom.STORE_ACTION);
	deleteBtn.attachAction(workbench.REMOVE_ACTION);

	//add tooltips
	retrieveBtn.setToolTipText("Click to retrieve a solution from the stockroom.");
	storeBtn.setToolTipText("Click to add your solution to the stockroom.");
	glassBtn.setToolTipText("Click to select new glassware from the drop-down menu.");
	toolsBtn.setToolTipText("Click to select tools from the drop-down menu.");
	deleteBtn.setToolTipText("Click to remove the currently selected components (solutions)" +
		" from the workbench.");

	//register actions in drop down buttons:
	glassBtn.add("Beakers",workbench.BEAKER_250_ACTION);
	glassBtn.add("Beakers",workbench.BEAKER_600_ACTION);
	glassBtn.add("Erlenmeyers",workbench.ERLENMEYER_250_ACTION);
	glassBtn.add("Erlenmeyers",workbench.ERLENMEYER_500_ACTION);
	glassBtn.add("Graduated Cylinders",workbench.GRADUATED_CYLINDER_10_ACTION);
	glassBtn.add("Graduated Cylinders",workbench.GRADUATED_CYLINDER_25_ACTION);
	glassBtn.add("Graduated Cylinders",workbench.GRADUATED_CYLINDER_50_ACTION);
	glassBtn.add("Pipets",workbench.PIPET_5_ACTION);
	glassBtn.add("Pipets",workbench.PIPET_10_ACTION);
	glassBtn.add("Pipets",workbench.PIPET_25_ACTION);
	glassBtn.add("Pipets",workbench.PIPET_DISPOSABLE_ACTION);
	glassBtn.add("Volumetrics",workbench.VOLUMETRIC_100_ACTION);
	glassBtn.add("Volumetrics",workbench.VOLUMETRIC_250_ACTION);
	glassBtn.add("Volumetrics",workbench.VOLUMETRIC_500_ACTION);
	glassBtn.add("Volumetrics",workbench.VOLUMETRIC_1000_ACTION);
	glassBtn.add(workbench.SOLID_BOTTLE_ACTION);
	glassBtn.add(workbench.BURET_ACTION);
	toolsBtn.add(workbench.BURNER_ACTION);
	toolsBtn.add(workbench.SCALE_ACTION);

	//store (name,button) pairs for easy access:
	buttons.put(RETRIEVE,retrieveBtn);
	buttons.put(STORE,storeBtn);
	buttons.put(GLASSWARE,glassBtn);
	buttons.put(TOOLS,toolsBtn);
	buttons.put(DELETE,deleteBtn);
	// Hashtable enumeration order is unspecified. That does not matter here, because every button
	// gets the same visual setting.
	Enumeration enumeration = buttons.elements();

	//do some visual modifications:
	while (enumeration.hasMoreElements())
	{
		// The cast requires every stored value to be a JButton.
		JButton b = (JButton)enumeration.nextElement();
		b.setContentAreaFilled(false);
	}

	//add the buttons
	add(retrieveBtn);
	add(storeBtn);
	add(glassBtn);
	add(toolsBtn);
	Component filler = Box.createVerticalGlue();
	add(filler); //push delete to bottom
	add(deleteBtn);

	glassBtn.setEnabled(true); //must enable this one, in order for action to 
		//be enabled in menu bar
	toolsBtn.setEnabled(true); //must enable this one, in order for action to 
		//be enabled in menu bar
}

public void updateUI()
{
	super.updateUI();
	setBorder(null);
}

/**
 * An unknown key gives null.
 */
public IButton getButton(String key)
{
	return (IButton) buttons.get(key);
}

/**
 * Keyed by the public constants below; holds five buttons.
 */
private Hashtable buttons = new Hashtable(15);

public static final String RETRIEVE = "Retrieve";
public static final String STORE = "Store";
public static final String GLASSWARE = "Glassware";
public static final String TOOLS = "Tools";
public static final String DELETE = "Delete";

//buttons:
private static ImageIcon retrieveIcon =
	ImageLoader.getImageIcon("images/retrieve.gif");
private static ImageIcon retrieveIconDisabled =
	ImageLoader.getImageIcon("images/retrieveDisabled.gif");
private static ImageIcon storeIcon =
	ImageLoader.getImageIcon("images/store.gif");
private static ImageIcon storeIconDisabled =
	ImageLoader.getImageIcon("images/storeDisabled.gif");
/**
 * glassIcon and toolsIcon are filled by the static block below, which runs after the field
 * initializers above and before any constructor.
 */
private static ImageIcon glassIcon;
private static ImageIcon toolsIcon;
private static ImageIcon deleteIcon =
	ImageLoader.getImageIcon("images/delete.gif");
private static ImageIcon deleteIconDisabled =
	ImageLoader.getImageIcon("images/deleteDisabled.gif");

static
{
	glassIcon = ImageLoader.getImageIcon("images/glassware.gif");
	toolsIcon = ImageLoader.getImageIcon("images/tools.gif");
}
}
