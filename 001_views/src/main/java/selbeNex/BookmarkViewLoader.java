package selbeNex;

import javax.swing.ProgressMonitor;

/**
 * Lays out the frames of the lesson a bookmark view shows.
 */
class BookmarkViewLoader extends OldBookmarkLoader {

	BookmarkViewLoader(SketchBench bench, ProgressMonitor pm, BookmarkView bookmarkView) {
		super(bench, pm, bookmarkView.getMark());
	}
}
