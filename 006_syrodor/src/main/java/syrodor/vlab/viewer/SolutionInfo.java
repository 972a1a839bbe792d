package syrodor.vlab.viewer;

import syrodor.widgets.event.SelectionEvent;
import syrodor.widgets.event.SelectionListener;
import syrodor.workbench.flasks.GraphicalFlask;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The column of viewers showing the solution of the one flask selected on the
 * workbench.
 */
public class SolutionInfo extends JPanel implements SelectionListener {

  private final Vector viewers = new Vector();

  public SolutionInfo() {
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setPreferredSize(new Dimension(190, 300));
  }

  public void removeAllViewers() {
    viewers.removeAllElements();
    removeAll();
    revalidate();
  }

  public void addViewer(Viewer v) {
    viewers.addElement(v);
    v.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createTitledBorder(v.name), v.getBorder()));
    add(v);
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
    if (selected instanceof Vector && ((Vector) selected).size() == 1 && ((Vector) selected).elementAt(0) instanceof GraphicalFlask) {
      flask = (GraphicalFlask) ((Vector) selected).elementAt(0);
    }
    for (int i = 0; i < viewers.size(); i++) getViewerAt(i).setCurrentSolution(flask == null ? null : flask.getPeer());
  }

  public void selectionPending(SelectionEvent event) {
  }
}
