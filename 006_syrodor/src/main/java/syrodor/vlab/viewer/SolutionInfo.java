/*
 * Stacks viewers in one grid-bag column, each in a titled box, and points all of them at the
 * solution of the workbench selection. As a selection listener it reads the selected object. When
 * that is a Vector holding exactly one GraphicalFlask, it passes the flask's solution to every
 * viewer; otherwise it passes null.
 */
package syrodor.vlab.viewer;

import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;
import syrodor.workbench.flasks.GraphicalFlask;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The column of viewers showing the solution of the one flask selected on the
 * workbench.
 */
public class SolutionInfo extends JPanel implements SelectionListener {

  private final Vector viewers = new Vector();

  public SolutionInfo() {
    setLayout(new GridBagLayout());
    setPreferredSize(new Dimension(190, 300));
  }

  public void removeAllViewers() {
    viewers.removeAllElements();
    removeAll();
    revalidate();
  }

  public void addViewer(Viewer v) {
    viewers.addElement(v);
    JPanel box = new JPanel(new BorderLayout());
    box.setBorder(BorderFactory.createTitledBorder(v.name));
    Dimension d = v.getPreferredSize();
    // Raises the preferred height to at least 30 px so that a short viewer stays visible.
    v.setPreferredSize(new Dimension(d.width, Math.max(d.height, 30)));
    box.add(v, BorderLayout.CENTER);
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1;
    // The vertical weight equals the preferred height, so spare space is shared in proportion. For
    // example, a 100 px viewer beside a 70 px one gets 100/170 of the extra height.
    c.weighty = v.getPreferredSize().height;
    add(box, c);
    revalidate();
  }

  public int getViewerCount() {
    return viewers.size();
  }

  public Viewer getViewerAt(int i) {
    return (Viewer) viewers.elementAt(i);
  }

  public void selectionChanged(SelectionEvent event) {
    Object selected = event.getSelected();
    GraphicalFlask flask = null;
    // A selection of zero or several items, or of something other than a flask, clears every
    // viewer.
    if (selected instanceof Vector && ((Vector) selected).size() == 1 && ((Vector) selected).elementAt(0) instanceof GraphicalFlask) {
      flask = (GraphicalFlask) ((Vector) selected).elementAt(0);
    }
    for (int i = 0; i < viewers.size(); i++) getViewerAt(i).setCurrentSolution(flask == null ? null : flask.getPeer());
  }

  public void selectionPending(SelectionEvent event) {
  }
}
