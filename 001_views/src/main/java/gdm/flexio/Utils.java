package gdm.flexio;

import java.io.File;

/**
 * File name helpers.
 */
public class Utils {

    /**
     * Returns the lower-case text after the last '.' of a name, or null.
     */
    public static String getExtension(String s) {
        int i = s.lastIndexOf('.');
        if (i > 0 && i < s.length() - 1) return s.substring(i + 1).toLowerCase();
        return null;
    }

    public static String getExtension(File f) {
        return getExtension(f.getName());
    }
}
