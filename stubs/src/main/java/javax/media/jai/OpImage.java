/*
 * Stand-in for Java Advanced Imaging: the result of an operation. Results are
 * computed at once, so there are no tiles to cache.
 */
package javax.media.jai;

import java.awt.image.RenderedImage;

public class OpImage extends PlanarImage {
    private TileCache cache;

    public OpImage(RenderedImage result) {
        super(result);
    }

    public void setTileCache(TileCache cache) {
        this.cache = cache;
    }
}
