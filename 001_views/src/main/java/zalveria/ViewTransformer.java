package zalveria;

/**
 * Transforms world points into eye coordinates and projects them on the screen.
 */
public class ViewTransformer {
	private Matrix4x4 view = new Matrix4x4();
	private float distance = 64;

	public void setView(Matrix4x4 view) {
		this.view = view;
	}

	public Vector4 transform(Vector4 point) {
		return point.copy().mul(view);
	}

	public IntVector2 project(Vector4 point) {
		float f = distance / (distance + point.v[2]);
		return new IntVector2(Math.round(point.v[0] * f), Math.round(point.v[1] * f));
	}
}
