/*
 * Stand-in for Java Advanced Imaging (no registry serves its jar): a rendered
 * image held in a java.awt BufferedImage, with only the members the project calls.
 */
package javax.media.jai;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.WritableRaster;
import java.util.Vector;

public abstract class PlanarImage implements RenderedImage {
    protected final BufferedImage image;

    /**
     * A source that is not a BufferedImage is copied in full at once.
     */
    protected PlanarImage(RenderedImage source) {
        if (source instanceof BufferedImage) {
            image = (BufferedImage) source;
        } else {
            ColorModel cm = source.getColorModel();
            WritableRaster raster = cm.createCompatibleWritableRaster(source.getWidth(), source.getHeight());
            source.copyData(raster);
            image = new BufferedImage(cm, raster, cm.isAlphaPremultiplied(), null);
        }
    }

    /**
     * This gives null even for operation results, where JAI lists the source images.
     */
    public Vector<RenderedImage> getSources() { return null; }
    public Object getProperty(String name) { return image.getProperty(name); }
    public String[] getPropertyNames() { return image.getPropertyNames(); }
    public ColorModel getColorModel() { return image.getColorModel(); }
    public SampleModel getSampleModel() { return image.getSampleModel(); }
    public int getWidth() { return image.getWidth(); }
    public int getHeight() { return image.getHeight(); }
    public int getMinX() { return image.getMinX(); }
    public int getMinY() { return image.getMinY(); }
    public int getNumXTiles() { return image.getNumXTiles(); }
    public int getNumYTiles() { return image.getNumYTiles(); }
    public int getMinTileX() { return image.getMinTileX(); }
    public int getMinTileY() { return image.getMinTileY(); }
    public int getTileWidth() { return image.getTileWidth(); }
    public int getTileHeight() { return image.getTileHeight(); }
    public int getTileGridXOffset() { return image.getTileGridXOffset(); }
    public int getTileGridYOffset() { return image.getTileGridYOffset(); }
    public Raster getTile(int x, int y) { return image.getTile(x, y); }
    public Raster getData() { return image.getData(); }
    public Raster getData(Rectangle r) { return image.getData(r); }
    public WritableRaster copyData(WritableRaster r) { return image.copyData(r); }
}
