/*
 * File-chooser filter that accepts directories, rejects every other file and shows the description
 * given to its constructor.
 */
package workbench.io;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories only.
 */
public class DirFileFilter extends FileFilter {
    private String description;

    public DirFileFilter(String description) {
        this.description = description;
    }

    public boolean accept(File f) {
        return f.isDirectory();
    }

    public String getDescription() {
        return description;
    }
}
