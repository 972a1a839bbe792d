/*
 * Tests an extension filter. It matches extensions given with or without a leading dot, takes more
 * through addExtension, accepts directories, and serves as a filter for File.list. Its static
 * validate appends an extension only when the name lacks it.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileNameExtensionFilterTest {

    @TempDir
    Path dir;

    @Test
    void acceptsItsExtensionsWithOrWithoutADotAndDirectories() throws Exception {
        FileNameExtensionFilter jpg = new FileNameExtensionFilter("jpg");
        FileNameExtensionFilter dotJpg = new FileNameExtensionFilter(".jpg");
        assertTrue(jpg.accept(new File("a.jpg")));
        assertTrue(dotJpg.accept(new File("a.jpg")));
        assertFalse(jpg.accept(new File("a.png")));

        jpg.addExtension("png");
        jpg.addExtension("gif");
        assertTrue(jpg.accept(new File("b.gif")));
        // The temp folder is accepted as a directory, whatever its name.
        assertTrue(jpg.accept(dir.toFile()));

        Files.createFile(dir.resolve("one.xml"));
        Files.createFile(dir.resolve("two.txt"));
        Files.createFile(dir.resolve("_dmode.xml"));
        Files.createDirectory(dir.resolve("sub"));
        // "_dmode.xml" is left out even though it ends in .xml, while the directory "sub" is kept;
        // the names are sorted because File.list gives no order.
        String[] names = dir.toFile().list(new FileNameExtensionFilter("xml"));
        Arrays.sort(names);
        assertArrayEquals(new String[] { "one.xml", "sub" }, names);
    }

    @Test
    void validateAppendsAMissingExtensionOnly() {
        // "grid" plus ".sgrid" becomes "grid.sgrid", and a name that already ends in the extension
        // stays unchanged.
        assertEquals("grid.sgrid", FileNameExtensionFilter.validate(new File("grid"), ".sgrid").getName());
        assertEquals("grid.sgrid", FileNameExtensionFilter.validate(new File("grid.sgrid"), "sgrid").getName());
    }
}
