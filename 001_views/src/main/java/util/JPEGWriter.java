/*
 * Saves an image as PNG or JPEG in a directory. Both turn the image into a BufferedImage through
 * ObjectConvert. Errors are logged rather than thrown.
 */
package util;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Writes images into a directory, under the name given.
 */
public final class JPEGWriter {

    public static void writePNG(Image image, String name, File directory) {
        write(ObjectConvert.toBufferedImage(image), "png", name, directory);
    }

    public static void writeJPEG(Image image, String name, File directory) {
        BufferedImage argb = ObjectConvert.toBufferedImage(image);
        // JPEG has no alpha channel, so the ARGB image is drawn onto an RGB one.
        BufferedImage rgb = new BufferedImage(argb.getWidth(), argb.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        // Transparent pixels come out white instead of black.
        g.drawImage(argb, 0, 0, java.awt.Color.white, null);
        g.dispose();
        write(rgb, "jpg", name, directory);
    }

    private static void write(BufferedImage image, String format, String name, File directory) {
        try {
            // ImageIO.write returns false when no writer handles the format, which is logged like
            // an I/O error.
            if (!ImageIO.write(image, format, new File(directory, name)))
                Log.err("no writer for " + format + ": " + name);
        } catch (IOException e) {
            Log.err("could not write the image " + name + " into " + directory + ": " + e);
        }
    }
}
