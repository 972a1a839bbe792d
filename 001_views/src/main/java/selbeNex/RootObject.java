/*
 * Accepts a view for the bench root: a bookmark view clears the panels and becomes the root, while
 * any other view only shows a broken-link message.
 */
package selbeNex;

import util.Sys;

import views.BookmarkView;
import views.View;

public class RootObject {
	private SketchBench bench = null;
	public RootObject(SketchBench bench) {
		this.bench = bench;
	}
	
	public void setView(View view) {
		if (view instanceof BookmarkView) {
			bench.clearPanels();
			bench.setRootView((BookmarkView)view);
		}
		else {
			Sys.displayBrokenLinkMessage("You can only connect to the root using a bookmark. ");
		}
	}
}
