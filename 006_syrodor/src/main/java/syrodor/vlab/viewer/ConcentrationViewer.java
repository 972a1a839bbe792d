/*
 * Paints a legend of the species of one chosen state in the current solution. Each row has a
 * colour square, the tag-stripped name and the value to three significant figures, in M for
 * aqueous or mol otherwise. The viewer subscribes to the solution it shows and repaints on each
 * change. Its static nodes and amount helpers are also used by SolutionBarGraph, so both list the
 * same species in the same order.
 */
package syrodor.vlab.viewer;

import syrodor.chemistry.Solution;
import syrodor.chemistry.SpeciesNode;
import syrodor.chemistry.event.SolutionEvent;
import syrodor.chemistry.event.SolutionListener;
import syrodor.util.StringUtils;
import syrodor.widgets.ColorWheel;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * The legend of a species bar graph: each species of the chosen state in its
 * bar's colour, with its concentration (aqueous, mol/L) or amount (mol).
 */
public class ConcentrationViewer extends JPanel implements SolutionListener {

  private String state = "aq";
  private Solution solution = null;

  public ConcentrationViewer() {
    setPreferredSize(new Dimension(150, 70));
  }

  public void setState(String state) {
    this.state = state;
    repaint();
  }

  public void setCurrentSolution(Solution s) {
    // Unsubscribes from the old solution first so that it no longer triggers repaints here.
    if (solution != null) solution.removeSolutionListener(this);
    solution = s;
    if (s != null) s.addSolutionListener(this);
    repaint();
  }

  public void solutionChanged(SolutionEvent event) {
    repaint();
  }

  /** the species of the state in the solution */
  static Vector nodes(Solution s, String state) {
    Vector v = new Vector();
    // A null solution gives an empty list rather than failing.
    if (s == null) return v;
    for (int i = 0; i < s.getSpeciesCount(); i++) {
      if (s.getSpeciesAt(i).getArchetype().getState().equals(state)) v.addElement(s.getSpeciesAt(i));
    }
    return v;
  }

  /** aqueous species by concentration, the others by amount */
  static double amount(Solution s, SpeciesNode node) {
    // An aq species gives its concentration from the solution; a species in any other state gives
    // the node's moles.
    return node.getArchetype().getState().equals("aq") ? s.getConcentration(node.getArchetype()) : node.getMoles();
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    // A disabled viewer paints blank.
    if (solution == null || !isEnabled()) return;
    Vector nodes = nodes(solution, state);
    FontMetrics fm = g.getFontMetrics();
    // The first baseline sits one ascent down and each row moves down one line height. Each square
    // is drawn 2 px below its row's top.
    int y = fm.getAscent();
    String unit = state.equals("aq") ? " M" : " mol";
    for (int i = 0; i < nodes.size(); i++) {
      SpeciesNode node = (SpeciesNode) nodes.elementAt(i);
      // The colour follows the row's position in the list, not the species, so a species' colour
      // changes when one listed before it disappears.
      g.setColor(ColorWheel.getRandomColor(i));
      g.fillRect(2, y - fm.getAscent() + 2, 8, 8);
      g.setColor(getForeground());
      g.drawString(StringUtils.removeTags(node.getArchetype().getName()) + "  " + String.format("%.3g", amount(solution, node)) + unit, 14, y);
      y += fm.getHeight();
    }
  }
}
