/*
 * A callback that receives a SketchWindowSizeEvent when the sketch main window's size changes.
 */
package selbeNex;

public interface SketchWindowListener {
	
	public void updateSize(SketchWindowSizeEvent event);

}
