/*
 * Callbacks for updating a graph, fetching the selected graph, and refreshing selection.
 */
package zenvonix;

public interface GraphListener {

  public void updateGraph(XMGraph graph);
  public XMGraph getSelectedGraph();
  public void updateSelected();

}
