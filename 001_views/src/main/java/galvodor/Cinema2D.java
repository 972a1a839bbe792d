/*
 * Accessors for a movie file name, a simulation name and a Graph2D.
 */
package galvodor;

public interface Cinema2D {
  public String getMovieFileName();
  public String getSimulation();
  public Graph2D getGrid();
  public void setMovieFileName(String _value);
  public void setSimulation(String _simulationName);
  public void setGraph2D(Graph2D _graph);
}
