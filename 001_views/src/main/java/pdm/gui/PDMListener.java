/*
 * Callback for a single selected file or a table of them.
 */
package pdm.gui;

import java.io.File;
import java.util.Hashtable;

public interface PDMListener {
    void setSelected(File file);

    void setSelected(Hashtable files);

}
