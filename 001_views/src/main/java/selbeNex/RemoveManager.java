/*
 * Deletes whichever graph lies under a mouse press on the bench and repaints; motion and drag
 * events are ignored.
 */
package selbeNex;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import zenvonix.XMGraph;

public class RemoveManager extends MouseAdapter implements MouseMotionListener {
	
	private SketchBench bench = null;
	// The graph under the last mouse press
	private XMGraph graph = null;
	private int prevx = -1;
	private int prevy = -1;;
	
	public RemoveManager(SketchBench bench) {
		this.bench=bench;
	}
	public void mouseMoved(MouseEvent e) {
		
	}
	
	public void mousePressed(MouseEvent e) {
		graph = bench.getGraph(e.getX(),e.getY());
		if (graph !=null) {
			bench.removeGraph(graph);
		}
		bench.repaint();				
	}
	public void mouseDragged(MouseEvent e) {
	}
	/**
	 * Clears selection on the graph from the last press, even though that press already passed it
	 * to removeGraph.
	 */
	public void release() {
		if (graph !=null) {
			graph.setSelected(false);
			bench.repaint();
		}
	}
}
