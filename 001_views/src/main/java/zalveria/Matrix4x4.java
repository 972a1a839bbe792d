package zalveria;

/**
 * A 4x4 transformation matrix, the identity when created.
 */
public class Matrix4x4 {
	public float v[][] = new float[4][4];

	public Matrix4x4() {
		for (int i = 0; i < 4; i++) v[i][i] = 1;
	}
}
