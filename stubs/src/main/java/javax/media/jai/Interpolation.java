/*
 * Stand-in for Java Advanced Imaging: how pixels are sampled when an image is scaled.
 */
package javax.media.jai;

import java.awt.image.AffineTransformOp;

public class Interpolation {
    public static final int INTERP_NEAREST = 0;
    public static final int INTERP_BILINEAR = 1;
    public static final int INTERP_BICUBIC = 2;

    private final int type;

    private Interpolation(int type) {
        this.type = type;
    }

    public static Interpolation getInstance(int type) {
        return new Interpolation(type);
    }

    /** The matching java.awt transform type. */
    int getTransformType() {
        return type == INTERP_NEAREST ? AffineTransformOp.TYPE_NEAREST_NEIGHBOR
                : type == INTERP_BICUBIC ? AffineTransformOp.TYPE_BICUBIC : AffineTransformOp.TYPE_BILINEAR;
    }
}
