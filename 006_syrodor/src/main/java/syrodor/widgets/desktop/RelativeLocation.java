/*
 * Holds a point on a component as fractions of its width and height, with (0,0) at the top-left
 * and (1,1) at the bottom-right; the constants name the nine compass points. Layout code
 * multiplies these fractions by a component's size to find the pixel point.
 */
package syrodor.widgets.desktop;

public class RelativeLocation {
    public static final RelativeLocation CENTER     = new RelativeLocation(0.5, 0.5);
    public static final RelativeLocation EAST       = new RelativeLocation(1, 0.5);
    public static final RelativeLocation NORTH_EAST = new RelativeLocation(1,   0);
    public static final RelativeLocation NORTH      = new RelativeLocation(0.5, 0);
    public static final RelativeLocation NORTH_WEST = new RelativeLocation(0,   0);
    public static final RelativeLocation WEST       = new RelativeLocation(0,   0.5);
    public static final RelativeLocation SOUTH_WEST = new RelativeLocation(0,   1);
    public static final RelativeLocation SOUTH      = new RelativeLocation(0.5, 1);
    public static final RelativeLocation SOUTH_EAST = new RelativeLocation(1,   1);

    private double x = 0;
    private double y = 0;

    /**
     * Mirrors the point through the centre. NORTH_EAST (1,0) gives the values of SOUTH_WEST (0,1),
     * and CENTER maps to itself.
     */
    public RelativeLocation createInverse() {
        return new RelativeLocation(1.0 - getX(), 1.0 - getY());
    }

    public double getX() {
        return x;
    }
    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }
    public void setY(double y) {
        this.y = y;
    }
    public RelativeLocation(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
