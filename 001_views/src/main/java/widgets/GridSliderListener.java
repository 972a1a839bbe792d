/*
 * Receives the slider's current value after each MyGridSliderPanel press or drag.
 */
package widgets;

public interface GridSliderListener {

	public void setGridSliderValue(double d);

}
