/*
 * Stand-in for Java Advanced Imaging: a named operation and its result.
 */
package javax.media.jai;

import java.awt.image.RenderedImage;

public class RenderedOp extends PlanarImage {
    public RenderedOp(RenderedImage result) {
        super(result);
    }

    public PlanarImage getRendering() {
        return new OpImage(image);
    }
}
