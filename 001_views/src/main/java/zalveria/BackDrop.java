/*
 * Builds an opaque vertical-gradient image from a width by height pixel array. Each row's value
 * sits in the low byte, rising from 0 at the top to 200 at the bottom.
 */
package zalveria;

import java.awt.Component;
import java.awt.Image;
import java.awt.image.MemoryImageSource;

/**
 * Creates a backdrop object, which is
 * really just an image object
 */
public class BackDrop {
    public BackDrop () {
    }
    public static Image blueWater(int width, int height, Component component) {
        int[] pixels = new int[width * height];
        int pix = 0;
        for (int y = 0; y < height; y++) {
            // Height must exceed 1, or integer division by zero throws; with height 3, rows get 0,
            // 100 and 200.
            int red = (y * 200) / (height - 1);
            int rgb = (255 << 24) | (red);
            for (int x = 0; x < width; x++)
                pixels[pix++] = rgb;
        }
        return component.createImage(new MemoryImageSource(width, height, pixels, 0, width));

    }
}
