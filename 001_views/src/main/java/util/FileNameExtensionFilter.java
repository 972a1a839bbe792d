package util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and files whose names end with one of the extensions,
 * given with or without the leading dot; usable in a file chooser and with
 * File.list().
 */
public class FileNameExtensionFilter extends FileFilter implements FilenameFilter {
	private Vector extensions = new Vector();
	private String description = "undefined";

	public FileNameExtensionFilter(String extension) {
		addExtension(extension);
	}

	public void addExtension(String extension) {
		extensions.addElement(extension);
	}

	private boolean matches(String name) {
		for (int i = 0; i < extensions.size(); i++)
			if (name.endsWith((String) extensions.elementAt(i))) return true;
		return false;
	}

	/**
	 * Validates a file extension
	 */
	public boolean accept(File dir, String name) {

		/** hide _dmode files */
		if (name.startsWith("_dmode")) return false;

		return matches(name) || (new File(dir, name)).isDirectory();
	}

	/**
	 * Validates a file extension
	 */
	public boolean accept(File file) {
		return matches(file.getName()) || file.isDirectory();
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Returns the file with the extension appended when its name lacks it.
	 */
	public static File validate(File file, String extension) {
		if (!extension.startsWith(".")) extension = "." + extension;
		if (file.getName().endsWith(extension)) return file;
		return new File(file.getPath() + extension);
	}
}
