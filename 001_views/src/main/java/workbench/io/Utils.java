package workbench.io;

import java.io.File;

/**
 * File name helpers; see gdm.flexio.Utils.
 */
public class Utils {

    public static String getExtension(File f) {
        return gdm.flexio.Utils.getExtension(f);
    }
}
