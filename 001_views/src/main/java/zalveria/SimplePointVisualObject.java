/*
 * Draws a point as a filled oval whose box runs from the projected position to the projected focus
 * vertex, with its size written beside it.
 */
package zalveria;

import java.awt.Color;
import java.awt.Graphics;

public class SimplePointVisualObject implements VisualObject {

	private Color color;
	private Vector4 point = new Vector4(0.0F, 0.0F, 0.0F, 1.0F);
	private Vector4 focusVertex = new Vector4(0.0F, 0.0F, 0.0F, 1.0F);
	int minWidth=1, minHeight=1;
	public SimplePointVisualObject() {
		this.initialize();
		color  = Color.yellow;
	}
	protected void initialize() {
			point = new Vector4();
	}
	public void setColor(Color c) {
		color = c;
	}

	public VisualObject mul(Matrix4x4 m){
		point.mul(m);
		return this;
	}

	public float getEyeZ() {
		return point.v[2];
	};

	/**
	 * Replaces the focus vertex with the eye-space transform of the position, so a focus set by
	 * setFocus is lost.
	 */
	public void transformToEye(ViewTransformer vt) {
		focusVertex = vt.transform(point);
	}

	public void project(Graphics g, ViewTransformer vt) {
		IntVector2 clipPoint = vt.project(point);
		IntVector2 fPoint = vt.project(focusVertex);
			int x0 = clipPoint.v[0];
			int y0 = clipPoint.v[1];
			int x1 = fPoint.v[0];
			int y1 = fPoint.v[1];
			// The size is the pixel gap plus one, clamped to the minimum: x0=10, x1=14 gives width
			// 5, while x1=5 gives -4 and falls back to 1.
			int width = x1 - x0 + minWidth;
			int height = y1 - y0 + minHeight;
			if (width <= 0) width = minWidth;
			if (height <= 0) height = minHeight;
			g.setColor(color);
			g.drawString(" <-------- dx = "+width + "dy = " +height, x0, y0);
			g.fillOval(x0, y0, width, height);
	}
	public void setFocus(float x, float y, float z) {
		focusVertex = new Vector4(x,y,z, 1.0f);
	}

	public void setPosition(float x, float y, float z) {
		point = new Vector4(x,y,z,1.0f);
	}

	public void print() {
	}

}
