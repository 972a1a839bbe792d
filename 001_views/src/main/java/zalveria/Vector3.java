/*
 * Three-component float vector whose constructor fills v[0..2] from x, y, z.
 */
package zalveria;

public class Vector3 extends Vectorf {

    public Vector3() {
        super(3);
    }

    public Vector3(float x, float y, float z) {
        super(3);
        v[0] = x;
        v[1] = y;
        v[2] = z;
    }
}
