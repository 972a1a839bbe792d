/*
 * Shows one of three species categories for the current solution (aqueous, solid or gas) by
 * passing a state key "aq", "s" or "g" to a bar graph and a legend placed under three radio
 * buttons. The buttons share a ButtonGroup, so only one is chosen at a time. Each click runs a
 * listener that pushes its key to both graph and legend and then repaints. load reads a
 * per-category enable flag from properties and, when aqueous is unavailable, falls back to solid
 * and then gas. setEnabled and setCurrentSolution both enable a button only when there is a
 * solution, the viewer is on and that category's flag is set.
 */
package syrodor.vlab.viewer;

import syrodor.chemistry.Solution;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
Viewer that shows the aqueous species, gaseous species, or solids for the 
currently-selected solution in a workbench.
*/
public class SpeciesViewer extends Viewer
{
public SpeciesViewer()
{
	//register ActionListener for each button
	aq.addActionListener(new SpeciesStateListener("aq"));
	g.addActionListener(new SpeciesStateListener("g"));
	s.addActionListener(new SpeciesStateListener("s"));

	//setup and tab order for buttons
	ButtonGroup filters = new ButtonGroup();
	filters.add(aq);
	filters.add(s);
	filters.add(g);
	// Aqueous starts selected to match the "aq" state given to graph and legend just below, so the
	// chosen button and the drawn data agree before any click.
	filters.setSelected(aq.getModel(), true);
	aq.setNextFocusableComponent(s);
	s.setNextFocusableComponent(g);
	g.setNextFocusableComponent(aq);

	graph.setState("aq");
	legend.setState("aq");

	//setup layout
	GridBagLayout layout = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();
	setLayout(layout);

	//place the buttons
	c.gridx = -1;
	c.fill = GridBagConstraints.NONE;
	c.gridy = 0;
	c.anchor = GridBagConstraints.WEST;
	c.weighty = 0.0;
	c.insets = new Insets(0,0,0,0);
	aq.setBorder(BorderFactory.createEmptyBorder(0,4,4,0));
	layout.setConstraints(aq, c);
	add(aq);
	// Only the middle button takes spare width, which keeps aq against the west edge and g against
	// the east.
	c.weightx = 1.0;
	c.anchor = GridBagConstraints.CENTER;
	s.setBorder(BorderFactory.createEmptyBorder(0,4,4,0));
	layout.setConstraints(s, c);
	add(s);
	c.weightx = 0.0;
	c.anchor = GridBagConstraints.EAST;
	g.setBorder(BorderFactory.createEmptyBorder(0,4,4,0));
	layout.setConstraints(g, c);
	add(g);

	//place the graph
	c.gridy = 1;
	c.anchor = GridBagConstraints.CENTER;
	c.weightx = 1.0;
	c.weighty = 0.5;
	c.insets = new Insets(0,0,0,0);
	c.fill = GridBagConstraints.BOTH;
	// REMAINDER makes the graph span the whole row under all three buttons. The legend reuses
	// these constraints and changes only its row and top inset.
	c.gridwidth = GridBagConstraints.REMAINDER;
	layout.setConstraints(graph, c);
	add(graph);

	//place the legend
	c.gridy = 2;
	c.insets = new Insets(3,0,0,0);
	layout.setConstraints(legend, c);
	add(legend);
}

public void load(Properties p)
{
	super.load(p);

	String aqEnabledString;
	// A flag keeps its earlier value (true by default) when its key is absent. Any value other
	// than "true", ignoring case, turns the flag off.
	if (p.get("aqEnabled") != null)
	{
		aqEnabledString = (String) p.get("aqEnabled");
		Boolean aqEnabled = Boolean.valueOf(aqEnabledString);
		this.aqEnabled = aqEnabled.booleanValue();
	}
	String sEnabledString;
	if (p.get("sEnabled") != null)
	{
		sEnabledString = (String) p.get("sEnabled");
		Boolean sEnabled = Boolean.valueOf(sEnabledString);
		this.sEnabled = sEnabled.booleanValue();
	}
	String gEnabledString;
	if (p.get("gEnabled") != null)
	{
		gEnabledString = (String) p.get("gEnabled");
		Boolean gEnabled = Boolean.valueOf(gEnabledString);
		this.gEnabled = gEnabled.booleanValue();
	}

	// super.load may already have run setEnabled with the older flags, so the buttons are set
	// again here from the values just read.
	boolean display = (getCurrentSolution() != null) && enabled;
	aq.setEnabled(display && aqEnabled);
	g.setEnabled(display && gEnabled);
	s.setEnabled(display && sEnabled);

	//choose a default type to display from those available
	JRadioButton selectedButton = null;
	String selectedState = null;
	// Example: aqEnabled false and sEnabled true selects "s". If all three are false, nothing
	// changes and the earlier selection stays.
	if (!aqEnabled)
	{
		if (!sEnabled)
		{
			if (gEnabled)
			{
				selectedState = "g";
				selectedButton = g;
			}
			//else - leave null to indicate all species are disabled
		}
		else
		{
			selectedState = "s";
			selectedButton = s;
		}
	}
	//else - leave null to switch back to default button
	//this ensures that if later enabled again, we switch back to
	//  our preferred default (aq)
	
	//update GUI to reflect all species-enabled state
	if (selectedButton != null)
	{
		selectedButton.setSelected(true);
		legend.setState(selectedState);
		graph.setState(selectedState);
	}
}

public void setEnabled(boolean b)
{
	super.setEnabled(b);
	graph.setEnabled(b);
	legend.setEnabled(b);

	//don't allow if there's no solution
	boolean display = (getCurrentSolution() != null) && b;
	//but even if there is, allow only those enabled in viewer def.
	aq.setEnabled(display && aqEnabled);
	g.setEnabled(display && gEnabled);
	s.setEnabled(display && sEnabled);
}

public void setCurrentSolution(Solution s)
{
	super.setCurrentSolution(s);
	graph.setCurrentSolution(s);
	legend.setCurrentSolution(s);

	//don't allow if there's no solution, or viewer is disabled
	boolean display = (s != null) && enabled;
	//but even if there is, allow only those enabled in viewer def.
	aq.setEnabled(display && aqEnabled);
	g.setEnabled(display && gEnabled);
	// this.s is needed because the parameter s hides the Solid button field.
	this.s.setEnabled(display && sEnabled);
}

private boolean aqEnabled = true;
private boolean sEnabled = true;
private boolean gEnabled = true;

private JRadioButton aq = new JRadioButton("Aqueous",true);
private JRadioButton s = new JRadioButton("Solid",false);
private JRadioButton g = new JRadioButton("Gas",false);

private SolutionBarGraph graph = new SolutionBarGraph();
private ConcentrationViewer legend = new ConcentrationViewer();

/**
 * A non-static inner class, so it can reach the outer viewer's graph and legend. Each instance
 * carries the fixed key of one button.
 */
class SpeciesStateListener implements ActionListener
{
SpeciesStateListener(String state)
{
	this.state = state;
}

public void actionPerformed(ActionEvent ae)
{
	JRadioButton source = (JRadioButton) ae.getSource();
	graph.setState(state);
	legend.setState(state);
	// Repaints only after both graph and legend have the new state, so they are drawn together.
	SpeciesViewer.this.repaint();
}

private String state;
}
}
