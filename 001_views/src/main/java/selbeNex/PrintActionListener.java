/*
 * Handles a save action by asking the user for an XML file and passing it to the bench's
 * printLayout. The start directory is the maps property plus /layouts, replaced by the property
 * named by savePath when that property exists. The chooser is built once on first use and reused,
 * so it keeps its last directory.
 */
package selbeNex;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import util.ApplicationContext;
import util.FileNameExtensionFilter;

public class PrintActionListener implements ActionListener {
	private SketchBench bench = null;
	private Container frame = null;
	private JFileChooser saveFile = null;
	private FileNameExtensionFilter filter = new FileNameExtensionFilter("xml");
	private String path = ApplicationContext.getProperty("maps")+"/layouts";

	public PrintActionListener(SketchBench bench,Container frame,
			String savePath) {
		this.bench = bench;
		this.frame = frame;
		// Any failure reading the property keeps the default path.
		try {
			String s = ApplicationContext.getProperty(
					savePath);
			if (s != null)
				path = s;
		}catch (Exception e) {
		}
	}
	public void actionPerformed(ActionEvent e) {
		String dir = path;
		if (saveFile ==null)
			saveFile = new JFileChooser(dir);
		saveFile.setFileFilter(filter);
		GraphLink link = null;
		if (saveFile.showSaveDialog(bench) == JFileChooser.APPROVE_OPTION) {
			File f = saveFile.getSelectedFile();
			// An existing file is only written after the user confirms, and declining leaves it
			// untouched.
			if (f.exists()) {
				if (JOptionPane.showConfirmDialog(null, "overwrite: "+
						f.getAbsolutePath()+"?", "Cancel", 
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					bench.printLayout(f);
				}
			}
			else {
				bench.printLayout(f);
			}
			
		}
	}
}
