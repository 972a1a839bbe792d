package gdm.flexio;

import java.io.File;

/**
 * Reads a file and performs the actions needed on it.
 *
 */
public interface FlexiFileReader {
    /**
     * Read a file located at the <code>File</code>  instance  referenced by 
     * the argument.
     *
     *
     * @param f Path file.
     * 
     */
    void read(File f); 
}
