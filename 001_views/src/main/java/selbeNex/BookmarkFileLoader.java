/*
 * Loads a saved lesson onto the bench from a background thread. Files ending in .bookmark are
 * unmarshalled with JAXB, and the result is applied through bench.doUpdate: window size,
 * background colour, grid, then one previewed frame per stored frame. Any failure on that path is
 * logged and the file goes to loadDeprecatedFrameWork, as do all other files.
 */
package selbeNex;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Iterator;

import javax.xml.bind.JAXBContext;

import views.persist.bookmark.CBookmark;
import views.persist.bookmark.Frame;
import views.persist.bookmark.MyColor;
import zenvonix.XMGraph;

/**
 * Loads a lesson file onto the bench: a .bookmark through JAXB, else, or when
 * JAXB refuses it, in the old format.
 */
class BookmarkFileLoader extends Thread {
	private final SketchBench bench;
	private final File file;

	BookmarkFileLoader(SketchBench bench, File file) {
		this.bench = bench;
		this.file = file;
	}

	public void run() {
		// Only the .bookmark suffix tries JAXB; other names go straight to the old loader below.
		if (file.getName().endsWith(".bookmark")) {
			try (InputStream in = new FileInputStream(file)) {
				// The context is built from the package of the generated bookmark classes, so the
				// root element must map to CBookmark or the cast fails into the catch.
				final CBookmark b = (CBookmark) JAXBContext.newInstance("views.persist.bookmark").createUnmarshaller().unmarshal(in);
				bench.doUpdate(new Runnable() {
					public void run() {
						bench.setMainWindowWidth(b.getWidth());
						bench.setMainWindowHeight(b.getHeight());
						MyColor c = b.getColor();
						bench.setMainGraphBackground(new Color(c.getR(), c.getG(), c.getB()));
						bench.setGridVisible(b.isShowGrid());
						for (Iterator i = b.getFrames().iterator(); i.hasNext();) {
							Frame f = (Frame) i.next();
							// addFrame places the frame on the bench and returns its graph, which
							// preview then shows live.
							bench.preview(OldBookmarkLoader.addFrame(bench, f.getX(), f.getY(), f.getWidth(), f.getHeight(), f.getTitle(), f.getView()));
						}
					}
				});
				// Returning here keeps a loaded lesson from also being read in the old format.
				return;
			} catch (Exception e) {
				// I/O, unmarshalling and cast errors all end here, so the file is then handed to
				// the old format.
				util.Log.warning("not a JAXB lesson, reading the old format: " + file + " (" + e + ")");
			}
		}
		bench.loadDeprecatedFrameWork(file);
	}
}
