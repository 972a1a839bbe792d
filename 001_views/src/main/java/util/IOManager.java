package util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reading files whole, and file names safe to write.
 */
public final class IOManager {

    public static String getFileAsString(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return getFileAsString(in);
        }
    }

    public static String getFileAsString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;)
            out.write(buffer, 0, n);
        return out.toString();
    }

    /**
     * Returns the name with every character that may not stand in a file
     * name of the directory replaced by '_'.
     */
    public static String validateAndCorrect(String name, File directory) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
