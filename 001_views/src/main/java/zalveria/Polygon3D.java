package zalveria;

/**
 * A polygon in space.
 */
public class Polygon3D {
}
