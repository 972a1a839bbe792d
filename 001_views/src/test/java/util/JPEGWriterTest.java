/*
 * Writes an 8x6 image to a temp folder by file name, first as PNG and then as JPEG, and reads each
 * back with ImageIO.
 */
package util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JPEGWriterTest {

    @TempDir
    Path dir;

    @Test
    void writesImagesThatReadBack() throws Exception {
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(2, 3, Color.red.getRGB());
        JPEGWriter.writePNG(image, "a.png", dir.toFile());
        BufferedImage png = ImageIO.read(new File(dir.toFile(), "a.png"));
        assertEquals(8, png.getWidth());
        // PNG is lossless, so the red pixel at (2, 3) returns exactly; JPEG is lossy, so only its
        // size is checked.
        assertEquals(Color.red.getRGB(), png.getRGB(2, 3));

        JPEGWriter.writeJPEG(image, "a.jpg", dir.toFile());
        BufferedImage jpg = ImageIO.read(new File(dir.toFile(), "a.jpg"));
        assertEquals(6, jpg.getHeight());
    }
}
