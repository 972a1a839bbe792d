/*
 * Contract for drawable shapes: set color, transform by matrix, move to eye space, report eye
 * depth, draw.
 */
package zalveria;

import java.awt.Color;
import java.awt.Graphics;

public interface VisualObject {

	public void setColor(Color c);
	public VisualObject mul (Matrix4x4 m);
	public void transformToEye (ViewTransformer t);
	public float getEyeZ ();
	public void project (Graphics g, ViewTransformer t);
	
}
