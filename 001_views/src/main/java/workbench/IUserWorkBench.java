/*
 * Declares the operations a workbench offers to users: background colour, grid visibility, loading
 * a graph, a main graph, and a Vector of subgraphs. Each value comes with a matching getter.
 */
package workbench;

import zalveria.Graph;

import java.awt.Color;
import java.util.Vector;

/**
 * Provide a simple interface to the workbench.
 */
public interface IUserWorkBench {

   public void setBackground(Color c);
   public void setGridVisible(boolean visible);
   public void loadGraph(Graph g);
   public void setMainGraph(Graph g);
   public void setSubGraphs(Vector graphs);

   public Color getBackgroundColor();
   public boolean getGridVisible ();

   public Graph getMainGraph ();
   public Vector getSubGraphs ();

}
