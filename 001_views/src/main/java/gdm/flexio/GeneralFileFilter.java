/*
 * Accepts files whose extension, from Utils.getExtension, equals the given one exactly, for both
 * Swing choosers and FilenameFilter listings; the chooser form also accepts every directory.
 */
package gdm.flexio;

import java.io.File;
import java.io.FilenameFilter;

import javax.swing.filechooser.FileFilter;

/**
 * This class implements a general purpose filter to be used in conjunction with
 * <code>FileChooserFrame</code> class.
 * 
 * @see gdm.flexio.FileChooserFrame
 */

public class GeneralFileFilter extends FileFilter implements FilenameFilter {

    String _ext = null;

    public GeneralFileFilter(String ext) {

        _ext = ext;

    }

    /**
     * With no extension set, both accept methods reject every non-directory file, since
     * equals(null) is false.
     */
    public GeneralFileFilter() {

        _ext = null;

    }

    public boolean accept(File dir, String s) {
        // The dir argument is ignored; only the name's extension is compared, case-sensitively.
        String extension = Utils.getExtension(s);
        if (extension != null) {
            if (extension.equals(_ext)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    public boolean accept(File f) {

        if (f.isDirectory()) {
            return true;
        }

        String extension = Utils.getExtension(f);
        if (extension != null) {
            if (extension.equals(_ext)) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public String getDescription() {
        return " " + _ext;
    }

}
