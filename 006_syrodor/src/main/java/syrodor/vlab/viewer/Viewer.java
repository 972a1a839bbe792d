/*
 * Base panel for viewers: holds a name, an on/off flag and a current solution. Subclasses override
 * setEnabled and setCurrentSolution to push these into their child components. The on/off flag is
 * kept apart from Swing's component enabled state and is mirrored in ENABLED_ACTION, whose action
 * toggles it. setEnabled ends by setting the current solution again, so subclasses redraw for the
 * new flag.
 */
package syrodor.vlab.viewer;

import syrodor.chemistry.Solution;
import syrodor.util.Debug;
import syrodor.widgets.IAction;

import java.awt.event.ActionEvent;
import java.util.Properties;

import javax.swing.JPanel;

/**
Super class for all Viewers, which are readmes, graphs, thermometers, 
pH meters, etc., which provide information on the development of a 
solution in a workbench.
*/
public class Viewer extends JPanel
{
/**
Reads properties into the viewer.
*/
public void load(Properties p)
{
	// A properties set without "name" passes null to setName and fails its assertion.
	setName((String)p.get("name"));

	if (p.get("enabled") != null)
	{
		Boolean enabled = Boolean.valueOf((String) p.get("enabled"));
		setEnabled(enabled.booleanValue());
	}
}

public void setName(String newName)
{
	Debug.iAssert(newName != null);
	this.name = newName;
	// The toggle action's label follows the viewer's name.
	this.ENABLED_ACTION.putValue(IAction.NAME,newName);
}

/**
Some viewers can be toggled on and off by the user in a workbench, 
in particular for display purposes or potentially when they provide 
information not needed by (or irrelevant to) the current user.
*/
public boolean isEnabled()
{
	// Returns this class's own flag; JPanel's enabled state is never changed here.
	return enabled;
}

/**
Toggles a viewer on or off.
*/
public void setEnabled(boolean b)
{
	this.enabled = b;
	ENABLED_ACTION.setSelected(b);
	// Setting the same solution again sends the new flag through subclass overrides and repaints.
	setCurrentSolution(currentSolution);
}

/**
Viewers have a reference to a solution in the current workbench.
*/
public Solution getCurrentSolution()
{
	return currentSolution;
}

/**
Viewers have a reference to a solution in the current workbench.
Sub-classes should override this method to update contents.
*/
public void setCurrentSolution(Solution s)
{
	this.currentSolution = s;
	repaint();
}

//allow toggling of the viewer:
public IAction ENABLED_ACTION = new ToggleEnabledAction(this);

protected String name;
/**
 * Starts true to match the action, which marks itself selected when built.
 */
protected boolean enabled = true;
protected Solution currentSolution = null;

protected static class ToggleEnabledAction extends IAction
{
private final Viewer owner;

public ToggleEnabledAction(Viewer owner)
{
	this.owner = owner;
	setSelected(true);
}

public void actionPerformed(ActionEvent ae)
{
	Viewer parent = owner;
	// Toggles through setEnabled, so the action's selected state and the display follow.
	parent.setEnabled(!parent.isEnabled());
}
}
}
