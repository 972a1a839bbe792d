/*
 * Stand-in for Java Advanced Imaging: the operations the project calls,
 * "crop" (x, y, width, height) and "scale" (x and y factors, x and y
 * translation, interpolation), done with java.awt.image.
 */
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.ParameterBlock;

public final class JAI {
    private JAI() {
    }

    /**
     * The hints are ignored and the result is computed at once, unlike JAI, which defers
     * rendering.
     */
    public static RenderedOp create(String operation, ParameterBlock pb, RenderingHints hints) {
        BufferedImage source = new RenderedImageAdapter(pb.getRenderedSource(0)).image;
        if (operation.equalsIgnoreCase("crop")) {
            int x = (int) pb.getFloatParameter(0), y = (int) pb.getFloatParameter(1);
            // A rectangle reaching past the source is clipped, where JAI rejects it.
            int w = Math.min((int) pb.getFloatParameter(2), source.getWidth() - x);
            int h = Math.min((int) pb.getFloatParameter(3), source.getHeight() - y);
            return new RenderedOp(source.getSubimage(x, y, w, h));
        }
        if (operation.equalsIgnoreCase("scale")) {
            float sx = pb.getFloatParameter(0), sy = pb.getFloatParameter(1);
            float tx = pb.getFloatParameter(2), ty = pb.getFloatParameter(3);
            Interpolation interpolation = (Interpolation) pb.getObjectParameter(4);
            AffineTransform transform = new AffineTransform(sx, 0, 0, sy, tx, ty);
            int w = Math.max(1, (int) Math.ceil(tx + source.getWidth() * sx));
            int h = Math.max(1, (int) Math.ceil(ty + source.getHeight() * sy));
            // The result is always opaque RGB, so any alpha is lost, unlike JAI, which keeps the
            // source's layout.
            BufferedImage result = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            new AffineTransformOp(transform, interpolation.getTransformType()).filter(toRGB(source), result);
            return new RenderedOp(result);
        }
        throw new IllegalArgumentException("operation not available: " + operation);
    }

    private static BufferedImage toRGB(BufferedImage image) {
        if (image.getType() == BufferedImage.TYPE_INT_RGB)
            return image;
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(image, 0, 0, null);
        return rgb;
    }
}
