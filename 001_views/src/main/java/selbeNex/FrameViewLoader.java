/*
 * Loads one frame's view off the event thread. It queues a MyRunnablePanelLoader for that view,
 * reported as step 0 of 1. It then either previews the graph or queues a MyRunnable for editing,
 * and closes the progress monitor.
 */
package selbeNex;

import javax.swing.ProgressMonitor;

import zenvonix.XMGraph;

/**
 * Loads the view of one frame, for editing, or live when the bench previews.
 */
class FrameViewLoader extends Thread {
	private final SketchBench bench;
	private final ProgressMonitor pm;
	private final XMGraph graph;
	private final int mode;

	FrameViewLoader(SketchBench bench, ProgressMonitor pm, XMGraph graph, int mode) {
		this.bench = bench;
		this.pm = pm;
		this.graph = graph;
		this.mode = mode;
	}

	public void run() {
		bench.doUpdate(bench.new MyRunnablePanelLoader(pm, 0, 1, graph.getTitle(), graph.getViewLink()));
		// PREVIEW shows the view live in the frame; any other mode loads it for editing.
		if (mode == SketchBench.PREVIEW) {
			bench.doUpdate(new Runnable() {
				public void run() {
					bench.preview(graph);
				}
			});
		} else {
			bench.doUpdate(bench.new MyRunnable(graph, pm));
		}
		pm.close();
	}
}
