/*
 * Stand-in for Java Advanced Imaging: a RenderedImage seen as a PlanarImage.
 */
package javax.media.jai;

import java.awt.image.RenderedImage;

public class RenderedImageAdapter extends PlanarImage {
    public RenderedImageAdapter(RenderedImage source) {
        super(source);
    }
}
