/*
 * Filters files so that only directories remain. It works both with a Swing file chooser and with
 * File.list.
 */
package util;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories only; usable in a file chooser and with File.list().
 */
public class DirectoryFilter extends FileFilter implements FilenameFilter {
	private String description = "Directories";

	/**
	 * File chooser form.
	 */
	public boolean accept(File file) {
		return file.isDirectory();
	}

	/**
	 * File.list form; it resolves the name against dir first.
	 */
	public boolean accept(File dir, String name) {
		return new File(dir, name).isDirectory();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
