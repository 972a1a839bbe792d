/*
 * Bar graph fed from the same species list and values as ConcentrationViewer. values() collects,
 * for the chosen state, each species' concentration or moles as Doubles in list order. Changing
 * the state or the solution replaces the data through setData, while solution change events pass
 * fresh values through updateData.
 */
package syrodor.vlab.viewer;

import syrodor.chemistry.Solution;
import syrodor.chemistry.SpeciesNode;
import syrodor.chemistry.event.SolutionEvent;
import syrodor.chemistry.event.SolutionListener;
import syrodor.widgets.IBarGraph;

import java.awt.Dimension;
import java.util.Vector;

/**
 * Bars (log scale) of the species of one state in a solution: concentrations
 * of aqueous species, amounts of solids and gases.
 */
public class SolutionBarGraph extends IBarGraph implements SolutionListener {

  private String state = "aq";
  private Solution solution = null;

  public SolutionBarGraph() {
    setPreferredSize(new Dimension(150, 100));
  }

  public void setState(String state) {
    this.state = state;
    setData(values());
  }

  public void setCurrentSolution(Solution s) {
    // Moves the listener from the old solution to the new one. A null solution leaves an empty
    // data set.
    if (solution != null) solution.removeSolutionListener(this);
    solution = s;
    if (s != null) s.addSolutionListener(this);
    setData(values());
  }

  public void solutionChanged(SolutionEvent event) {
    updateData(values());
  }

  private Vector values() {
    Vector values = new Vector();
    Vector nodes = ConcentrationViewer.nodes(solution, state);
    for (int i = 0; i < nodes.size(); i++) {
      values.addElement(Double.valueOf(ConcentrationViewer.amount(solution, (SpeciesNode) nodes.elementAt(i))));
    }
    return values;
  }
}
