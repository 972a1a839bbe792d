/*
 * Callback that receives the NewViewState whose state has changed.
 */
package views;

public interface ViewStateChangeListener {

	public void stateChanged(NewViewState source);

}
