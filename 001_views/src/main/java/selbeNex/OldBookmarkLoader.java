/*
 * Lays out an old-format lesson on the bench from a background thread. It clears the panels and
 * sets the window size, then for each frame adds it, loads its view with progress index of count,
 * and previews it. Each bench change is queued through doUpdate, and the monitor closes after the
 * last frame.
 */
package selbeNex;

import java.util.Iterator;

import javax.swing.ProgressMonitor;

import selbeNex.bookmarks.Bookmark;
import selbeNex.bookmarks.Frame;
import zenvonix.XMGraph;

/**
 * Lays out the frames of an old-format lesson on the bench and previews
 * their views.
 */
class OldBookmarkLoader extends Thread {
	private final SketchBench bench;
	private final ProgressMonitor pm;
	private final Bookmark bookmark;

	OldBookmarkLoader(SketchBench bench, ProgressMonitor pm, Bookmark bookmark) {
		this.bench = bench;
		this.pm = pm;
		this.bookmark = bookmark;
	}

	public void run() {
		bench.doUpdate(new Runnable() {
			public void run() {
				bench.clearPanels();
				bench.setMainWindowWidth(bookmark.width());
				bench.setMainWindowHeight(bookmark.height());
			}
		});
		// count and index feed the progress monitor, e.g. the third of five frames reports 2 of 5.
		int count = bookmark.frame().size(), index = 0;
		for (Iterator i = bookmark.frame().iterator(); i.hasNext();) {
			Frame f = (Frame) i.next();
			// The one-slot array carries the graph from the runnable that creates it to the later
			// one that previews it.
			final XMGraph[] g = new XMGraph[1];
			bench.doUpdate(new Runnable() {
				public void run() {
					g[0] = OldBookmarkLoader.addFrame(bench, f.x(), f.y(), f.w(), f.h(), f.title(), f.view());
				}
			});
			bench.doUpdate(bench.new MyRunnablePanelLoader(pm, index++, count, f.title(), f.view()));
			bench.doUpdate(new Runnable() {
				public void run() {
					bench.preview(g[0]);
				}
			});
		}
		pm.close();
		bench.repaint();
	}

	/**
	 * Adds a frame to the bench.
	 */
	static XMGraph addFrame(SketchBench bench, int x, int y, int w, int h, String title, String view) {
		// setBounds gives the graph the size the constructor leaves unset.
		XMGraph g = new XMGraph(x, y);
		g.setBounds(x, y, w, h);
		g.setTitle(title);
		g.setViewLink(view);
		bench.addGraph(g);
		return g;
	}
}
