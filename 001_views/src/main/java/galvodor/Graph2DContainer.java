/*
 * Lets a component hold, and replace, the Graph2D it displays.
 */
package galvodor;

public interface Graph2DContainer {
  public void setGraph(Graph2D _graph);
  public Graph2D getGraph();
}
