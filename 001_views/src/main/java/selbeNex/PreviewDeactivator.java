package selbeNex;

import java.awt.Component;

import views.ViewBrowser;
import zenvonix.XMGraph;

/**
 * Leaves the preview: each live browser goes and the frame under it gets its
 * view back for editing.
 */
class PreviewDeactivator extends Thread {
	private final SketchBench bench;

	PreviewDeactivator(SketchBench bench) {
		this.bench = bench;
	}

	public void run() {
		bench.doUpdate(new Runnable() {
			public void run() {
				Component[] c = bench.getComponents();
				for (int i = 0; i < c.length; i++) {
					if (c[i] instanceof ViewBrowser) {
						XMGraph g = bench.getGraph(c[i].getX() + 1, c[i].getY() + 1);
						((ViewBrowser) c[i]).clear();
						bench.remove(c[i]);
						if (g != null) bench.load(g);
					}
				}
				bench.repaint();
			}
		});
	}
}
