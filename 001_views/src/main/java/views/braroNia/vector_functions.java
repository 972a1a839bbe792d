package views.braroNia;

/**
 * Small vector helpers for hbond_module.
 */
public class vector_functions
{
    /** scales the vector to length one, in place */
    public void NORM_VECTOR(float[] v)
    {
        float length = (float)Math.sqrt(v[0]*v[0] + v[1]*v[1] + v[2]*v[2]);
        if (length == 0) return;
        for (int i = 0; i < 3; i++) v[i] /= length;
    }

    /** the angle a-b-c at b, in degrees */
    public float angle(float[] a, float[] b, float[] c)
    {
        float[] u = { a[0]-b[0], a[1]-b[1], a[2]-b[2] };
        float[] w = { c[0]-b[0], c[1]-b[1], c[2]-b[2] };
        NORM_VECTOR(u);
        NORM_VECTOR(w);
        double cos = Math.max(-1, Math.min(1, u[0]*w[0] + u[1]*w[1] + u[2]*w[2]));
        return (float)Math.toDegrees(Math.acos(cos));
    }
}
