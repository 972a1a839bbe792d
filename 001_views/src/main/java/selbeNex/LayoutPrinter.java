/*
 * Writes the bench layout as XML: the main window becomes the root browser and each non-null graph
 * becomes a child browser, with positions made relative by subtracting the bench offsets.
 * Validation runs before any file is opened, so a structure failure logs and returns without
 * writing anything.
 */
package selbeNex;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JOptionPane;

import galraria.ml.bind.StructureValidationException;

import brilavex.Browser;
import brilavex.NSDLBrowser;

import zenvonix.XMGraph;

public class LayoutPrinter {
public void print(SketchBench bench,File file) {
	NSDLBrowser browser = new NSDLBrowser();
	XMGraph mainGraph = bench.getMainWindow();
	browser.setLayout("null");
	browser.setResizeable(false);
	// Example: a main window at x 120 with an offset of 20 is stored at x 100.
	browser.setX(mainGraph.getXI() - bench.getOffSetX());
	browser.setY(mainGraph.getYI() - bench.getOffSetY());
	browser.setWidth(mainGraph.getWidth());
	browser.setHeight(mainGraph.getHeight());
	List browsers = browser.getBrowser();
	try {
		Enumeration graphs = bench.getGraphs();
		while(graphs.hasMoreElements()) {
			XMGraph g = (XMGraph)graphs.nextElement();
			if (g!=null) {
				Browser b = new Browser();
				b.setX(g.getXI() - bench.getOffSetX());
				b.setY(g.getYI() - bench.getOffSetY());
				b.setWidth(g.getWidth());
				b.setHeight(g.getHeight());
				b.setName(g.getTitle());
				b.setView(g.getViewLink());
				browsers.add(b);
				b.validate();
			}
		}
		browser.validate(); 	
	}catch(StructureValidationException sve) {
		util.Log.err(" COULD NOT VALIDATE THE XML TREE ");
		sve.printStackTrace();
		return;
	}
	try {
		
		// When no file is passed, a fixed default location is used.
		if (file ==null)
			file = new File("C:/simul8/dev/createStudio/AppSketch2/test.xml");
		FileOutputStream fos = new FileOutputStream(file);
		// The stream is closed even if marshalling fails, and that exception then reaches the
		// dialog below.
		try {
			browser.marshal(fos);
		}
		finally {
			fos.close();
		}
	}catch (Exception e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(bench, "Could not save the layout to " + file + ": " + e);
	}	
	
}

}
