/*
 * Callback that receives the file chosen in an approved save dialog.
 */
package gdm.flexio;

import java.io.File;

public interface FlexiFileWriter {
    void write(File f);
}
