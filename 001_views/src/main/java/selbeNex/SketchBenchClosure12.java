package selbeNex;

import javax.swing.ProgressMonitor;

/**
 * Lays out the frames of the lesson a bookmark view shows.
 */
class SketchBenchClosure12 extends SketchBenchClosure7 {

	SketchBenchClosure12(SketchBench bench, ProgressMonitor pm, BookmarkView bookmarkView) {
		super(bench, pm, bookmarkView.getMark());
	}
}
